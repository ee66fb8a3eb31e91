/*
 * Holds a pending navigation for a ChannelAdapter: once an ad finishes it asks the adapter to load
 * the next interstitial, then starts the saved intent with the saved transition options. An ad
 * error only shows the error's name in a short toast, and ready and start events are ignored.
 */
package app.home;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.core.app.ActivityOptionsCompat;

import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import app.resources.ToastUtil;

public final class UnityAdsListener implements IUnityAdsListener {
    public final Intent intent;
    public final ActivityOptionsCompat options;
    public final View view;
    public final ChannelAdapter owner;

    public UnityAdsListener(ChannelAdapter owner, Intent intent, ActivityOptionsCompat activityOptionsCompat, View view) {
        this.owner = owner;
        this.intent = intent;
        options = activityOptionsCompat;
        this.view = view;
    }

    @Override
    public final void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String string) {
        ToastUtil.show(view.getContext(), unityAdsError.toString(), Toast.LENGTH_SHORT);
    }

    @Override
    public final void onUnityAdsFinish(String string, UnityAds.FinishState finishState) {
        // Runs for every FinishState, skipped or errored as well as completed, so navigation does
        // not depend on the ad being watched.
        owner.loadInterstitialAd();
        owner.activity.startActivity(intent, options.toBundle());
    }

    @Override
    public final void onUnityAdsReady(String string) {
    }

    @Override
    public final void onUnityAdsStart(String string) {
    }
}
