// Stand-in for Volley's entry point: makes a RequestQueue over HttpURLConnection.
package com.android.volley.toolbox;

import android.content.Context;

import com.android.volley.RequestQueue;

public final class Volley {
    private Volley() {
    }

    public static RequestQueue newRequestQueue(Context context) {
        return new RequestQueue(new HurlStack());
    }
}
