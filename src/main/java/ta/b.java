package ta;

/** The custom browser's settings; the app sets no browser callback. */
public enum b {
    SINGLETON;

    public Object payuCustomBrowserCallback;

    public Object getPayuCustomBrowserCallback() {
        return payuCustomBrowserCallback;
    }
}
