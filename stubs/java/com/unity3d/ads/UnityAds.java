// Stand-in for Unity Ads: never has an ad ready, and says so through the listener.
package com.unity3d.ads;

import android.app.Activity;

/**
 * No ad ever loads or plays, so no reward is ever earned: load() reports NO_FILL, show() reports
 * SHOW_ERROR and then finishes with ERROR. Listener calls run at once on the caller's thread.
 */
public final class UnityAds {
    public enum FinishState {
        ERROR, SKIPPED, COMPLETED
    }

    public enum UnityAdsError {
        NOT_INITIALIZED, NO_FILL, SHOW_ERROR
    }

    private static boolean initialized;
    private static IUnityAdsListener listener;

    private UnityAds() {
    }

    public static void initialize(Activity activity, String gameId, boolean testMode) {
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static boolean isReady() {
        return false;
    }

    public static boolean isReady(String placementId) {
        return false;
    }

    /** Replaces the listener set before. */
    public static void setListener(IUnityAdsListener newListener) {
        listener = newListener;
    }

    public static void load(String placementId) {
        if (listener != null) {
            listener.onUnityAdsError(initialized ? UnityAdsError.NO_FILL : UnityAdsError.NOT_INITIALIZED,
                    "No ad available for placement " + placementId);
        }
    }

    public static void show(Activity activity, String placementId) {
        if (listener != null) {
            listener.onUnityAdsError(UnityAdsError.SHOW_ERROR, "Placement " + placementId + " is not ready");
            listener.onUnityAdsFinish(placementId, FinishState.ERROR);
        }
    }
}
