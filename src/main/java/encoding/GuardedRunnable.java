package encoding;

import android.util.Log;

/** Runs a task on a background executor and logs, instead of throwing, any failure of it. */
public final class GuardedRunnable implements Runnable {
    public final Runnable task;
    public final int kind;

    public GuardedRunnable(Runnable task, int kind) {
        this.task = task;
        this.kind = kind;
    }

    @Override
    public void run() {
        try {
            task.run();
        } catch (Exception e) {
            Log.e("Executor", "Background execution failure.", e);
        }
    }
}
