/*
 * A raw-typed Future that also accepts Runnable listeners, each paired with an Executor.
 */
package app.future;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public interface ListenableFuture extends Future {
    void addListener(Runnable run, Executor ex);
}
