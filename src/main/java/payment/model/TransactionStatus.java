package payment.model;

/** Outcome of a checkout transaction. */
public enum TransactionStatus {
    SUCCESSFUL, FAILED, CANCELLED
}
