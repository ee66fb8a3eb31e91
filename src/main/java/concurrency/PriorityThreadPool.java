/*
 * Fixed-size pool whose waiting tasks sit in a PriorityBlockingQueue; submit wraps each task in a
 * Comparable PriorityFutureTask so the queue can order it.
 */
package concurrency;


import java.util.concurrent.Future;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class PriorityThreadPool extends ThreadPoolExecutor {
    public PriorityThreadPool(int threadCount, PoolThreadFactory threadFactory) {
        super(threadCount, threadCount, 0L, TimeUnit.MILLISECONDS, new PriorityBlockingQueue(), threadFactory);
    }

    /**
     * Queue insertion relies on compareTo, which a plain FutureTask lacks, so each task is wrapped
     * before execute.
     */
    @Override
    public final Future submit(Runnable runnable) {
        PriorityFutureTask task = new PriorityFutureTask(runnable);
        execute(task);
        return task;
    }
}
