package payment;

/** A failed reply of a checkout call: its status, message and error code as the server sent them. */
public class PaymentErrorResult {
    public String status;
    public String message;
    public String errorCode;
}
