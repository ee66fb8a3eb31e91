package app.events;

/** Told the outcome of a card payment (PaymentResponseHandler id 10); the checkout activity implements it. */
public interface CardPaymentListener extends StatusListener {
}
