/*
 * A scope coroutine that carries a millisecond count; when run as a Runnable it calls
 * Delays.delayOf on its context, then cancels itself with a TimeoutCancellationException quoting
 * that count.
 */
package app.coroutines;

import internal.ScopeCoroutine;

import kotlin.coroutines.Continuation;

public final class TimeoutCoroutine extends ScopeCoroutine implements Runnable {
    public final long timeMillis;

    public TimeoutCoroutine(long timeMillis, Continuation continuation) {
        super(continuation, continuation.getContext());
        this.timeMillis = timeMillis;
    }

    @Override
    public final String nameString() {
        return super.nameString() + "(timeMillis=" + this.timeMillis + ")";
    }

    @Override // java.lang.Runnable
    public final void run() {
        Delays.delayOf(this.context);
        // This coroutine is passed as the exception's job.
        cancelCoroutine(new TimeoutCancellationException("Timed out waiting for " + this.timeMillis + " ms", this));
    }
}
