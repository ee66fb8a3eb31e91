package engine;

import client.EngineSocket;
import socket.SocketConnection;

/**
 * The shared state of a transport upgrade: whether the probe failed, the cleanup of its
 * listeners and the probed transport (one-element arrays, set by the probe's callbacks).
 */
public final class UpgradeState {
    public final EngineSocket socket;
    public final boolean[] failed = {false};
    public final Runnable[] cleanup = new Runnable[1];
    public final SocketConnection[] transport = new SocketConnection[1];

    public UpgradeState(EngineSocket socket) {
        this.socket = socket;
    }
}
