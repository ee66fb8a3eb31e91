// Stand-in for Glide's DiskCacheStrategy: the stand-in keeps no disk cache, so it only names the
// choice.
package com.bumptech.glide.load.engine;

public enum DiskCacheStrategy {
    ALL
}
