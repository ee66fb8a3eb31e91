package storage.secure;

/**
 * Serves one downloaded video file over HTTP on port 8589, so a player on the local network can
 * stream it; g() starts the server (see d4.o_2).
 */
public final class StreamSession extends d4.o_2 {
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
