package engine;

/** The state of an engine socket (client.EngineSocket). */
public enum SocketState {
    OPENING, OPEN, CLOSED
}
