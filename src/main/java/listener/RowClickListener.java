package listener;

import android.view.View;

import com.belvotec.webseries.ui.activities.PlansActivity;

import java.util.List;

import app.api.ApiClient;
import app.api.MovieService;
import app.home.MovieRemovedCallback;
import app.home.PosterAdapter;
import app.media.Movie;
import app.media.Subtitle;
import app.media.Track;
import app.ui.listeners.PlansAdapter;
import app.ui.settings.LanguageAdapter;
import app.ui.settings.PlayerFragment;
import app.ui.settings.SubtitleAdapter;
import storage.secure.EncryptedPrefs;
import utils.ValueHelpers;

/**
 * Click on one row of a list; code picks the list: 3 removes the poster from My List
 * (PosterAdapter), 4 selects the plan (PlansAdapter), 5 picks the audio track with its subtitles
 * (LanguageAdapter), 6 picks the subtitle (SubtitleAdapter).
 */
public final class RowClickListener implements View.OnClickListener {
    public final Object adapter;
    public final int position;
    public final int code;

    public RowClickListener(Object adapter, int position, int code) {
        this.adapter = adapter;
        this.position = position;
        this.code = code;
    }

    @Override
    public void onClick(View v) {
        switch (code) {
            case 3: {
                // My List toggles: adding a listed poster again removes it (reply 202).
                PosterAdapter posters = (PosterAdapter) adapter;
                EncryptedPrefs prefs = new EncryptedPrefs(posters.activity);
                Movie movie = (Movie) posters.items.remove(position);
                posters.notifyDataSetChanged();
                ApiClient.getClient().create(MovieService.class).addToMyList(movie.getId(),
                        ValueHelpers.storedInt(prefs, "ID_USER"), prefs.getString2("TOKEN_USER"), "poster")
                        .enqueue(new MovieRemovedCallback(posters));
                return;
            }
            case 4: {
                PlansAdapter plans = (PlansAdapter) adapter;
                PlansActivity activity = plans.activity;
                activity.selectedPlanId = activity.planList.get(position).getId();
                plans.notifyDataSetChanged();
                return;
            }
            case 5: {
                LanguageAdapter languages = (LanguageAdapter) adapter;
                PlayerFragment fragment = languages.fragment;
                for (int i = 0; i < fragment.tracks.size(); i++) {
                    fragment.tracks.get(i).isDefault = i == position;
                }
                Track track = fragment.tracks.get(position);
                fragment.selectedTrackId = track.getId();
                fragment.currentSubtitles.clear();
                if (track.getSubtitles() != null) {
                    fragment.currentSubtitles.addAll((List<Subtitle>) track.getSubtitles());
                }
                languages.notifyDataSetChanged();
                fragment.subtitleAdapter.notifyDataSetChanged();
                return;
            }
            case 6: {
                SubtitleAdapter subtitles = (SubtitleAdapter) adapter;
                PlayerFragment fragment = subtitles.fragment;
                for (int i = 0; i < fragment.currentSubtitles.size(); i++) {
                    fragment.currentSubtitles.get(i).selected = i == position;
                }
                subtitles.notifyDataSetChanged();
                fragment.playerControls.selectSubtitle(fragment.currentSubtitles.get(position),
                        fragment.playerControls.player.getCurrentPosition());
                return;
            }
            default:
        }
    }
}
