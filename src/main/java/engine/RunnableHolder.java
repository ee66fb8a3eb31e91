package engine;

/** A task run later through DispatchRunnable kind 21; task must be a Runnable. */
public final class RunnableHolder {
    public final Object task;

    public RunnableHolder(Object task) {
        this.task = task;
    }
}
