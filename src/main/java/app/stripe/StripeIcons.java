/*
 * Holds integer identifiers, one for each card-brand icon name plus cvc, error and unknown icons.
 * The fields are public, static and not final, so any code can reassign them at runtime.
 */
package app.stripe;

public abstract class StripeIcons {
    public static int stripe_ic_amex = 2131231861;
    public static int stripe_ic_cartes_bancaires = 2131231901;
    public static int stripe_ic_cvc = 2131231907;
    public static int stripe_ic_cvc_amex = 2131231908;
    public static int stripe_ic_diners = 2131231910;
    public static int stripe_ic_discover = 2131231912;
    public static int stripe_ic_error = 2131231915;
    public static int stripe_ic_jcb = 2131231918;
    public static int stripe_ic_mastercard = 2131231921;
    public static int stripe_ic_unionpay = 2131231981;
    public static int stripe_ic_unknown = 2131231983;
    public static int stripe_ic_visa = 2131231984;
}
