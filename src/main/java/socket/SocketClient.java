package socket;

/** A client that posts payloads over HTTP (a SocketSession). */
public interface SocketClient {
}
