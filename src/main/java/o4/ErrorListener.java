package o4;

/** Told that a request failed. */
public interface ErrorListener {
    void onError(Throwable error);
}
