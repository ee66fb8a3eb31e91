// Stand-in for Play services' Task: a finished piece of work that holds a result or an exception.
package com.google.android.gms.tasks;

/**
 * Tasks of the stand-ins are complete when handed out, so every listener added runs at once, on
 * the caller's thread.
 */
public class Task<T> {
    private final T result;
    private final Exception exception;
    private final boolean canceled;

    protected Task(T result, Exception exception, boolean canceled) {
        this.result = result;
        this.exception = exception;
        this.canceled = canceled;
    }

    public static <T> Task<T> forResult(T result) {
        return new Task<>(result, null, false);
    }

    public static <T> Task<T> forException(Exception exception) {
        return new Task<>(null, exception, false);
    }

    public static <T> Task<T> forCanceled() {
        return new Task<>(null, null, true);
    }

    public boolean isComplete() {
        return true;
    }

    public boolean isSuccessful() {
        return exception == null && !canceled;
    }

    public boolean isCanceled() {
        return canceled;
    }

    public Exception getException() {
        return exception;
    }

    /** The result; a failed or canceled task throws, as there is none. */
    public T getResult() {
        if (!isSuccessful()) {
            throw new IllegalStateException(canceled ? "Task was canceled" : "Task failed", exception);
        }
        return result;
    }

    /** Like getResult, but a failure of the given type is thrown as itself. */
    public <X extends Throwable> T getResult(Class<X> exceptionType) throws X {
        if (exceptionType.isInstance(exception)) {
            throw exceptionType.cast(exception);
        }
        return getResult();
    }

    public Task<T> addOnCompleteListener(OnCompleteListener<T> listener) {
        listener.onComplete(this);
        return this;
    }

    public Task<T> addOnSuccessListener(OnSuccessListener<? super T> listener) {
        if (isSuccessful()) {
            listener.onSuccess(result);
        }
        return this;
    }
}
