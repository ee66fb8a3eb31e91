package com.payu.custombrowser;

import android.util.Log;

/** The custom browser's debug log. */
public final class CustomBrowserLog {
    public static void d(String message) {
        Log.d("CustomBrowser", message);
    }
}
