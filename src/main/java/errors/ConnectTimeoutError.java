package errors;

/** An engine socket did not open within the manager's connect timeout. */
public class ConnectTimeoutError extends Exception {
    public ConnectTimeoutError() {
        super("timeout");
    }
}
