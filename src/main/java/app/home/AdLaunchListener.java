/*
 * Turns the end of a Unity ad into one pending navigation, carrying the adapter, the Intent, the
 * transition options and a view captured when the ad was requested. When an ad finishes, the
 * activity is started. When the SDK reports an error, only a short toast appears and no navigation
 * happens. Ready and start events are ignored.
 */
package app.home;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.core.app.ActivityOptionsCompat;

import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import app.resources.ToastUtil;

public final class AdLaunchListener implements IUnityAdsListener {

    public final PosterAdapter adapter;
    public final Intent intent;
    public final ActivityOptionsCompat options;
    public final View view;

    public AdLaunchListener(final PosterAdapter adapter, final Intent intent, final ActivityOptionsCompat options, final View view) {
        this.adapter = adapter;
        this.intent = intent;
        this.options = options;
        this.view = view;
    }

    @Override
    public void onUnityAdsReady(final String s) {
    }

    @Override
    public void onUnityAdsStart(final String s) {
    }

    @Override
    public void onUnityAdsFinish(final String s, final UnityAds.FinishState finishState) {
        // This runs whatever the finish state is, so a skipped ad still leads to the activity, and
        // the adapter's interstitial is reloaded first.
        adapter.loadInterstitialAd();
        adapter.activity.startActivity(intent, options.toBundle());
    }

    @Override
    public void onUnityAdsError(final UnityAds.UnityAdsError unityAdsError, final String s) {
        ToastUtil.show(view.getContext(), unityAdsError.toString(), Toast.LENGTH_SHORT);
    }

}
