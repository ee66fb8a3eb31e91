package com.payu.custombrowser;

/** The custom browser's settings; the app sets no browser callback. */
public enum CustomBrowserConfig {
    SINGLETON;

    public Object payuCustomBrowserCallback;

    public Object getPayuCustomBrowserCallback() {
        return payuCustomBrowserCallback;
    }
}
