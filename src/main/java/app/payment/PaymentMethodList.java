package app.payment;

/** The payment methods a checkout offers, as a ReplyRouter asks for them. */
public final class PaymentMethodList {
}
