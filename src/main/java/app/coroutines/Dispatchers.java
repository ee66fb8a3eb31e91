/*
 * Exposes two shared scheduler instances as static constants; the static block reads
 * SchedulerConfig.value before the I/O scheduler instance is assigned.
 */
package app.coroutines;

public abstract class Dispatchers {
    public static final scheduling.DefaultScheduler defaultDispatcher = scheduling.DefaultScheduler.defaultInstance;
    public static final scheduling.IoScheduler ioDispatcher;

    static {
        int configValue = SchedulerConfig.value;
        ioDispatcher = scheduling.IoScheduler.ioInstance;
    }
}
