package app.schedule;

import java.util.Timer;

/** Owns a timer that runs repeating UI tasks; cancel stops all of them. */
public final class Scheduler {
    public final Timer timer = new Timer(true);

    public static void cancel(Scheduler scheduler) {
        scheduler.timer.cancel();
    }
}
