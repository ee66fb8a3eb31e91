/*
 * Declares the job contract as a coroutine context element. It covers lifecycle queries and start,
 * cancellation, suspending join, parent and child links, and completion handlers that return a
 * disposable handle. keyValue is always 0.
 */
package app.coroutines;

import java.util.concurrent.CancellationException;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;

public interface Job extends CoroutineContext.Element {
    int keyValue = initKeyValue();

    static int initKeyValue() {
        return 0;
    }

    Incomplete attachChild(ChildJob child);
    void cancel(CancellationException cancellationException);
    CancellationException getCancellationException();
    Sequence getChildren();
    Job getParent();
    DisposableHandle invokeOnCompletion(Function1 function1);
    DisposableHandle invokeOnCompletion(boolean onCancelling, boolean invokeImmediately, Function1 handler);
    boolean isActive();
    boolean isCompleted();
    Object join(Continuation continuation);
    boolean start();
}
