package socket;

import encoding.RequestBuilder;

/** An HTTP polling session on uri; newCall makes one request with the given method and body. */
public class SocketSession extends Emitter implements SocketClient {
    public final String uri;

    public SocketSession(String uri) {
        this.uri = uri;
    }

    public SocketCall newCall(RequestBuilder options) {
        return new SocketCall(this, options);
    }
}
