package callback;

import java.io.Serializable;

/** Takes one encoded payload (a String or a byte[]) and posts it. */
public interface ResultCallback {
    void postRequest(Serializable data);
}
