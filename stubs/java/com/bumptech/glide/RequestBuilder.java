// Stand-in for Glide's RequestBuilder: into() shows the placeholder at once, fetches the URL's
// bytes on a background thread, decodes them and sets the bitmap on the main thread. A failure
// shows the error drawable, else leaves the placeholder. A later into() on the same view wins.
package com.bumptech.glide;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class RequestBuilder<T> {
    private static final ExecutorService POOL = Executors.newFixedThreadPool(3, r -> {
        Thread thread = new Thread(r, "glide-load");
        thread.setDaemon(true);
        return thread;
    });
    /** The last request made for each view; touched on the main thread only. */
    private static final Map<ImageView, RequestBuilder<?>> LATEST = new WeakHashMap<>();

    public final String url;
    private int placeholder;
    private int error;

    RequestBuilder(String url) {
        this.url = url;
    }

    public RequestBuilder<T> diskCacheStrategy(DiskCacheStrategy strategy) {
        return this;
    }

    public RequestBuilder<T> placeholder(int drawableId) {
        placeholder = drawableId;
        return this;
    }

    public RequestBuilder<T> error(int drawableId) {
        error = drawableId;
        return this;
    }

    public void into(ImageView view) {
        if (placeholder != 0) view.setImageResource(placeholder);
        else view.setImageDrawable(null);
        LATEST.put(view, this);
        POOL.execute(() -> {
            Bitmap bitmap = null;
            try {
                URLConnection connection = new URL(url).openConnection();
                connection.setConnectTimeout(15000);
                connection.setReadTimeout(15000);
                try (InputStream in = connection.getInputStream()) {
                    byte[] bytes = in.readAllBytes();
                    bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                }
            } catch (Exception e) {
                // A bad URL or failed fetch falls to the error drawable below.
            }
            Bitmap loaded = bitmap;
            new Handler(Looper.getMainLooper()).post(() -> {
                if (LATEST.get(view) != this) return;
                LATEST.remove(view);
                if (loaded != null) view.setImageBitmap(loaded);
                else if (error != 0) view.setImageResource(error);
            });
        });
    }
}
