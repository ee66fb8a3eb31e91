/*
 * Receives the subtitle tracks requested for a movie (action 0) or a series episode (any other
 * action) and fills the activity's subtitleList from them. The subtitles of all tracks are
 * flattened into one list, each tagged with the language of its track. On success and on failure
 * alike, the loading view is hidden and onSubtitlesLoaded(position) is called afterwards.
 */
package app.ui.listeners;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.belvotec.webseries.ui.activities.MovieActivity;
import com.belvotec.webseries.ui.activities.SerieActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.media.Subtitle;
import app.media.Track;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ContentLoadCallback implements Callback<List<Track>> {

    /**
     * Its concrete type must match action: MovieActivity for 0 and SerieActivity otherwise, or the
     * cast in each callback throws.
     */
    public final AppCompatActivity activity;
    /**
     * position is handed unchanged to onSubtitlesLoaded.
     */
    public final int position, action;

    public ContentLoadCallback(final AppCompatActivity activity, final int position, final int action){
        this.action = action;
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onFailure(@NonNull Call<List<Track>> call, @NonNull Throwable t) {
        switch (action){

            // A failed call leaves subtitleList untouched, and the activity still goes on with
            // position.
            case 0:
                MovieActivity movieActivity = (MovieActivity) activity;
                movieActivity.loadingView.setVisibility(View.GONE);
                movieActivity.onSubtitlesLoaded(position);
                break;

            default:
                SerieActivity serieActivity = (SerieActivity) activity;
                serieActivity.loadingView.setVisibility(View.GONE);
                serieActivity.onSubtitlesLoaded(position);

        }
    }

    @Override
    public void onResponse(@NonNull Call<List<Track>> call, @NonNull retrofit2.Response<List<Track>> response) {
        switch (action){

            case 0:
                MovieActivity movieActivity = (MovieActivity) activity;
                movieActivity.loadingView.setVisibility(View.GONE);
                // An error status or an empty body leaves the movie's previous subtitles in place,
                // because the clear only happens inside these checks.
                if (response.isSuccessful()) {
                    // requireNonNull throws if a successful response has no body.
                    if(Objects.requireNonNull(response.body()).size() > 0){
                        ArrayList<Subtitle> subtitleList = movieActivity.subtitleList;
                        subtitleList.clear();
                        // Example: two tracks, English with 2 subtitles and French with 1, give
                        // three entries in that order, the first two tagged English and the last
                        // French.
                        for(int i = 0; i < response.body().size(); i++) {
                            for(int j = 0; j < response.body().get(i).getSubtitles().size(); j++){
                                Subtitle subtitle = (Subtitle) response.body().get(i).getSubtitles().get(j);
                                // The language is set on the Subtitle objects taken from the
                                // response body itself.
                                subtitle.setLanguage(response.body().get(i).getLanguage());
                                subtitleList.add(subtitle);
                            }
                        }
                    }
                }
                // Runs after the list is filled, whatever the response status.
                movieActivity.onSubtitlesLoaded(position);
                break;

            default:
                SerieActivity serieActivity = (SerieActivity) activity;
                serieActivity.loadingView.setVisibility(View.GONE);
                // Unlike the movie branch the list is emptied first: what it held belongs to
                // another episode.
                serieActivity.subtitleList.clear();
                // An error status here ends with an empty list, since it was cleared just above.
                if (response.isSuccessful()) {
                    if(Objects.requireNonNull(response.body()).size() > 0){
                        ArrayList<Subtitle> subtitleList = serieActivity.subtitleList;
                        for(int i = 0; i < response.body().size(); i++) {
                            for(int j = 0; j < response.body().get(i).getSubtitles().size(); j++){
                                Subtitle subtitle = (Subtitle) response.body().get(i).getSubtitles().get(j);
                                subtitle.setLanguage(response.body().get(i).getLanguage());
                                subtitleList.add(subtitle);
                            }
                        }
                    }
                }
                serieActivity.onSubtitlesLoaded(position);

        }
    }

}
