package client;

/** A due reconnect attempt of the manager (DispatchRunnable kind 16). */
public final class ReconnectTask {
    public final ConnectionManager manager;

    public ReconnectTask(ConnectionManager manager) {
        this.manager = manager;
    }
}
