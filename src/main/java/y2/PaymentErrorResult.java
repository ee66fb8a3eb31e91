package y2;

/** Why a payment call failed, as the server said it. */
public class PaymentErrorResult {
    public String status;
    public String message;
    public String errorCode;
}
