package app.ui.listeners;

import android.view.View;

import androidx.annotation.NonNull;

import com.belvotec.webseries.ui.activities.PlansActivity;

import java.util.List;

import app.api.ApiClient;
import app.api.MovieService;
import app.media.Offer;
import app.media.LinksResponse;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Reads the two links from a body whose list holds at least two entries; an error status (no body)
 * or a shorter list leaves them as they were. Either way the packs request follows.
 */
public final class PlansLoadCallback implements Callback<LinksResponse> {

    public final PlansActivity activity;

    public PlansLoadCallback(PlansActivity activity){
        this.activity = activity;
    }

    @Override
    public void onFailure(@NonNull Call<LinksResponse> call, @NonNull Throwable t) {

    }

    @Override
    public void onResponse(@NonNull Call<LinksResponse> call, @NonNull retrofit2.Response<LinksResponse> response) {
        if (response.body() != null && response.body().getResponse() != null && response.body().getResponse().size() > 1) {
            activity.firstLink = ((LinksResponse.Link) response.body().getResponse().get(0)).getLink();
            activity.secondLink = ((LinksResponse.Link) response.body().getResponse().get(1)).getLink();
        }
        // Shows the loading view in place of the content, then chains the packs request.
        // PlansListCallback sets both layouts again on every outcome.
        activity.contentLayout.setVisibility(View.GONE);
        activity.loadingLayout.setVisibility(View.VISIBLE);
        MovieService apiService = ApiClient.getClient().create(MovieService.class);
        Call<List<Offer>> getPacks = apiService.getPacks();
        getPacks.enqueue(new PlansListCallback(activity));
    }

}
