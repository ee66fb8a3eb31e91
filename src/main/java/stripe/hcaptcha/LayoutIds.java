/*
 * Holds one static integer layout id, stripe_hcaptcha_fragment, as a field that is not final.
 */
package stripe.hcaptcha;

public abstract class LayoutIds {
    public static int stripe_hcaptcha_fragment = 2131558739;
}
