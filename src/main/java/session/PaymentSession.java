package session;

import app.control.Controller;

/** The screen waiting for the outcome of the UPI payment in progress. */
public final class PaymentSession {
    public static PaymentSession instance;
    public Controller listener;
}
