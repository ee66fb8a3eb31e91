package app.coroutines;

/** State of a job that has not finished; isActive tells whether it has started. */
public interface Incomplete {
    boolean isActive();
}
