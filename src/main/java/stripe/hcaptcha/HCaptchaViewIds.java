/*
 * Holds two static integer ids, loadingContainer and webView. They are not final, so they can be
 * reassigned.
 */
package stripe.hcaptcha;

public abstract class HCaptchaViewIds {
    public static int loadingContainer = 2131362593;
    public static int webView = 2131363448;
}
