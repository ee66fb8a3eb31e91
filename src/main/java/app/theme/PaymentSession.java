package app.theme;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

import java.util.HashMap;
import java.util.Map;

import app.ui.recycler.ItemClickListener;

/**
 * The checkout session of the card, wallet and OTP screens: one per process, it sends their calls
 * to the gateway host (the setting gateway_base_url) and keeps the user's checkout login.
 */
public class PaymentSession {
    public static PaymentSession instance;
    /** The payment the last add-payment call created. */
    public static String paymentId;
    public Context context;
    /** Reads the replies into result objects. */
    public final ItemClickListener parser = new ItemClickListener(19, 0);
    /** Set when the user has logged in to the checkout; then accessToken and currentUser are too. */
    public boolean ready;
    public String accessToken;
    public String currentUser;
    private RequestQueue queue;

    public static synchronized PaymentSession getInstance(Context context) {
        if (instance == null) {
            instance = new PaymentSession();
        }
        if (instance.context == null) {
            instance.context = context.getApplicationContext();
        }
        return instance;
    }

    /** "?a=1&b=2", values URL-encoded and null as empty; "" for no entries. */
    public static String toQueryString(HashMap<String, String> params) {
        StringBuilder query = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            query.append(query.length() == 0 ? '?' : '&').append(entry.getKey()).append('=')
                    .append(entry.getValue() == null ? "" : Uri.encode(entry.getValue()));
        }
        return query.toString();
    }

    /** Adds what every checkout event carries: the payment, the user and the login type. */
    public static void addCommonParams(PaymentSession session, String loginType, HashMap event) {
        event.put("PaymentId", paymentId);
        event.put("User", session.currentUser);
        event.put("LoginType", loginType);
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getCurrentUser() {
        return currentUser;
    }

    /** The request queue; null until the first call. */
    public RequestQueue getConnection() {
        return queue;
    }

    /**
     * Sends a call to path on the checkout host: method 0 GET (parameters in the path), 1 POST
     * (params form-encoded). The reply goes to callback as JSON.
     */
    public void post(String path, HashMap params, JsonCallback callback, int method) {
        if (queue == null) {
            queue = Volley.newRequestQueue(context);
        }
        queue.add(new SessionStringRequest(this, method, app.api.ApiClient.gatewayUrl(path), new SuccessListener(callback),
                new ErrorListener(callback), params == null ? new HashMap<>() : params));
    }

    /**
     * The web payment page (DispatchRunnable kind 3) is done with its post data: the page closes;
     * the outcome reaches the checkout through the gateway's reply, not through the page.
     */
    public void process(String postData, Activity page) {
        page.finish();
    }
}
