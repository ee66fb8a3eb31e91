package common;

/** A checkout reply that cannot be read. */
public class PaymentException extends Exception {
    public PaymentException(String message) {
        super(message);
    }
}
