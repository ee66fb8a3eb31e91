package app.ui.listeners;

import android.widget.Toast;

import com.belvotec.webseries.ui.activities.SerieActivity;

import app.media.Response2;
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
        // A null body throws here. The list must also hold at least two entries, since index 1 is
        // read.
        Response2 res = (Response2) response.body();
        Response2.Link link = (Response2.Link) res.getResponse().get(1);
        serieActivity.link = link.getLink();
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        // On failure only a toast is shown, and serieActivity.link keeps its previous value.
        Toast.makeText(serieActivity, "Something went wrong!", Toast.LENGTH_SHORT).show();
    }
}
