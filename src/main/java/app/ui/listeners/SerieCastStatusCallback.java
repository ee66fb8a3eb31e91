/*
 * On each Cast media status update, logs under the SerieActivity tag and reads the status from the
 * remote media client passed in at construction; nothing is stored or forwarded.
 */
package app.ui.listeners;

import android.util.Log;

import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.belvotec.webseries.ui.activities.SerieActivity;

public final class SerieCastStatusCallback extends RemoteMediaClient.Callback {
    public final RemoteMediaClient client;

    public SerieCastStatusCallback(RemoteMediaClient client) {
        this.client = client;
    }

    @Override
    public final void onStatusUpdated() {
        Log.d(SerieActivity.class.getSimpleName(), "onStatusUpdated");
        client.getMediaStatus();
    }
}
