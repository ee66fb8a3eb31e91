// Stand-in for the card-payment SDK's PaymentIntentResult: the payment intent after a confirmation.
package com.stripe.android;

import com.stripe.android.model.PaymentIntent;

public class PaymentIntentResult {
    public final PaymentIntent intent;

    public PaymentIntentResult(PaymentIntent intent) {
        this.intent = intent;
    }

    public PaymentIntent getIntent() {
        return intent;
    }
}
