package app.json;

/** A JSON text that does not parse: where it failed, and why. */
public final class JsonParseException extends Exception {
    public static final int ERROR_UNEXPECTED_CHAR = 0;
    public static final int ERROR_UNEXPECTED_TOKEN = 1;
    public final int position;
    public final int errorType;
    public final Object unexpectedObject;

    public JsonParseException(int position, int errorType, Object unexpectedObject) {
        super((errorType == ERROR_UNEXPECTED_TOKEN ? "Unexpected token " : "Unexpected character (")
                + unexpectedObject + (errorType == ERROR_UNEXPECTED_TOKEN ? "" : ")") + " at position " + position + ".");
        this.position = position;
        this.errorType = errorType;
        this.unexpectedObject = unexpectedObject;
    }

    public JsonParseException(int position, Throwable cause) {
        super("Unexpected exception at position " + position + ": " + cause, cause);
        this.position = position;
        this.errorType = -1;
        this.unexpectedObject = cause;
    }
}
