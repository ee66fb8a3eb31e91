/*
 * Click handler that picks its behaviour from kind and casts host and data to match. Kinds 0, 1
 * and 2 drive a Unity rewarded ad for a channel, movie or serie screen. Kind 4 forwards a payment
 * item to a bank list adapter's listener. Any other kind, including 3, opens an app from an
 * app-chooser list.
 */
package app.ui.listeners;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.widget.TextView;

import com.belvotec.webseries.ui.activities.ChannelActivity;
import com.belvotec.webseries.ui.activities.MovieActivity;
import com.belvotec.webseries.ui.activities.SerieActivity;
import com.unity3d.ads.UnityAds;

import app.appchooser.AppListAdapter;
import payment.listener.OnItemSelectedListener;
import payment.model.PaymentItem;

public final class ChoiceClickListener implements View.OnClickListener {

    public final int kind;
    public final Object host;
    /**
     * Meaning depends on kind: for kinds 0 to 2 it is the TextView whose label changes while an ad
     * loads, for kind 4 the PaymentItem, and otherwise the ResolveInfo of the chosen app.
     */
    public final Object data;

    public ChoiceClickListener(int kind, Object host, Object data) {
        this.kind = kind;
        this.host = host;
        this.data = data;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                // If an ad is ready it is shown at once. Otherwise the activity gets
                // rewardedAdRequested set, a new listener tied to that activity replaces the
                // current UnityAds listener, and a load starts, with the button reading "SHOW
                // LOADING." meanwhile.
                if (UnityAds.isReady()) {
                    ChannelActivity activity = (ChannelActivity) host;
                    UnityAds.show(activity, activity.rewardedPlacementId);
                } else {
                    ChannelActivity activity = (ChannelActivity) host;
                    activity.rewardedAdRequested = true;
                    UnityAds.setListener(new ChannelRewardAdListener(activity));
                    UnityAds.load(activity.rewardedPlacementId);
                    ((TextView) data).setText("SHOW LOADING.");
                }
                return;
            case 1:
                if (UnityAds.isReady()) {
                    MovieActivity activity = (MovieActivity) host;
                    UnityAds.show(activity, activity.rewardedPlacementId);
                } else {
                    MovieActivity activity = (MovieActivity) host;
                    activity.rewardedAdRequested = true;
                    UnityAds.setListener(new RewardedAdListener(activity));
                    UnityAds.load(activity.rewardedPlacementId);
                    ((TextView) data).setText("SHOW LOADING.");
                }
                return;
            case 2:
                if (UnityAds.isReady()) {
                    SerieActivity activity = (SerieActivity) host;
                    UnityAds.show(activity, activity.rewardedPlacementId);
                } else {
                    SerieActivity activity = (SerieActivity) host;
                    activity.rewardedAdRequested = true;
                    UnityAds.setListener(new SerieRewardAdListener(activity));
                    UnityAds.load(activity.rewardedPlacementId);
                    ((TextView) data).setText("SHOW LOADING.");
                }
                return;
            // adapter.listener is called at most once, because it is set to null right after,
            // even when it was already null.
            case 4:
                com.payumoney.sdkui.ui.adapters.BankListAdapter adapter = (com.payumoney.sdkui.ui.adapters.BankListAdapter) host;
                OnItemSelectedListener listener = adapter.listener;
                if (listener != null) {
                    listener.onItemSelected((PaymentItem) data, adapter.tag);
                }
                adapter.listener = null;
                return;
            default:
                AppListAdapter appListAdapter = (AppListAdapter) host;
                Intent intent = appListAdapter.launchIntent;
                // setPackage changes the adapter's shared launchIntent in place, so each click
                // points that same Intent at the clicked app's package before starting it with
                // request code 4400.
                intent.setPackage(((ResolveInfo) data).activityInfo.packageName);
                ((Activity) appListAdapter.context).startActivityForResult(intent, 4400);
        }
    }
}
