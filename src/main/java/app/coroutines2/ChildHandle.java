package app.coroutines2;

/** A job that other code may complete itself (rather than a running block). */
public interface ChildHandle {
}
