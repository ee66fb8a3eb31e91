package scheduling;

import java.util.concurrent.Executor;

/** Schedules transport events: the work of sending them runs on {@link #executor}. */
public final class EventScheduler {
    public final Executor executor;

    public EventScheduler(Executor executor) {
        this.executor = executor;
    }
}
