/*
 * Exposes CaptchaEnvironment.DEFAULT as the fixed default environment constant.
 */
package stripe.hcaptcha;

public abstract class StripeDefaults {
    public static final CaptchaEnvironment DEFAULT_ENVIRONMENT = CaptchaEnvironment.DEFAULT;
}
