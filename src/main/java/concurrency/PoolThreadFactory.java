package concurrency;

import android.os.Process;

import java.util.concurrent.ThreadFactory;

/** Makes worker threads that run at background priority. */
public final class PoolThreadFactory implements ThreadFactory {
    @Override
    public Thread newThread(final Runnable runnable) {
        return new Thread(() -> {
            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
            runnable.run();
        });
    }
}
