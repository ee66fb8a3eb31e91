package app.ui.listeners;

import android.util.Log;

import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

/**
 * Logs every Cast status update for the client given at construction and reads that client's
 * current media status.
 */
public final class MediaStatusCallbackCopy extends RemoteMediaClient.Callback {

    public final RemoteMediaClient client;

    public MediaStatusCallbackCopy(RemoteMediaClient client){
        this.client = client;
    }

    @Override
    public void onStatusUpdated() {
        Log.d("MovieActivity", "onStatusUpdated");
        MediaStatus mediaStatus = client.getMediaStatus();
    }

}
