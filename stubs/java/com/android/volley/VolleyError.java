// Stand-in for Volley's VolleyError: a failed request, with the server's reply when there was one.
package com.android.volley;

public class VolleyError extends Exception {
    /** The reply, or null when no reply came (connection, timeout or parse failure). */
    public final NetworkResponse networkResponse;

    public VolleyError(NetworkResponse response, Throwable cause) {
        super(response == null ? String.valueOf(cause) : "HTTP " + response.statusCode, cause);
        this.networkResponse = response;
    }
}
