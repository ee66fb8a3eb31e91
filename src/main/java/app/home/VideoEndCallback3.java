/*
 * Receives AdMob video end events and only passes them on to the base callback.
 */
package app.home;

import com.google.android.gms.ads.VideoController;

public final class VideoEndCallback3 extends VideoController.VideoLifecycleCallbacks {

    @Override
    public void onVideoEnd() {
        super.onVideoEnd();
    }

}
