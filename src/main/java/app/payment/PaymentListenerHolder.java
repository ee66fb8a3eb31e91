package app.payment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import org.json.JSONObject;

import app.downloads.MultiActionReceiver;
import app.events.ActionStatusListener;
import payment.PaymentErrorResult;

/**
 * Shows a payment's outcome on its listener: a success clears it, a failure sets its subtitle, a
 * cancel its title. Outcomes come as local broadcasts of {@link #ACTION} (MultiActionReceiver kind
 * 1, extras eventname and payuresponse) or as replies of the payment calls.
 */
public final class PaymentListenerHolder {
    public static final String ACTION = "payment_status";
    public final Activity activity;
    public final ActionStatusListener listener;
    public final BroadcastReceiver receiver;

    /** Registers the receiver; it unregisters itself after the first outcome. */
    public PaymentListenerHolder(Activity activity, ActionStatusListener listener) {
        this.activity = activity;
        this.listener = listener;
        this.receiver = new MultiActionReceiver(this, 1);
        LocalBroadcastManager.getInstance(activity).registerReceiver(receiver, new IntentFilter(ACTION));
    }

    public void onSuccess(String tag, JSONObject result) {
        listener.clear();
    }

    public void onError(PaymentErrorResult error, String tag) {
        listener.setSubtitle(error.message);
    }

    public void onFailure(String message, String tag) {
        listener.setSubtitle(message);
    }
}
