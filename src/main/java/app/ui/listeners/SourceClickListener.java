package app.ui.listeners;

import android.view.View;

import com.belvotec.webseries.ui.activities.MovieActivity;

// Mode 0 plays the source, any other mode opens it as an external link
public final class SourceClickListener implements View.OnClickListener {

    public final SourceAdapter adapter;
    public final int position;
    public final int mode;

    public SourceClickListener(SourceAdapter adapter, int position, int mode) {
        this.adapter = adapter;
        this.position = position;
        this.mode = mode;
    }

    @Override
    public void onClick(View v) {
        MovieActivity _activity = adapter.activity;
        if (_activity.isSubscribed()) {
            if (mode == 0) {
                _activity.playSource(position);
            } else {
                _activity.openExternalSource(position);
            }
        } else {
            // Non-subscribers: premium "2" only shows the subscription screen, "3" first stores
            // afterAdAction 400 (a rewarded ad frees this play source) and its position, and any
            // other value plays or opens the source as for subscribers.
            if (_activity.sources.get(position).getPremium().equals("2")) {
                _activity.showSubscription(false);
            } else if (_activity.sources.get(position).getPremium().equals("3")) {
                Boolean isPaid = true;
                _activity.afterAdAction = 400;
                _activity.selectedSourceIndex = position;
                _activity.showSubscription(isPaid);
            } else {
                if (mode == 0) {
                    _activity.playSource(position);
                } else {
                    _activity.openExternalSource(position);
                }
            }
        }
        // Runs on every path, so the sources dialog also closes when the subscription screen is
        // shown.
        _activity.sourcesDialog.dismiss();
    }
}
