package socket;

import app.event.action.Action;

/** Listener of a request's "success" event: runs the task (kind 2: a finished post). */
public final class SuccessCallback implements Action {
    public final Runnable task;
    public final int kind;

    public SuccessCallback(Runnable task, int kind) {
        this.task = task;
        this.kind = kind;
    }

    @Override
    public void call(Object... args) {
        task.run();
    }
}
