package concurrency;

import java.util.concurrent.FutureTask;

/**
 * Comparable so the pool's PriorityBlockingQueue can order it among waiting tasks.
 */
public final class PriorityFutureTask extends FutureTask implements Comparable {
    public PriorityFutureTask() {
        super(null, null);
    }

    @Override
    public final int compareTo(Object other) {
        PriorityFutureTask task = (PriorityFutureTask) other;
        throw null;
    }
}
