package socket;

import app.home.DispatchRunnable;

/** Closes a transport once, on the event thread: DispatchRunnable kind 22 marks it closed. */
public final class CloseTask implements Runnable {
    public final SocketConnection connection;

    public CloseTask(SocketConnection connection) {
        this.connection = connection;
    }

    @Override
    public void run() {
        if (connection.readyState != engine.TransportState.CLOSED) {
            new DispatchRunnable(this, 22).run();
        }
    }
}
