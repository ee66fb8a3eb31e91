// Stand-in for the card-payment SDK's ConfirmPaymentIntentParams: which payment intent to confirm.
package com.stripe.android.model;

public class ConfirmPaymentIntentParams {
    public final String clientSecret;

    private ConfirmPaymentIntentParams(String clientSecret) {
        this.clientSecret = clientSecret;
    }

    public static ConfirmPaymentIntentParams create(String clientSecret) {
        return new ConfirmPaymentIntentParams(clientSecret);
    }
}
