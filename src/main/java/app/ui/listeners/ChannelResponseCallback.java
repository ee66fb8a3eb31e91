package app.ui.listeners;

import app.media.LinksResponse;

import com.belvotec.webseries.ui.activities.ChannelActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Stores the stream link for the channel screen from the source response.
 */
public final class ChannelResponseCallback implements Callback {

    public final ChannelActivity activity;

    public ChannelResponseCallback(ChannelActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailure(Call call, Throwable t) {

    }

    @Override
    public final void onResponse(Call call, Response response) {


        // Takes the link of the second entry. An error status (no body) or fewer than two entries
        // keeps the old link.
        LinksResponse res = (LinksResponse) response.body();
        if (res == null || res.getResponse() == null || res.getResponse().size() < 2) {
            return;
        }
        String url = ((LinksResponse.Link) ((LinksResponse) response.body()).getResponse().get(1)).getLink();
        activity.externalUrl = url;

    }
}
