package app.callback;

/** Receives the encoded parts of a packet (strings and byte arrays), in sending order. */
public interface ResponseCallback {
    void onResult(Object[] data);
}
