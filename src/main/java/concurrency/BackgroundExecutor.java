/*
 * Holds a single-thread ExecutorService for background work, plus a pool size derived from the
 * processor count.
 */
package concurrency;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BackgroundExecutor {
    /**
     * Twice the available processors plus one, e.g. 4 processors give 4 * 2 + 1 = 9 threads.
     */
    public static final int threadCount = Runtime.getRuntime().availableProcessors() * 2 + 1;
    public final ExecutorService executor;

    public BackgroundExecutor() {
        PoolThreadFactory threadFactory = new PoolThreadFactory();
        new PriorityThreadPool(threadCount, threadFactory);
        executor = Executors.newSingleThreadExecutor();
        new MainThreadExecutor();
    }
}
