package concurrent;

import java.util.Timer;
import java.util.TimerTask;

import app.home.DispatchRunnable;
import thread.EventQueue;

/**
 * One timer task of the socket classes: made with a task and a delay, it runs the task on the
 * event thread when due (DispatchRunnable kind 4 calls execute there); cancel() drops it.
 */
public final class Scheduler extends TimerTask {
    static final Timer TIMER = new Timer("EventTimer", true);
    public final Runnable task;
    public volatile boolean cancelled;

    public Scheduler(Runnable task, long delay) {
        this.task = task;
        TIMER.schedule(this, delay);
    }

    @Override
    public void run() {
        EventQueue.post(new DispatchRunnable(this, 4));
    }

    @Override
    public boolean cancel() {
        cancelled = true;
        return super.cancel();
    }

    /** Runs the scheduler's task unless it was cancelled after it fell due. */
    public static void execute(Scheduler scheduler) {
        if (!scheduler.cancelled) {
            scheduler.task.run();
        }
    }
}
