/*
 * Handles clicks on episode rows. Action 0 selects the episode for download, collects its
 * downloadable sources and then shows either the download list or the premium dialog. Action 1
 * plays the episode. Both take the activity and the episode list from an EpisodeAdapter passed as
 * target, while other actions treat target as a SelectableAdapter.
 */
package app.ui.listeners;

import android.util.Log;
import android.view.View;

import com.belvotec.webseries.ui.activities.SerieActivity;
import com.payumoney.sdkui.ui.adapters.SelectableAdapter;

import app.media.Source;
import app.media.Video;

public final class EpisodeClickListener implements View.OnClickListener {

    public final int action;
    public final int position;
    /**
     * target is cast differently per action, so its type must match the action code.
     */
    public final Object target;

    public EpisodeClickListener(Object target, int position, int action) {
        this.action = action;
        this.target = target;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                SerieActivity serieActivity = ((EpisodeAdapter) target).activity;
                // The episode is stored on the activity before the sources are gathered, so the
                // premium checks below read the clicked episode.
                serieActivity.selectedEpisode = ((EpisodeAdapter) target).episodes.get(position);

                Log.d("selectedEpisode", String.valueOf(serieActivity.selectedEpisode));

                Video episode = ((EpisodeAdapter) target).episodes.get(position);
                // The previous episode's sources are removed before the new ones are collected.
                serieActivity.downloadableSources.clear();

                for (int i = 0; i < episode.getSources().size(); i++) {
                    Source source = (Source) episode.getSources().get(i);
                    // A source is kept when its kind is "both" or "download" and its type is
                    // neither "youtube" nor "embed"; for example kind "both" with type "mp4" is
                    // kept, and kind "download" with type "embed" is not.
                    if (source.getKind().equals("both") || source.getKind().equals("download")) {
                        if (!source.getType().equals("youtube") && !source.getType().equals("embed")) {
                            serieActivity.downloadableSources.add(source);
                        }
                    }
                }

                // isDownloadable is asked only after downloadableSources has been filled for this
                // episode.
                if (serieActivity.isDownloadable()) {
                    Log.d("SerieActivity", "setDownloadableList: selectedEpisode");
                    serieActivity.setDownloadableList();
                } else {
                    Log.d("SerieActivity", "setDownloadableList: selectedEpisode2");
                    // When the episode is not downloadable, downloadas "2" or "3" opens the premium
                    // dialog, with "3" also setting rewardAction to 100. Any other value goes to
                    // setDownloadableList.
                    if (serieActivity.selectedEpisode.getDownloadas().equals("2")) {
                        serieActivity.showPremiumDialog(false);
                    } else if (serieActivity.selectedEpisode.getDownloadas().equals("3")) {
                        serieActivity.showPremiumDialog(true);
                        serieActivity.rewardAction = 100;
                    } else {
                        serieActivity.setDownloadableList();
                    }
                }

                break;

            case 1:
                // playEpisode is static and takes the adapter's activity and the clicked episode.
                SerieActivity.playEpisode(((EpisodeAdapter) target).activity, ((EpisodeAdapter) target).episodes.get(position));
                break;

            default:
                SelectableAdapter adapter = (SelectableAdapter) target;
                int previousPosition = adapter.selectedPosition;
                adapter.selectedPosition = position;
                throw null;
        }
    }

}
