// Stand-in for Picasso: Picasso.get().load(url).into(target) calls onPrepareLoad at once, fetches
// and decodes the image on a background thread, and hands the bitmap (or the failure) to the target
// on the main thread.
package com.squareup.picasso;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class Picasso {
    private static final Picasso INSTANCE = new Picasso();
    private static final ExecutorService POOL = Executors.newFixedThreadPool(2, r -> {
        Thread thread = new Thread(r, "picasso-load");
        thread.setDaemon(true);
        return thread;
    });

    public enum LoadedFrom { MEMORY, DISK, NETWORK }

    private Picasso() {
    }

    public static Picasso get() {
        return INSTANCE;
    }

    public RequestCreator load(String url) {
        return new RequestCreator(url);
    }

    /** One image load. */
    public static final class RequestCreator {
        public final String url;

        RequestCreator(String url) {
            this.url = url;
        }

        public void into(Target target) {
            target.onPrepareLoad(null);
            POOL.execute(() -> {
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
                    if (loaded != null) target.onBitmapLoaded(loaded, LoadedFrom.NETWORK);
                    else target.onBitmapFailed(failure, null);
                });
            });
        }
    }
}
