/*
 * Lets embedded web video go fullscreen by swapping the activity's web view for a container that
 * holds the page's custom view, and swaps back when the page ends it. The shown state lives in the
 * activity's customView and customViewCallback fields, which both callbacks read and write.
 */
package app.ui.listeners;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebChromeClient;

import app.res.AppLayouts;

import com.belvotec.webseries.ui.activities.EmbedActivity;

public final class EmbedChromeClient extends WebChromeClient {
    
    private final EmbedActivity activity;
    private View progressView;

    public EmbedChromeClient(EmbedActivity activity) {
        this.activity = activity;
    }

    @Override
    public View getVideoLoadingProgressView() {
        // Inflated on the first request and reused afterwards.
        if (this.progressView == null) {
            LayoutInflater inflater = LayoutInflater.from(activity);
            this.progressView = inflater.inflate(AppLayouts.video_progress, null);
        }
        return this.progressView;
    }

    @Override
    public void onHideCustomView() {
        super.onHideCustomView();
        if (activity.customView == null) {
            return;
        }
        activity.webView.setVisibility(View.VISIBLE);
        activity.customViewContainer.setVisibility(View.GONE);
        activity.customView.setVisibility(View.GONE);
        activity.customViewContainer.removeView(activity.customView);
        activity.customViewCallback.onCustomViewHidden();
        activity.customView = null;
    }

    @Override
    public void onShowCustomView(View view, int i, CustomViewCallback callback) {
        // The orientation value is ignored; this overload defers to the two-argument one.
        onShowCustomView(view, callback);
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        // Only one custom view at a time: a second request is refused at once by telling its
        // callback it is hidden.
        if (activity.customView != null) {
            callback.onCustomViewHidden();
            return;
        }
        activity.customView = view;
        activity.webView.setVisibility(View.GONE);
        activity.customViewContainer.setVisibility(View.VISIBLE);
        activity.customViewContainer.addView(view);
        activity.customViewCallback = callback;
    }
}
