/*
 * Lists the payment methods a payment session can distinguish.
 */
package app.theme;

public enum PaymentMode {
    CC, DC, NB, EMI, PAYU_MONEY, STORED_CARDS, CASH
}
