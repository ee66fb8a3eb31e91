package thread;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The one event thread of the socket classes: post runs each task there, in order. */
public final class EventQueue {
    static final ExecutorService THREAD = Executors.newSingleThreadExecutor(task -> {
        Thread thread = new Thread(task, "EventThread");
        thread.setDaemon(true);
        return thread;
    });

    public static void post(Runnable task) {
        THREAD.execute(task);
    }
}
