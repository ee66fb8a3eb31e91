package d4;

import java.io.InputStream;
import java.net.Socket;

/** One client connection of the stream server: its input and its socket. */
public final class a_2 {
    public final InputStream a;
    public final Socket b;

    public a_2(InputStream a, Socket b) {
        this.a = a;
        this.b = b;
    }
}
