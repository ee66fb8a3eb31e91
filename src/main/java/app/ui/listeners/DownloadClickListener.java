package app.ui.listeners;

import android.view.View;

import com.belvotec.webseries.ui.activities.ContentScreens;
import com.belvotec.webseries.ui.activities.MovieActivity;

import app.media.Source;

/**
 * A tap on a row of MovieSourceAdapter (MovieActivity.downloadSources): action 0 downloads the
 * source, any other action opens its external link. A non-subscriber gets the unlock dialog for
 * premium "2", and for "3" the dialog with a rewarded ad (afterAdAction 300 with
 * selectedDownloadIndex); the downloads dialog closes on every path.
 */
public final class DownloadClickListener implements View.OnClickListener {
    public final MovieSourceAdapter adapter;
    public final int position;
    public final int action;

    public DownloadClickListener(MovieSourceAdapter adapter, int position, int action) {
        this.adapter = adapter;
        this.position = position;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        MovieActivity activity = adapter.activity;
        Source source = activity.downloadSources.get(position);
        String premium = source.getPremium();
        if (!activity.isSubscribed() && "2".equals(premium)) {
            activity.showSubscription(false);
        } else if (!activity.isSubscribed() && "3".equals(premium)) {
            activity.afterAdAction = 300;
            activity.selectedDownloadIndex = position;
            activity.showSubscription(true);
        } else if (action == 0) {
            ContentScreens.download(activity, source, activity.movie.getId(), activity.movie.getTitle(), activity.movie.getImage());
        } else {
            ContentScreens.openLink(activity, source.getUrl());
        }
        activity.downloadDialog.dismiss();
    }
}
