/*
 * Video lifecycle callbacks whose only override passes onVideoEnd straight to the base class.
 */
package app.home;

import com.google.android.gms.ads.VideoController;

public final class NativeAdVideoCallbacks extends VideoController.VideoLifecycleCallbacks {
    public NativeAdVideoCallbacks() {
    }

    @Override
    public final void onVideoEnd() {
        super.onVideoEnd();
    }
}
