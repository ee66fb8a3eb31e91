package app.coroutines;

import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;

/** Finds what times delays for a coroutine: its dispatcher, else the default scheduler. */
public abstract class Delays {
    public static Object delayOf(CoroutineContext context) {
        Object dispatcher = context.get(ContinuationInterceptor.Key);
        return dispatcher != null ? dispatcher : scheduling.DefaultScheduler.defaultInstance;
    }
}
