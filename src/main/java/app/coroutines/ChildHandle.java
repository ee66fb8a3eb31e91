package app.coroutines;

/** A job that other code may complete itself (rather than a running block). */
public interface ChildHandle {
}
