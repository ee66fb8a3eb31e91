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
        String str;
        Delays.delayOf(this.context);
        long j = this.timeMillis;
        str = "Timed out waiting for " + j + " ms";
        TimeoutCancellationException tcex = new TimeoutCancellationException(str, this);
        cancelCoroutine(tcex);
    }
}
