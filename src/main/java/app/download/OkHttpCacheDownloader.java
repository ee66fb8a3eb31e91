/*
 * Lets Picasso's Downloader shutdown close the disk cache of the OkHttp client passed in. The
 * cache is captured once in the constructor. If the client has none, cache() is null and shutdown
 * does nothing, and an IOException from close is ignored.
 */
package app.download;

import com.squareup.picasso.Downloader;

import java.io.IOException;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

public final class OkHttpCacheDownloader implements Downloader {

    public final Cache cache;

    public OkHttpCacheDownloader(OkHttpClient client) {
        cache = client.cache();
    }

    @Override
    public final void shutdown() {
        if (cache != null) {
            try {
                cache.close();
            } catch (IOException e) {
            }
        }
    }
}
