package app.events;

/** Told the checkout options of a payment (PaymentResponseHandler id 13); the checkout activity implements it. */
public interface OptionsListener extends StatusListener {
}
