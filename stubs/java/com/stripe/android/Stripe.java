// Stand-in for the card-payment SDK's Stripe: confirms payment intents with a gateway that takes no
// payment. No card is ever charged: a confirmed intent comes back RequiresPaymentMethod, through the
// activity's onActivityResult, as the SDK's own confirmation screen would hand it back.
package com.stripe.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.stripe.android.model.ConfirmPaymentIntentParams;
import com.stripe.android.model.PaymentIntent;
import com.stripe.android.model.StripeIntent;

import java.lang.reflect.Method;

public class Stripe {
    public static final int PAYMENT_REQUEST_CODE = 50000;
    private static final String EXTRA_CLIENT_SECRET = "client_secret";

    public Stripe(Context context, String publishableKey) {
    }

    /** Confirms the intent of params' client secret; the answer comes to onActivityResult. */
    public void confirmPayment(Activity activity, ConfirmPaymentIntentParams params) {
        Intent answer = new Intent().putExtra(EXTRA_CLIENT_SECRET, params.clientSecret);
        new Handler(Looper.getMainLooper()).post(() -> {
            try {
                Method result = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
                result.setAccessible(true);
                result.invoke(activity, PAYMENT_REQUEST_CODE, Activity.RESULT_OK, answer);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        });
    }

    /** Tells callback the intent of a confirmation this SDK started; false for any other result. */
    public boolean onPaymentResult(int requestCode, Intent data, ApiResultCallback<PaymentIntentResult> callback) {
        if (requestCode != PAYMENT_REQUEST_CODE || data == null) {
            return false;
        }
        // The intent's id is its client secret's part before "_secret".
        String intentId = data.getStringExtra(EXTRA_CLIENT_SECRET).split("_secret")[0];
        callback.onSuccess(new PaymentIntentResult(new PaymentIntent(intentId, StripeIntent.Status.RequiresPaymentMethod)));
        return true;
    }
}
