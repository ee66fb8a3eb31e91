// Stand-in for Volley's ServerError: the server answered with an HTTP status of 400 or more.
package com.android.volley;

public class ServerError extends VolleyError {
    public ServerError(NetworkResponse response) {
        super(response, null);
    }
}
