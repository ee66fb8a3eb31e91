package scheduling;

import app.coroutines.SchedulerConfig;

/** The pool for blocking I/O work, with SchedulerConfig.value threads. */
public final class IoScheduler extends DefaultScheduler {
    public static final IoScheduler ioInstance = new IoScheduler();

    public IoScheduler() {
        super(SchedulerConfig.value, "DefaultDispatcher-io");
    }
}
