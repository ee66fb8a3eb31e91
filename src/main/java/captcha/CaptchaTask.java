package captcha;

/** One captcha verification run; subclasses hold what the run needs. */
public abstract class CaptchaTask {
}
