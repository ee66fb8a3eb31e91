package engine;

import app.home.DispatchRunnable;
import client.EngineSocket;

/** A socket step on the event thread: kind 0 writes a ping (then "ping" is emitted), 1 closes. */
public final class SocketTask implements Runnable {
    public final EngineSocket socket;
    public final int kind;

    public SocketTask(EngineSocket socket, int kind) {
        this.socket = socket;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            socket.sendPacket("ping", new DispatchRunnable(this, 19));
        } else {
            socket.close();
        }
    }
}
