/*
 * Logs each status update from the remote media client passed to the constructor and then reads
 * that client's current media status.
 */
package app.ui.listeners;

import android.util.Log;

import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.belvotec.webseries.ui.activities.ChannelActivity;

public final class MediaStatusListener extends RemoteMediaClient.Callback {

    public final RemoteMediaClient mediaClient;

    public MediaStatusListener(RemoteMediaClient remoteMediaClient) {
        this.mediaClient = remoteMediaClient;
    }

    @Override
    public final void onStatusUpdated() {
        int i = ChannelActivity.initFlag;
        Log.d("ChannelActivity", "onStatusUpdated");
        this.mediaClient.getMediaStatus();
    }
}
