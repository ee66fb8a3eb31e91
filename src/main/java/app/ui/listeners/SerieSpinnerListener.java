/*
 * Rebuilds the episode list whenever a season is picked in SerieActivity's spinner, giving the
 * RecyclerView a new EpisodeAdapter and a new vertical layout manager each time.
 */
package app.ui.listeners;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.belvotec.webseries.ui.activities.SerieActivity;

import java.util.List;

import app.media.Season;

public final class SerieSpinnerListener implements AdapterView.OnItemSelectedListener {

    public final SerieActivity activity;

    public SerieSpinnerListener(SerieActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        Context context = activity.getApplicationContext();
        activity.episodesLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        // The row id, not position, indexes seasonList, so the spinner adapter's ids must equal
        // list indexes; id 2, for example, selects the third season.
        List episodeList = ((Season) activity.seasonList.get((int) id)).getEpisodes();
        activity.episodeAdapter = new EpisodeAdapter(activity, episodeList);
        // Fixed size skips re-measuring on content changes, and nested scrolling is turned off so
        // the list scrolls along with its parent.
        activity.episodesRecyclerView.setHasFixedSize(true);
        activity.episodesRecyclerView.setAdapter(activity.episodeAdapter);
        activity.episodesRecyclerView.setLayoutManager(activity.episodesLayoutManager);
        activity.episodesRecyclerView.setNestedScrollingEnabled(false);
    }

    /**
     * With no selection the last season's episodes stay on screen.
     */
    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }

}
