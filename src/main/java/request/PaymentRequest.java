package request;

import app.payment.PaymentMethodList;

/** A request for the payment methods of a checkout: its kind, options and the list to fill. */
public final class PaymentRequest {
    public final int kind;
    public final RequestOptions options;
    public final PaymentMethodList methods;

    public PaymentRequest(int kind, RequestOptions options, PaymentMethodList methods) {
        this.kind = kind;
        this.options = options;
        this.methods = methods;
    }
}
