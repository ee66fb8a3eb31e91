package scheduling;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Shared pool of daemon threads for coroutine work: one per processor, at least two. */
public class DefaultScheduler implements Executor {
    public static final DefaultScheduler defaultInstance =
            new DefaultScheduler(Math.max(2, Runtime.getRuntime().availableProcessors()), "DefaultDispatcher-worker");
    public final ExecutorService pool;

    public DefaultScheduler(int threads, final String name) {
        pool = Executors.newFixedThreadPool(threads, task -> {
            Thread thread = new Thread(task, name);
            thread.setDaemon(true);
            return thread;
        });
    }

    @Override
    public void execute(Runnable task) {
        pool.execute(task);
    }
}
