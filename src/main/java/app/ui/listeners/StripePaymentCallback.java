/*
 * Receives the outcome of a Stripe PaymentIntent confirmation for StripeActivity. A succeeded
 * intent has its id passed to StripeActivity.confirmPayment. A RequiresPaymentMethod status shows
 * "Payment failed", and errors show their message. Other statuses do nothing beyond closing the
 * progress dialog.
 */
package app.ui.listeners;

import android.widget.Toast;

import com.google.gson.GsonBuilder;
import com.belvotec.webseries.ui.activities.StripeActivity;
import com.stripe.android.ApiResultCallback;
import com.stripe.android.PaymentIntentResult;
import com.stripe.android.model.PaymentIntent;
import com.stripe.android.model.StripeIntent;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

public final class StripePaymentCallback implements ApiResultCallback<PaymentIntentResult> {

    public final StripeActivity activity;
    /**
     * Toasts and result handling run only while this weak reference still resolves. The strong
     * activity field is used for the progress dialog and confirmPayment.
     */
    public final WeakReference activityRef;

    public StripePaymentCallback(StripeActivity activity, StripeActivity activity2) {
        this.activity = activity;
        this.activityRef = new WeakReference(activity2);
    }

    public final void onSuccess(PaymentIntentResult result) {
        // Dismissed before the weak-reference check, so onSuccess always closes the dialog,
        // whereas onError closes it only when the reference is still set.
        activity.progressDialog.dismiss();
        StripeActivity activity2 = (StripeActivity) this.activityRef.get();
        if (activity2 != null) {
            PaymentIntent paymentIntent = result.getIntent();
            StripeIntent.Status status = paymentIntent.getStatus();
            if (status == StripeIntent.Status.Succeeded) {
                // The intent is serialised with Gson and re-parsed as JSON only to read its "id"
                // field. On a JSONException the trace is printed and confirmPayment is skipped.
                String str = new GsonBuilder().setPrettyPrinting().create().toJson(paymentIntent);
                try {
                    String json_data = new JSONObject(str).get("id").toString();
                    StripeActivity.confirmPayment(StripePaymentCallback.this.activity, json_data);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if (status == StripeIntent.Status.RequiresPaymentMethod) {
                Toast.makeText(activity2, "Payment failed", Toast.LENGTH_SHORT).show();
            }
        }
    }

    public final void onError(Exception e) {
        StripeActivity activity2 = (StripeActivity) this.activityRef.get();
        if (activity2 != null) {
            this.activity.progressDialog.dismiss();
            Toast.makeText(activity2, "Error " + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
