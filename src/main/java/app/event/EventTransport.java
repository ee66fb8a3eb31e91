package app.event;

/** Sends one event on its way to the backend. */
public interface EventTransport {
    void send(StoredEvent event);
}
