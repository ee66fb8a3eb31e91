package client;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import app.event.action.UnsubscribingAction;
import app.home.DispatchRunnable;
import concurrent.Scheduler;
import engine.PingTask;
import engine.SocketState;
import parser.Packet;
import socket.Emitter;
import socket.SocketConnection;

/**
 * An engine connection over one transport. It pings every pingInterval and closes with
 * "ping timeout" when nothing comes back within pingTimeout. Events: open, packet, pong, ping,
 * upgrade, flush, error, close (reason, error).
 */
public class EngineSocket extends Emitter {
    public static final Logger logger = Logger.getLogger(EngineSocket.class.getName());
    public final String uri;
    public SocketState state = SocketState.CLOSED;
    public long pingInterval = 25000;
    public long pingTimeout = 20000;
    public boolean upgrading;
    public SocketConnection transport;
    public final List<Packet> writeBuffer = new ArrayList<>();
    public Scheduler pingTimer;
    public Scheduler pingTimeoutTimer;

    public EngineSocket(String uri) {
        this.uri = uri;
    }

    public void open() {
        state = SocketState.OPENING;
        SocketConnection connection = new SocketConnection(uri);
        connection.on("open", args -> {
            state = SocketState.OPEN;
            emit("open");
            flush();
            setPing();
        });
        setTransport(this, connection);
        connection.open();
    }

    /** Makes transport the socket's transport: the old one is no longer listened to. */
    public static void setTransport(EngineSocket socket, SocketConnection transport) {
        if (socket.transport != null) {
            socket.transport.listeners.clear();
        }
        socket.transport = transport;
        transport.on("drain", args -> socket.flush())
                .on("packet", args -> socket.onPacket((Packet) args[0]))
                .on("error", args -> {
                    socket.emit("error", args[0]);
                    socket.onClose("transport error", (Exception) null);
                })
                .on("close", args -> socket.onClose("transport close", null));
    }

    void onPacket(Packet packet) {
        schedulePingTimeout(this, pingInterval + pingTimeout);
        if ("pong".equals(packet.type)) {
            setPing();
            emit("pong");
        }
        emit("packet", packet);
    }

    /** The next ping is written after pingInterval (DispatchRunnable kind 18). */
    void setPing() {
        if (pingTimer != null) {
            pingTimer.cancel();
        }
        pingTimer = new Scheduler(new DispatchRunnable(new PingTask(this), 18), pingInterval);
    }

    /** The socket closes with "ping timeout" unless a packet comes within timeout ms (kind 17). */
    public static void schedulePingTimeout(EngineSocket socket, long timeout) {
        if (socket.pingTimeoutTimer != null) {
            socket.pingTimeoutTimer.cancel();
        }
        socket.pingTimeoutTimer = new Scheduler(new DispatchRunnable(new PingTask(socket), 17), timeout);
    }

    /** Queues a packet; done runs once it has been written. */
    public void sendPacket(String type, Runnable done) {
        writeBuffer.add(new Packet(type, null));
        on("flush", new UnsubscribingAction(this, "flush", args -> done.run()));
        flush();
    }

    /** Writes the queued packets when the transport can take them. */
    public void flush() {
        if (state != SocketState.CLOSED && transport != null && transport.writable && !upgrading && !writeBuffer.isEmpty()) {
            Packet[] packets = writeBuffer.toArray(new Packet[0]);
            writeBuffer.clear();
            transport.send(packets);
            emit("flush");
        }
    }

    public void close() {
        onClose("forced close", null);
    }

    /** Closes once: stops the pings, closes the transport, drops the queue and emits close. */
    public void onClose(String reason, Exception error) {
        if (state == SocketState.CLOSED) {
            return;
        }
        state = SocketState.CLOSED;
        if (pingTimer != null) {
            pingTimer.cancel();
        }
        if (pingTimeoutTimer != null) {
            pingTimeoutTimer.cancel();
        }
        if (transport != null) {
            transport.listeners.clear();
            transport.close();
        }
        writeBuffer.clear();
        emit("close", reason, error);
    }
}
