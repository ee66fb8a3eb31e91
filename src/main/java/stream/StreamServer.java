package stream;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A small HTTP server on one port: start() starts it; every GET is answered with the bytes of
 * file() (honouring a "Range: bytes=from-[to]" header, so a player can seek), or 404 when there is
 * none. Stopping is the caller's: close serverSocket with closeQuietly(), then every connection in
 * connections.list.
 */
public class StreamServer {
    public static final Logger LOG = Logger.getLogger(StreamServer.class.getName());
    public final int port;
    public ServerSocket serverSocket;
    public Thread acceptThread;
    public final OpenConnections connections = new OpenConnections();

    public StreamServer(int port) {
        this.port = port;
    }

    /** The file to serve; a subclass names it (a stream session returns its download path). */
    protected String file() {
        return null;
    }

    /** Closes quietly; null is ignored. */
    public static void closeQuietly(Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (IOException ex) {
            LOG.log(Level.FINE, "Could not close", ex);
        }
    }

    /** Binds the port and accepts connections on a daemon thread, each served on its own. */
    public void start() throws IOException {
        serverSocket = new ServerSocket(port);
        acceptThread = new Thread(() -> {
            while (!serverSocket.isClosed()) {
                try {
                    Socket socket = serverSocket.accept();
                    ClientConnection client = new ClientConnection(socket.getInputStream(), socket);
                    connections.list.add(client);
                    new Thread(() -> serve(client)).start();
                } catch (IOException ex) {
                    LOG.log(Level.FINE, "Server stopped accepting", ex);
                }
            }
        });
        acceptThread.setDaemon(true);
        acceptThread.start();
    }

    void serve(ClientConnection client) {
        try (OutputStream out = client.socket.getOutputStream()) {
            BufferedReader reader = new BufferedReader(new InputStreamReader(client.input));
            String line = reader.readLine();
            long from = 0;
            long to = -1;
            while (line != null && !line.isEmpty()) {
                Matcher range = Pattern.compile("(?i)^range:\\s*bytes=(\\d+)-(\\d*)").matcher(line);
                if (range.find()) {
                    from = Long.parseLong(range.group(1));
                    to = range.group(2).isEmpty() ? -1 : Long.parseLong(range.group(2));
                }
                line = reader.readLine();
            }
            String path = file();
            if (path == null || !new File(path).isFile()) {
                out.write("HTTP/1.1 404 Not Found\r\nContent-Length: 0\r\nConnection: close\r\n\r\n".getBytes());
                return;
            }
            try (RandomAccessFile in = new RandomAccessFile(path, "r")) {
                long length = in.length();
                long end = to < 0 || to >= length ? length - 1 : to;
                boolean partial = from > 0 || to >= 0;
                out.write(((partial ? "HTTP/1.1 206 Partial Content\r\nContent-Range: bytes " + from + "-" + end + "/" + length
                        : "HTTP/1.1 200 OK") + "\r\nAccept-Ranges: bytes\r\nContent-Length: " + (end - from + 1)
                        + "\r\nConnection: close\r\n\r\n").getBytes());
                in.seek(from);
                byte[] buffer = new byte[16384];
                for (long left = end - from + 1; left > 0; ) {
                    int n = in.read(buffer, 0, (int) Math.min(buffer.length, left));
                    if (n < 0) {
                        break;
                    }
                    out.write(buffer, 0, n);
                    left -= n;
                }
            }
        } catch (IOException ex) {
            LOG.log(Level.FINE, "Connection ended", ex);
        } finally {
            closeQuietly(client.input);
            closeQuietly(client.socket);
            connections.list.remove(client);
        }
    }
}
