// Stand-in for Glide: Glide.with(context).load(url) gives a RequestBuilder that loads into an
// ImageView.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class Glide {
    private static final Glide INSTANCE = new Glide();

    private Glide() {
    }

    /** The stand-in needs no context: every load is a plain fetch. */
    public static Glide with(Context context) {
        return INSTANCE;
    }

    public RequestBuilder<Drawable> load(String url) {
        return new RequestBuilder<>(url);
    }
}
