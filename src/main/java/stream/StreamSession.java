package stream;

/**
 * Serves one downloaded video file over HTTP on port 8589, so a player on the local network can
 * stream it; start() starts the server (see StreamServer).
 */
public final class StreamSession extends StreamServer {
    public static final int PORT = 8589;
    public final String path;

    public StreamSession(String path) {
        super(PORT);
        this.path = path;
    }

    @Override
    protected String file() {
        return path;
    }
}
