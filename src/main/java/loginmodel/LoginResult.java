package loginmodel;

/** A parsed log-in answer of the payment server (as opposed to other parsed answers). */
public final class LoginResult {
}
