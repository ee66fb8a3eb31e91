package captcha;

/** Told when the captcha failed or was closed. */
public interface FailureListener {
}
