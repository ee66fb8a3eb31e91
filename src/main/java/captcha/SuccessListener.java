package captcha;

/** Told when the captcha was solved. */
public interface SuccessListener {
}
