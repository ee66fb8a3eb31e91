/*
 * Fills a channel activity's horizontal channel list from a Retrofit response. When a non-empty
 * list arrives it builds the adapter and layout manager, attaches them to the activity's recycler
 * view and reveals the channel container. Failed calls and empty responses leave the screen
 * untouched.
 */
package app.ui.listeners;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.belvotec.webseries.ui.activities.ChannelActivity;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import app.home.ChannelAdapter;

public final class ChannelListCallback implements Callback<List> {

    public final ChannelActivity activity;

    public ChannelListCallback(ChannelActivity channelActivity) {
        this.activity = channelActivity;
    }

    /**
     * Network failures are ignored, so the channel container keeps whatever visibility it already
     * had.
     */
    @Override
    public final void onFailure(Call<List> call, Throwable th) {
    }

    @Override
    public final void onResponse(Call<List> call, Response<List> response) {
        // An unsuccessful response or an empty list skips every step below, so nothing is attached
        // and the container is not shown.
        if (response.isSuccessful() && response.body().size() > 0) {
            // The layout manager is stored on the activity rather than kept locally, so the
            // activity holds the same instance that is attached here.
            activity.layoutManager = new LinearLayoutManager(activity.getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
            ChannelAdapter channelAdapter = new ChannelAdapter(activity, response.body());
            activity.channelsRecyclerView.setHasFixedSize(true);
            activity.channelsRecyclerView.setAdapter(channelAdapter);
            activity.channelsRecyclerView.setLayoutManager(activity.layoutManager);
            // The container is shown only after the adapter and layout manager are attached.
            activity.channelsContainer.setVisibility(View.VISIBLE);
        }
    }
}
