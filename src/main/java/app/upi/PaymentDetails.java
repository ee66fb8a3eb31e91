package app.upi;

import java.io.Serializable;

/** A UPI payment to make: payee, transaction ids, amount and note. */
public class PaymentDetails implements Serializable {
    public String payeeVpa;
    public String payeeName;
    public String transactionId;
    public String transactionRefId;
    public String amount;
    public String description;
    public String version;
}
