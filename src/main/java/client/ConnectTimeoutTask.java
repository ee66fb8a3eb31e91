package client;

/** A connect timeout (DispatchRunnable kind 15): the open attempt's socket, manager and handle. */
public final class ConnectTimeoutTask {
    /** Removes the open attempt's "open" listener. */
    public interface Handle {
        void destroy();
    }

    public final long timeout;
    public final Handle handle;
    public final EngineSocket socket;
    public final ConnectionManager manager;

    public ConnectTimeoutTask(long timeout, Handle handle, EngineSocket socket, ConnectionManager manager) {
        this.timeout = timeout;
        this.handle = handle;
        this.socket = socket;
        this.manager = manager;
    }
}
