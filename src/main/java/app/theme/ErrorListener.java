package app.theme;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/** Hands a failed checkout call to its callback. */
public final class ErrorListener implements Response.ErrorListener {
    public final JsonCallback callback;

    public ErrorListener(JsonCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        callback.onError(error);
    }
}
