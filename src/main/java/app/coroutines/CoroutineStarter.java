/*
 * Starts a suspending lambda on a receiver: it creates the coroutine bound to completion, routes
 * it through the context's interceptor, then resumes it with Unit.
 */
package app.coroutines;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;


public abstract class CoroutineStarter {
    public static void startCoroutine(Function2 block, Object receiver, Continuation completion) {
        try {
            Continuation actual = IntrinsicsKt.createCoroutineUnintercepted(block, receiver, completion);
            actual = IntrinsicsKt.intercepted(actual);
            Result.Companion companion = Result.Companion;
            PaymentRepository.resumeCancellable(actual, Unit.INSTANCE, null);
        } catch (Throwable e) {
            Result.Companion companion = Result.Companion;
            // Any failure while creating or first resuming the coroutine reaches completion as a
            // failed Result before it is rethrown to the caller.
            completion.resumeWith(ResultKt.createFailure(e));
            throw e;
        }
    }
}
