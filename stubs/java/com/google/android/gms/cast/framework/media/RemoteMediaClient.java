// Stand-in for the Cast SDK's RemoteMediaClient: the media of a cast session and its status callbacks.
package com.google.android.gms.cast.framework.media;

import com.google.android.gms.cast.MediaStatus;

public class RemoteMediaClient {
    /** The status of the loaded media; null while nothing is loaded. */
    public MediaStatus mediaStatus;

    public MediaStatus getMediaStatus() {
        return mediaStatus;
    }

    public abstract static class Callback {
        public void onStatusUpdated() {
        }
    }
}
