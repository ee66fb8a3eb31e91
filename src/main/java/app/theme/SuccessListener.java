package app.theme;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

/** Hands a checkout reply to its callback as JSON; a body that is no JSON object is an error. */
public final class SuccessListener implements Response.Listener<String> {
    public final JsonCallback callback;

    public SuccessListener(JsonCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(String response) {
        JSONObject json;
        try {
            json = new JSONObject(response);
        } catch (JSONException e) {
            callback.onError(e);
            return;
        }
        callback.onSuccess(json);
    }
}
