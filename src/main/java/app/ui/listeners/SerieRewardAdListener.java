/*
 * Unity Ads listener for the series screen that grants a reward only when an ad is watched to the
 * end. On COMPLETED it shows two toasts, dismisses paymentDialog and, depending on rewardAction,
 * unlocks download or play on rewardedItem, or marks a pending source premium and refreshes that
 * list. SKIPPED and ERROR finishes and ad errors only show a toast; ready and start events are
 * ignored.
 */
package app.ui.listeners;

import android.util.Log;
import android.widget.Toast;

import com.belvotec.webseries.ui.activities.SerieActivity;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import app.media.Source;
import app.resources.ToastUtil;
import app.res.AppStrings;

public final class SerieRewardAdListener implements IUnityAdsListener {
    public final SerieActivity serieActivity;

    public SerieRewardAdListener(SerieActivity serieActivity) {
        this.serieActivity = serieActivity;
    }

    @Override
    public void onUnityAdsReady(String placementId) {
    }

    @Override
    public void onUnityAdsStart(String placementId) {
    }

    @Override
    public void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState) {
        // equals on an enum constant compares identity, the same as the == checks further down.
        if (finishState.equals(UnityAds.FinishState.COMPLETED)) {
            Toast.makeText(serieActivity, "Completed", Toast.LENGTH_SHORT).show();
            // The dialog is dismissed on every completed ad, even when rewardAction matches no
            // case.
            serieActivity.paymentDialog.dismiss();
            ToastUtil.makeText(serieActivity.getApplicationContext(), serieActivity.getString(AppStrings.use_content_for_free), Toast.LENGTH_SHORT).show();
            Log.d("Rewarded", "onRewarded ");
            // rewardAction selects what to unlock: 100 download, 200 play, 300 a source from the
            // second list, 400 a source from the main list. Any other value unlocks nothing.
            switch (serieActivity.rewardAction) {
                case 100:
                    serieActivity.rewardedItem.unlockDownload();
                    break;
                case 200:
                    serieActivity.rewardedItem.unlockPlay();
                    break;
                case 300:
                    // An index of -1 skips both marking and refresh. Any other index must be
                    // within downloadableSources.
                    if (serieActivity.secondSourceIndex != -1) {
                        ((Source) serieActivity.downloadableSources.get(serieActivity.secondSourceIndex)).markPremium();
                        // Refreshed right after marking so the second source list shows the
                        // updated entry.
                        serieActivity.refreshSecondSources();
                    }
                    break;
                case 400:
                    if (serieActivity.pendingSourcePosition != -1) {
                        ((Source) serieActivity.sourceList.get(serieActivity.pendingSourcePosition)).markPremium();
                        // Same mark-then-refresh order as case 300, but on sourceList.
                        serieActivity.refreshSources();
                    }
                    break;
            }
        } else if (finishState == UnityAds.FinishState.SKIPPED) {
            Toast.makeText(serieActivity, "Skipped", Toast.LENGTH_SHORT).show();
        } else if (finishState == UnityAds.FinishState.ERROR) {
            Toast.makeText(serieActivity, "Error", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {
        // Only the error value's string form is shown after "Error "; the message argument is not
        // used.
        Toast.makeText(serieActivity, "Error " + error, Toast.LENGTH_SHORT).show();
    }
}
