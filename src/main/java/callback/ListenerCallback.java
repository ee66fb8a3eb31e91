package callback;

import java.io.Serializable;

/** Takes one message to send: a String or a byte[]. */
public interface ListenerCallback {
    void sendMessage(Serializable data);
}
