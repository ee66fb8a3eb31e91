/*
 * Builds a payment request from the method list and options, then wraps the list, the request and
 * the listener in an id-0 PaymentResponseHandler that replies go through; the listener is also
 * kept directly.
 */
package app.payment;

import request.PaymentRequest;
import request.RequestOptions;

import request.ResponseListener;

public final class ReplyRouter {
    public final ResponseListener listener;

    public ReplyRouter(PaymentMethodList paymentMethodList, RequestOptions requestOptions, ResponseListener responseListener) {
        this.listener = responseListener;
        PaymentRequest request = new PaymentRequest(1, requestOptions, paymentMethodList);
        this.handler = new PaymentResponseHandler(paymentMethodList, request, responseListener);
    }

    public final PaymentResponseHandler handler;
}
