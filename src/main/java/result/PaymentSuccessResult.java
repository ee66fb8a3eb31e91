package result;

/** A successful add-payment reply: the id the checkout's later calls refer to. */
public class PaymentSuccessResult {
    public String paymentId;
}
