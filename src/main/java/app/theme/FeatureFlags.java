package app.theme;

/** Switches of the checkout calls. */
public final class FeatureFlags {
    /**
     * When set, every checkout call (SessionStringRequest.getParams) also sends client_id and
     * isMobile=1. Off: the app registers no checkout client id.
     */
    public static boolean enabled;
}
