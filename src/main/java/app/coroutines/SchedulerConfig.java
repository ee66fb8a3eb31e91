package app.coroutines;

/** Threads of the I/O pool: 64, or the number of processors if that is more. */
public abstract class SchedulerConfig {
    public static final int value = Math.max(64, Runtime.getRuntime().availableProcessors());
}
