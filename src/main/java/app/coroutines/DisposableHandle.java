package app.coroutines;

/** Undoes a registration, e.g. of a completion handler. */
public interface DisposableHandle {
    void dispose();
}
