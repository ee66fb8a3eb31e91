package socket;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import encoding.RequestBuilder;
import thread.EventQueue;

/** One HTTP request of a session; send emits "success" (a 2xx reply) or "error" on the event thread. */
public final class SocketCall extends Emitter {
    public final SocketSession session;
    public final RequestBuilder options;

    public SocketCall(SocketSession session, RequestBuilder options) {
        this.session = session;
        this.options = options;
    }

    /** Sends options.method with options.body (a byte[], may be null) on its own thread. */
    public void send() {
        new Thread(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(session.uri).openConnection();
                connection.setRequestMethod(options.method);
                byte[] body = options.body;
                if (body != null) {
                    connection.setDoOutput(true);
                    connection.setRequestProperty("Content-Type", "application/octet-stream");
                    try (OutputStream out = connection.getOutputStream()) {
                        out.write(body);
                    }
                }
                int code = connection.getResponseCode();
                connection.disconnect();
                EventQueue.post(() -> {
                    if (code / 100 == 2) {
                        emit("success");
                    } else {
                        emit("error", new IOException("HTTP " + code));
                    }
                });
            } catch (IOException e) {
                EventQueue.post(() -> emit("error", e));
            }
        }).start();
    }
}
