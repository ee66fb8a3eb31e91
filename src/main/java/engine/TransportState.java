package engine;

/** The state of a transport (socket.SocketConnection). */
public enum TransportState {
    OPENING, OPEN, CLOSED
}
