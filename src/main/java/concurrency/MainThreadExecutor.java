/*
 * Runs tasks in one of two ways. It either posts them to a Handler bound to the main Looper, so
 * they run on the Android main thread, or hands them to a supplied ExecutorService. mode selects
 * the route, and target holds the matching Handler or executor.
 */
package concurrency;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import encoding.GuardedRunnable;

public final class MainThreadExecutor implements Executor {
    /**
     * 0 means target is a Handler and 1 means an Executor; the casts in execute depend on this
     * pairing.
     */
    public final int mode;
    public final Object target;

    public MainThreadExecutor() {
        mode = 0;
        target = new Handler(Looper.getMainLooper());
    }

    @Override
    public final void execute(Runnable runnable) {
        int mode = this.mode;
        Object target = this.target;
        switch (mode) {
            case 0:
                {
                    ((Handler) target).post(runnable);
                    return;
                }
            default:
                ((Executor) target).execute(new GuardedRunnable(runnable, 0));
                return;
        }
    }

    public MainThreadExecutor(ExecutorService target) {
        mode = 1;
        this.target = target;
    }
}
