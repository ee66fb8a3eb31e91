package captcha;

/** Told when the captcha challenge is shown. */
public interface OpenListener {
}
