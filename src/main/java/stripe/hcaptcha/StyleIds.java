/*
 * Holds the static integer style id StripeHCaptchaDialogTheme, which is not final.
 */
package stripe.hcaptcha;

public abstract class StyleIds {
    public static int StripeHCaptchaDialogTheme = 2132017665;
}
