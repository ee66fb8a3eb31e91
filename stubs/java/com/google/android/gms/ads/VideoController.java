// Stand-in for Google Mobile Ads' VideoController: the callbacks of an ad's video.
package com.google.android.gms.ads;

public class VideoController {
    public abstract static class VideoLifecycleCallbacks {
        public void onVideoEnd() {
        }
    }
}
