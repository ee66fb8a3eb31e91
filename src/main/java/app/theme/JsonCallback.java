/*
 * Callback contract delivering either a failure or a parsed JSON response.
 */
package app.theme;

import org.json.JSONObject;

public interface JsonCallback {
    void onError(Throwable volleyError);
    void onSuccess(JSONObject response);
}
