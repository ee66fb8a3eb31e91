package app.events;

/** Told the payment options a checkout offers (PaymentResponseHandler's default id). */
public interface ChannelListener extends StatusListener {
}
