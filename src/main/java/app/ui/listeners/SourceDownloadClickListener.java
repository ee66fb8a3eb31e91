package app.ui.listeners;

import android.view.View;

import com.belvotec.webseries.ui.activities.ContentScreens;
import com.belvotec.webseries.ui.activities.SerieActivity;

import app.media.Source;

/**
 * A tap on a row of SourceDownloadAdapter (SerieActivity.downloadableSources of selectedEpisode):
 * action 0 downloads the source, any other action opens its external link. A non-subscriber gets
 * the unlock dialog for premium "2", and for "3" the dialog with a rewarded ad (rewardAction 300
 * with secondSourceIndex); the downloads dialog closes on every path.
 */
public final class SourceDownloadClickListener implements View.OnClickListener {
    public final SourceDownloadAdapter adapter;
    public final int position;
    public final int action;

    public SourceDownloadClickListener(SourceDownloadAdapter adapter, int position, int action) {
        this.adapter = adapter;
        this.position = position;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        SerieActivity activity = adapter.activity;
        Source source = activity.downloadableSources.get(position);
        String premium = source.getPremium();
        if (!activity.isSubscribed() && "2".equals(premium)) {
            activity.showPremiumDialog(false);
        } else if (!activity.isSubscribed() && "3".equals(premium)) {
            activity.rewardAction = 300;
            activity.secondSourceIndex = position;
            activity.showPremiumDialog(true);
        } else if (action == 0) {
            ContentScreens.download(activity, source, activity.selectedEpisode.getId(),
                    activity.serie.getTitle() + " - " + activity.selectedEpisode.getTitle(), activity.serie.getImage());
        } else {
            ContentScreens.openLink(activity, source.getUrl());
        }
        activity.downloadDialog.dismiss();
    }
}
