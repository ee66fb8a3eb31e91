package app.ui.listeners;

import com.belvotec.webseries.ui.activities.MovieActivity;

import app.media.LinksResponse;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class MovieResponseCallback implements Callback {

    public final MovieActivity activity;

    public MovieResponseCallback(MovieActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        LinksResponse urlResponse = (LinksResponse) response.body();
        // Takes the link at index 1, so the response needs at least two entries. On failure, an
        // error status (no body) or fewer entries, externalUrl keeps its old value.
        if (urlResponse == null || urlResponse.getResponse() == null || urlResponse.getResponse().size() < 2) {
            return;
        }
        String url = ((LinksResponse.Link) urlResponse.getResponse().get(1)).getLink();
        this.activity.externalUrl = url;
    }

    @Override
    public final void onFailure(Call call, Throwable t) {

    }

}
