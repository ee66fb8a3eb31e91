package app.ui.listeners;

import com.belvotec.webseries.ui.activities.HomeActivity;

import app.media.LinksResponse;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class HomeResponseCallback implements Callback {

    public final HomeActivity homeActivity;

    public HomeResponseCallback(HomeActivity homeActivity) {
        this.homeActivity = homeActivity;
    }

    @Override
    public void onResponse(Call call, Response response) {
        // Index 1 is read, so an error status (no body) or a list of fewer than two entries keeps
        // the previous link.
        LinksResponse res = (LinksResponse) response.body();
        if (res == null || res.getResponse() == null || res.getResponse().size() < 2) {
            return;
        }
        LinksResponse.Link link = (LinksResponse.Link) res.getResponse().get(1);
        homeActivity.link = link.getLink();
    }

    /**
     * Failure is silent; homeActivity.link keeps its previous value.
     */
    @Override
    public void onFailure(Call call, Throwable t) {
    }
}
