// Stand-in for Picasso's RequestCreator: one image load, fetched and decoded on a background thread
// and handed to its target on the main thread.
package com.squareup.picasso;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

public class RequestCreator {
    public final String url;

    RequestCreator(String url) {
        this.url = url;
    }

    public void into(Target target) {
        target.onPrepareLoad(null);
        Picasso.POOL.execute(() -> {
            Bitmap bitmap = null;
            Exception error = null;
            try {
                URLConnection connection = new URL(url).openConnection();
                connection.setConnectTimeout(15000);
                connection.setReadTimeout(15000);
                try (InputStream in = connection.getInputStream()) {
                    byte[] bytes = in.readAllBytes();
                    bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                }
                if (bitmap == null) error = new IOException("Cannot decode " + url);
            } catch (Exception e) {
                error = e;
            }
            Bitmap loaded = bitmap;
            Exception failure = error;
            new Handler(Looper.getMainLooper()).post(() -> {
                if (loaded != null) target.onBitmapLoaded(loaded, Picasso.LoadedFrom.NETWORK);
                else target.onBitmapFailed(failure, null);
            });
        });
    }
}
