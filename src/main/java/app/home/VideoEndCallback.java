/*
 * Receives the end-of-video event from an ad's video controller and only passes it on to the base
 * callback.
 */
package app.home;

import com.google.android.gms.ads.VideoController;

public final class VideoEndCallback extends VideoController.VideoLifecycleCallbacks {
    @Override
    public void onVideoEnd() {
        super.onVideoEnd();
    }
}
