package payment.model;

/** A payment option a list offers, such as a bank or a wallet. */
public class PaymentItem {
    public String title;
}
