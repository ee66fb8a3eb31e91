// Stand-in for Picasso: Picasso.get().load(url).into(target) calls onPrepareLoad at once, fetches
// and decodes the image on a background thread, and hands the bitmap (or the failure) to the target
// on the main thread.
package com.squareup.picasso;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class Picasso {
    private static final Picasso INSTANCE = new Picasso();
    static final ExecutorService POOL = Executors.newFixedThreadPool(2, r -> {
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
}
