package stripe.hcaptcha;

/** Which captcha service endpoint is used. */
public enum CaptchaEnvironment {
    DEFAULT
}
