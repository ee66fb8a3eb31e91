// Stand-in for Play services' ApiException: a failed call with its status code.
package com.google.android.gms.common.api;

public class ApiException extends Exception {
    /** The status code the sign-in stand-in uses when no account came back. */
    public static final int SIGN_IN_CANCELLED = 12501;

    public final int statusCode;
    public final String statusMessage;

    public ApiException(int statusCode, String statusMessage) {
        super(statusCode + ": " + statusMessage);
        this.statusCode = statusCode;
        this.statusMessage = statusMessage;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    /** The status as text: code and message. */
    public String getStatus() {
        return "Status{statusCode=" + statusCode + ", message=" + statusMessage + "}";
    }
}
