package stream;

import java.io.InputStream;
import java.net.Socket;

/** One client connection of the stream server: its input and its socket. */
public final class ClientConnection {
    public final InputStream input;
    public final Socket socket;

    public ClientConnection(InputStream input, Socket socket) {
        this.input = input;
        this.socket = socket;
    }
}
