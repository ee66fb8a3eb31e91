// Stand-in for Volley's Response: holds the listener types a Request reports to.
package com.android.volley;

public final class Response {
    private Response() {
    }

    /** Gets the parsed reply, on the main thread. */
    public interface Listener<T> {
        void onResponse(T response);
    }

    /** Gets the failure, on the main thread. */
    public interface ErrorListener {
        void onErrorResponse(VolleyError error);
    }
}
