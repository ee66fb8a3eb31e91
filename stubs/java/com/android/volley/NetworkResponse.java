// Stand-in for Volley's NetworkResponse: the status code and body bytes of one reply.
package com.android.volley;

public class NetworkResponse {
    public final int statusCode;
    public final byte[] data;

    public NetworkResponse(int statusCode, byte[] data) {
        this.statusCode = statusCode;
        this.data = data;
    }
}
