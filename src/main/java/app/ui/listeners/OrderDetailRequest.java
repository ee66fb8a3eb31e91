/*
 * Builds a Volley JSON POST to the gateway's order detail path and adds a JSON content type and an
 * Authorization header to each request.
 */
package app.ui.listeners;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public final class OrderDetailRequest extends JsonObjectRequest {
	public final String authToken;
	public OrderDetailRequest(JSONObject JObject, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener, String authToken) {
		super(Request.Method.POST, app.api.ApiClient.gatewayUrl("/payment/api/Order/Detail"), JObject, listener, errorListener);
		this.authToken = authToken;
	}
	@Override
	public final Map getHeaders() {
		HashMap headers = CardColors.mapOf("Content-Type", "application/json; charset=utf-8");
		// authToken is sent as given, with no scheme prefix added, so callers must pass the full
		// header value.
		headers.put("Authorization", authToken);
		return headers;
	}
}
