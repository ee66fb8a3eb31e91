/*
 * A Retrofit callback that builds the movie screen's "similar" row from a successful, non-empty
 * list. The movie being shown is left out, and the remaining movies are placed in a horizontal
 * list that is then made visible.
 */
package app.ui.listeners;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.home.PosterAdapter;
import app.media.Movie;

import com.belvotec.webseries.ui.activities.MovieActivity;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class MovieListFilterCallback implements Callback {
    public final MovieActivity activity;

    public MovieListFilterCallback(MovieActivity movieActivity) {
        this.activity = movieActivity;
    }

    @Override
    public final void onFailure(Call call, Throwable th) {
    }

    @Override
    public final void onResponse(Call call, Response response) {
        if (response.isSuccessful() && ((List) response.body()).size() > 0) {
            // The filtered movies go into a new list, so the response body is left unchanged.
            ArrayList arrayList = new ArrayList();
            // Leave out the movie that is currently shown
            for (int i = 0; i < ((List) response.body()).size(); i++) {
                // IDs are compared with equals. For example, five results that include the current
                // movie leave four. If the current movie was the only result, an empty row is
                // still made visible.
                if (!((Movie) ((List) response.body()).get(i)).getId().equals(this.activity.movie.getId())) {
                    arrayList.add((Movie) ((List) response.body()).get(i));
                }
            }
            MovieActivity movieActivity = this.activity;
            movieActivity.similarLayoutManager = new LinearLayoutManager(movieActivity.getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
            movieActivity.similarAdapter = new PosterAdapter(movieActivity, arrayList);
            movieActivity.similarRecyclerView.setHasFixedSize(true);
            movieActivity.similarRecyclerView.setAdapter(movieActivity.similarAdapter);
            movieActivity.similarRecyclerView.setLayoutManager(movieActivity.similarLayoutManager);
            movieActivity.similarLayout.setVisibility(View.VISIBLE);
        }
    }
}
