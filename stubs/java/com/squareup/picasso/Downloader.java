// Stand-in for Picasso's Downloader: the stand-in Picasso fetches by itself, so only shutdown() is
// left.
package com.squareup.picasso;

public interface Downloader {
    void shutdown();
}
