package app.coroutines;

import java.util.concurrent.CancellationException;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

/**
 * A coroutine waiting for a task (TaskCompleteListener's default action resumes it). Only the
 * first outcome reaches the coroutine; cancel resumes it with a CancellationException.
 */
public final class ContinuationCallback implements Continuation<Object> {
    public final Continuation<Object> delegate;
    private boolean resumed;

    public ContinuationCallback(Continuation<Object> delegate) {
        this.delegate = delegate;
    }

    @Override
    public CoroutineContext getContext() {
        return delegate.getContext();
    }

    @Override
    public void resumeWith(Object result) {
        synchronized (this) {
            if (resumed) {
                return;
            }
            resumed = true;
        }
        delegate.resumeWith(result);
    }

    public void cancel(Throwable cause) {
        resumeWith(ResultKt.createFailure(cause != null ? cause : new CancellationException()));
    }
}
