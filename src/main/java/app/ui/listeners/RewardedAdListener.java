/*
 * Listens to Unity Ads events for MovieActivity. When an ad finishes as COMPLETED it closes the
 * payment dialog, shows an info toast and applies the action stored in afterAdAction. A skipped or
 * failed ad only shows a short toast, and ready and start events are ignored.
 */
package app.ui.listeners;

import android.util.Log;
import android.widget.Toast;

import com.belvotec.webseries.ui.activities.MovieActivity;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import app.res.AppStrings;
import app.resources.ToastUtil;

/**
 * Grants the reward chosen by MovieActivity.afterAdAction after a Unity rewarded ad is watched to the
 * end.
 */
public final class RewardedAdListener implements IUnityAdsListener {

    public final MovieActivity activity;

    public RewardedAdListener(MovieActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onUnityAdsReady(String s) {

    }

    @Override
    public final void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState) {
        if (finishState.equals(UnityAds.FinishState.COMPLETED)) {
            activity.paymentDialog.dismiss();

            ToastUtil.makeInfo(activity.getApplicationContext(), activity.getString(AppStrings.use_content_for_free), Toast.LENGTH_SHORT).show();
            Log.d("Rewarded", "onRewarded sdsdfdfasdf" + activity.afterAdAction);

            // Codes: 100 and 200 call the primary and secondary grant on rewardActions, 300 marks
            // the chosen download source premium and 400 marks the chosen stream source; any other
            // value grants nothing.
            switch (activity.afterAdAction) {
                case 100:
                    activity.rewardActions.grantPrimaryReward();
                    break;
                case 200:
                    activity.rewardActions.grantSecondaryReward();
                    break;
                case 300:
                    // -1 means no source was chosen, and it skips both the mark and the refresh
                    // instead of indexing the list.
                    if (activity.selectedDownloadIndex != -1) {
                        activity.downloadSources.get(activity.selectedDownloadIndex).markPremium();
                        // The refresh follows markPremium so the list shows the changed entry.
                        activity.refreshDownloadSources();
                    }
                    break;
                case 400:
                    if (activity.selectedSourceIndex != -1) {
                        activity.sources.get(activity.selectedSourceIndex).markPremium();
                        activity.refreshSources();
                    }
                    break;
            }
        } else if (finishState == UnityAds.FinishState.SKIPPED) {
            Toast.makeText(this.activity, "Skipped", Toast.LENGTH_SHORT).show();
        } else if (finishState == UnityAds.FinishState.ERROR) {
            Toast.makeText(this.activity, "Error", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onUnityAdsStart(String s) {

    }

    @Override
    public final void onUnityAdsError(UnityAds.UnityAdsError error, String s) {
        // Errors reported outside a finished ad are shown with the error value appended.
        Toast.makeText(this.activity, "Error " + error, Toast.LENGTH_SHORT).show();
    }

}
