// Stand-in for the card-payment SDK's StripeIntent: an intent to pay, with its status.
package com.stripe.android.model;

public interface StripeIntent {
    Status getStatus();

    enum Status {
        RequiresPaymentMethod, Succeeded
    }
}
