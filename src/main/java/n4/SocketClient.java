package n4;

/** A client that posts payloads over HTTP (a n4.SocketSession). */
public interface SocketClient {
}
