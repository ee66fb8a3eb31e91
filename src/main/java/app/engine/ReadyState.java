package app.engine;

/** The state of a polling session (app.transport.SocketSession). */
public enum ReadyState {
    OPENING, OPEN, CLOSED
}
