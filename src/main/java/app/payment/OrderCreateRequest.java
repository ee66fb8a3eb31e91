/*
 * A Volley JSON request that POSTs an order body to the gateway's order-create endpoint. Every
 * call sends the stored authorization value as a header next to a JSON content type, and responses
 * and errors go to the payment listeners.
 */
package app.payment;

import com.android.volley.toolbox.JsonObjectRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public final class OrderCreateRequest extends JsonObjectRequest {
    public final String authorization;

    public OrderCreateRequest(JSONObject jsonRequest, PaymentResponseListener listener, PaymentErrorListener errorListener, String authorization) {

        super(Method.POST, app.api.ApiClient.gatewayUrl("/payment/api/Order/Create"), jsonRequest, listener, errorListener);
        this.authorization = authorization;
    }

    @Override
    public Map getHeaders() {
        Map headers = new HashMap();
        headers.put("Content-Type", "application/json; charset=utf-8");
        return withAuthorization(headers);
    }


    private Map withAuthorization(Map headers) {
        headers.put("Authorization", authorization);
        return headers;
    }
}
