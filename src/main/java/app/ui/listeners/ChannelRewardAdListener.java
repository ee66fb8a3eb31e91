/*
 * Reacts to Unity rewarded-ad events for a channel screen. A completed ad closes the activity's
 * payment dialog, tells the user the content is free to use, and then resumes whatever the
 * activity recorded in afterAdAction. Skipped or failed ads only show a toast and leave the dialog
 * open. Ready and start events are ignored.
 */
package app.ui.listeners;

import android.util.Log;
import android.widget.Toast;

import res.Strings;
import app.resources.ToastUtil;

import com.belvotec.webseries.ui.activities.ChannelActivity;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

public final class ChannelRewardAdListener implements IUnityAdsListener {

    public final ChannelActivity activity;

    public ChannelRewardAdListener(ChannelActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onUnityAdsReady(String s) {

    }

    @Override
    public final void onUnityAdsStart(String s) {

    }

    @Override
    public final void onUnityAdsError(UnityAds.UnityAdsError error, String message) {
        // The error enum's string form is shown as it is in a short toast.
        String return_message = "Error " + error;
        Toast.makeText(activity, return_message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onUnityAdsFinish(String s, UnityAds.FinishState state) {

        if (state.equals(UnityAds.FinishState.COMPLETED)) {

            Toast.makeText(activity, "Completed", Toast.LENGTH_SHORT).show();

            activity.paymentDialog.dismiss();
            ToastUtil.create(activity.getApplicationContext(), activity.getString(Strings.use_content_for_free), Toast.LENGTH_SHORT).show();
            Log.d("Rewarded", "onRewarded ");

            // The value -1 and unknown codes do nothing more. 200 first resets the channel's play
            // mode and then falls through to the 300 handling, which marks the chosen source
            // premium and plays it; with no source selected (-1) nothing plays.
            switch (activity.afterAdAction) {
                case -1:
                    break;
                case 200:
                    activity.channel.setPlayasToDefault();
                    // fall through
                case 300:
                    if (activity.selectedSourceIndex != -1) {
                        activity.sourceList.get(activity.selectedSourceIndex).markPremium();
                        activity.playSelectedSource();
                    }
                    break;
                default:
            }

        } else if (state == UnityAds.FinishState.SKIPPED) {
            Toast.makeText(activity, "Skipped", Toast.LENGTH_SHORT).show();
        } else if (state == UnityAds.FinishState.ERROR) {
            Toast.makeText(activity, "Error", Toast.LENGTH_SHORT).show();
        }
    }
}
