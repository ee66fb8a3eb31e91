package verification;

/** Receives the outcome of a captcha verification. */
public interface VerificationListener {
}
