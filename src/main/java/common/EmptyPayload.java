package common;

/** The payload of app.payment.PaymentResponseHandler id 4; it carries no data. */
public final class EmptyPayload {
}
