package y2;

/** A finished payment transaction, as read from the server's reply. */
public class PaymentResult {
}
