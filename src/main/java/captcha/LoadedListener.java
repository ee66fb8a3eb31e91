package captcha;

/** Told when the captcha page has loaded. */
public interface LoadedListener {
}
