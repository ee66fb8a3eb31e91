package socket;


import java.util.logging.Logger;

import engine.TransportState;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import parser.Packet;
import thread.EventQueue;

/**
 * The websocket transport of an engine socket. Its events, on the event thread: open, packet,
 * error, drain (the last write is out, writable again) and close.
 */
public class SocketConnection extends Emitter {
    public static final Logger logger = Logger.getLogger(SocketConnection.class.getName());
    public final String uri;
    public TransportState readyState = TransportState.CLOSED;
    public boolean writable;
    public WebSocket webSocket;

    public SocketConnection(String uri) {
        this.uri = uri;
    }

    public void open() {
        readyState = TransportState.OPENING;
        webSocket = new OkHttpClient().newWebSocket(new Request.Builder().url(uri).build(), new WebSocketListener() {
            @Override
            public void onOpen(WebSocket socket, Response response) {
                EventQueue.post(() -> {
                    readyState = TransportState.OPEN;
                    writable = true;
                    emit("open");
                });
            }

            @Override
            public void onMessage(WebSocket socket, String text) {
                EventQueue.post(() -> emit("packet", Packet.decode(text)));
            }

            @Override
            public void onClosed(WebSocket socket, int code, String reason) {
                EventQueue.post(new CloseTask(SocketConnection.this));
            }

            @Override
            public void onFailure(WebSocket socket, Throwable error, Response response) {
                EventQueue.post(() -> emit("error", error));
            }
        });
    }

    /** Writes the packets; the completer (WriteStep) then posts the drain. */
    public void send(Packet[] packets) {
        writable = false;
        for (Packet packet : packets) {
            if (!webSocket.send(packet.encode())) {
                logger.fine("websocket closed before we could write");
            }
        }
        new WriteStep(0, null, this).run();
    }

    public void close() {
        if (webSocket != null) {
            webSocket.close(1000, "");
        }
        EventQueue.post(new CloseTask(this));
    }
}
