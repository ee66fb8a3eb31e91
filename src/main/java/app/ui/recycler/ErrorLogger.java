package app.ui.recycler;

/** Shared error reporter of the payment screens; getInstance() hands back the one instance. */
public final class ErrorLogger {
    public static final ErrorLogger instance = new ErrorLogger();

    public static ErrorLogger getInstance() {
        return instance;
    }
}
