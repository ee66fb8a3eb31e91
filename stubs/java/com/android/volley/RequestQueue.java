// Stand-in for Volley's RequestQueue: sends each added request through its HurlStack on a
// background thread and delivers the parsed reply, or the error, to the request's listeners on the
// main thread. A status of 400 or more is a ServerError.
package com.android.volley;

import android.os.Handler;
import android.os.Looper;

import com.android.volley.toolbox.HurlStack;

import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class RequestQueue {
    private static final ExecutorService POOL = Executors.newFixedThreadPool(4, r -> {
        Thread thread = new Thread(r, "volley-network");
        thread.setDaemon(true);
        return thread;
    });

    public final HurlStack stack;

    public RequestQueue(HurlStack stack) {
        this.stack = stack;
    }

    public <T> Request<T> add(Request<T> request) {
        POOL.execute(() -> deliver(request, send(request)));
        return request;
    }

    /** The parsed result, or the VolleyError to report. */
    private <T> Object send(Request<T> request) {
        int timeout = request.retryPolicy.initialTimeoutMs;
        for (int attempt = 0; ; attempt++) {
            try {
                NetworkResponse response = stack.performRequest(request, timeout);
                if (response.statusCode >= 400) return new ServerError(response);
                return request.parse(new String(response.data, StandardCharsets.UTF_8));
            } catch (SocketTimeoutException e) {
                if (attempt >= request.retryPolicy.maxRetries) return new VolleyError(null, e);
                timeout += (int) (timeout * request.retryPolicy.backoffMultiplier);
            } catch (Exception e) {
                return new VolleyError(null, e);
            }
        }
    }

    @SuppressWarnings("unchecked")
    private <T> void deliver(Request<T> request, Object outcome) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (outcome instanceof VolleyError) {
                if (request.errorListener != null) request.errorListener.onErrorResponse((VolleyError) outcome);
            } else if (request.listener != null) {
                request.listener.onResponse((T) outcome);
            }
        });
    }
}
