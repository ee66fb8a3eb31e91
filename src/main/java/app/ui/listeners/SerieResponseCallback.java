package app.ui.listeners;

import android.widget.Toast;

import com.belvotec.webseries.ui.activities.SerieActivity;

import app.media.LinksResponse;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class SerieResponseCallback implements Callback {
    public final SerieActivity serieActivity;

    public SerieResponseCallback(SerieActivity serieActivity) {
        this.serieActivity = serieActivity;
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
        serieActivity.link = link.getLink();
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        // On failure only a toast is shown, and serieActivity.link keeps its previous value.
        Toast.makeText(serieActivity, "Something went wrong!", Toast.LENGTH_SHORT).show();
    }
}
