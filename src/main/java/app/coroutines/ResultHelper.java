/*
 * Turns a completion state into a Result value. A CompletedExceptionally becomes a failure that
 * carries its cause; any other object, null included, is returned unchanged.
 */
package app.coroutines;

import kotlin.Result;
import kotlin.ResultKt;

public abstract class ResultHelper {
    public static final Object toResult(Object $this$toResult) {
        if ($this$toResult instanceof CompletedExceptionally) {
            Result.Companion companion = Result.Companion;
            return ResultKt.createFailure(((CompletedExceptionally) $this$toResult).cause);
        }
        return $this$toResult;
    }
}
