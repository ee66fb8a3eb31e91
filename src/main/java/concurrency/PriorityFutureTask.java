package concurrency;

import java.util.concurrent.FutureTask;

/**
 * Comparable so the pool's PriorityBlockingQueue can order it among waiting tasks.
 */
public final class PriorityFutureTask extends FutureTask implements Comparable {
    public PriorityFutureTask(Runnable runnable) {
        super(runnable, null);
    }

    @Override
    public final int compareTo(Object other) {
        // The tasks carry no priority of their own, so they rank alike.
        return 0;
    }
}
