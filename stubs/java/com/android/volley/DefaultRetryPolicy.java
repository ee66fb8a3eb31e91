// Stand-in for Volley's DefaultRetryPolicy: a timed-out attempt is retried up to maxRetries times,
// each time with the timeout grown by timeout x backoffMultiplier.
package com.android.volley;

public class DefaultRetryPolicy {
    public static final int DEFAULT_MAX_RETRIES = 1;
    public static final float DEFAULT_BACKOFF_MULT = 1f;

    public final int initialTimeoutMs;
    public final int maxRetries;
    public final float backoffMultiplier;

    public DefaultRetryPolicy(int initialTimeoutMs, int maxRetries, float backoffMultiplier) {
        this.initialTimeoutMs = initialTimeoutMs;
        this.maxRetries = maxRetries;
        this.backoffMultiplier = backoffMultiplier;
    }
}
