// Stand-in for the card-payment SDK's PaymentIntent: its id and status (Gson writes both fields).
package com.stripe.android.model;

public class PaymentIntent implements StripeIntent {
    public final String id;
    public final Status status;

    public PaymentIntent(String id, Status status) {
        this.id = id;
        this.status = status;
    }

    @Override
    public Status getStatus() {
        return status;
    }
}
