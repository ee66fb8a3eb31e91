package engine;

import client.EngineSocket;

/** The socket of a ping timer: DispatchRunnable kind 18 writes the ping, kind 17 is its timeout. */
public final class PingTask {
    public final EngineSocket socket;

    public PingTask(EngineSocket socket) {
        this.socket = socket;
    }
}
