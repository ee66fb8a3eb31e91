/*
 * A cancellation exception that keeps the related job; the field is transient, so serialization
 * skips it.
 */
package app.coroutines;

import java.util.concurrent.CancellationException;

public final class TimeoutCancellationException extends CancellationException {
    public final transient Job job;

    public TimeoutCancellationException(String message, Job job) {
        super(message);
        this.job = job;
    }
}
