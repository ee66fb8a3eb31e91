package payment;

/** A finished payment transaction, as read from the server's reply. */
public class PaymentResult {
}
