package app.events;

/** The checkout screen that an add-payment reply goes to (PaymentCallbackHandler mode 1). */
public interface PayActivityView {
}
