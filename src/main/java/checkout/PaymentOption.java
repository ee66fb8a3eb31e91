package checkout;

/** A way to pay in a checkout; type is e.g. "card", "points" or "wallet". */
public class PaymentOption {
    public String type;
}
