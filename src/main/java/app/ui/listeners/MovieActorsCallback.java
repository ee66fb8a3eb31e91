/*
 * A Retrofit callback that fills the movie screen's horizontal actor row. It acts only on a
 * successful response whose body list is non-empty. Failures and empty lists leave the actors
 * section as it was.
 */
package app.ui.listeners;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.home.ActorAdapter;

import com.belvotec.webseries.ui.activities.MovieActivity;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class MovieActorsCallback implements Callback {
    public final MovieActivity activity;

    public MovieActorsCallback(MovieActivity movieActivity) {
        this.activity = movieActivity;
    }

    @Override
    public final void onFailure(Call call, Throwable th) {
    }

    @Override
    public final void onResponse(Call call, Response response) {
        // The size check keeps the section hidden when there are no actors to show.
        if (response.isSuccessful() && ((List) response.body()).size() > 0) {
            MovieActivity movieActivity = this.activity;
            movieActivity.actorsLayoutManager = new LinearLayoutManager(movieActivity.getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
            movieActivity.actorAdapter = new ActorAdapter(movieActivity, (List) response.body());
            // Fixed size lets the RecyclerView skip relayout when adapter contents change.
            movieActivity.actorsRecyclerView.setHasFixedSize(true);
            movieActivity.actorsRecyclerView.setAdapter(movieActivity.actorAdapter);
            movieActivity.actorsRecyclerView.setLayoutManager(movieActivity.actorsLayoutManager);
            // The section is shown only after the adapter and layout manager are attached.
            movieActivity.actorsLayout.setVisibility(View.VISIBLE);
        }
    }
}
