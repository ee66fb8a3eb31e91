package client;

import callbacks.DispatchCallback;

/** A manager step on the event thread; kind 0 opens the socket and tells callback the outcome. */
public final class ManagerTask implements Runnable {
    public final int kind;
    public final ConnectionManager manager;
    public final DispatchCallback callback;

    public ManagerTask(int kind, ConnectionManager manager, DispatchCallback callback) {
        this.kind = kind;
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void run() {
        if (kind == 0) {
            manager.open(callback);
        }
    }
}
