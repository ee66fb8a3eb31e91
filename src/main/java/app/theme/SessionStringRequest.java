/*
 * Builds Volley string requests that carry session tracking, device description and authorization
 * headers for a payment session. The headers are assembled in layers: caller extras first, then
 * session headers, then fixed SDK headers, then auth, so a later layer wins on a key clash.
 * Session state is kept in default shared preferences: an id, its last-use time, and a last-send
 * time that throttles the updateSession flag. The access token on the session selects both the
 * content type and whether a bearer Authorization header is sent.
 */
package app.theme;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import config.ConfigUtils;
import utils.DeviceIdProvider;

import org.json.JSONException;
import org.json.JSONObject;

public final class SessionStringRequest extends StringRequest {
    public final Map<String, String> extraHeaders;
    public final PaymentSession settings;
    public final Map<String, String> params;

    /**
     * The params map is kept by reference rather than copied, and getParams may add entries to it;
     * the extra-header map starts as null.
     */
    public SessionStringRequest(PaymentSession settings, int method, String url, SuccessListener responseListener, ErrorListener errorListener, HashMap<String, String> params) {
        super(method, url, responseListener, errorListener);
        this.settings = settings;
        this.params = params;
        this.extraHeaders = null;
    }

    @Override
    public final String getBodyContentType() {
        // Without a token the body is declared form-encoded; with one, Volley's default content
        // type is used.
        String accessToken = this.settings.getAccessToken();
        if (accessToken == null) {
            return "application/x-www-form-urlencoded";
        }
        return super.getBodyContentType();
    }

    @Override
    public final Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();

        // Apply extra headers
        if (extraHeaders != null && !extraHeaders.isEmpty()) {
            headers.putAll(extraHeaders);
        }

        // Apply session headers
        Map<String, String> sessionHeaders = new HashMap<>();
        Context context = this.settings.context;
        String sessionId;
        // Locking on the provider class makes the read-check-write of the stored session id atomic
        // among callers that lock the same class.
        synchronized (DeviceIdProvider.class) {
            if (context == null) {
                // With no context the cookie header is sent empty and no timestamps are touched.
                sessionId = "";
            } else {
                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
                // A new session id is generated once the last one is older than 30 minutes
                if ((prefs != null ? prefs.getLong("timestamp", 0L) : 0L)
                        + 1800000L < System.currentTimeMillis()) {
                    sessionId = DeviceIdProvider.getDeviceId(context) + "_" + context.getPackageName() + "_" + System.currentTimeMillis();
                    SharedPreferences writePrefs = PreferenceManager.getDefaultSharedPreferences(context);
                    if (writePrefs != null && !TextUtils.isEmpty("session_id")) {
                        SharedPreferences.Editor editor = writePrefs.edit();
                        editor.putString("session_id", sessionId);
                        editor.commit();
                    }
                } else {
                    SharedPreferences readPrefs = PreferenceManager.getDefaultSharedPreferences(context);
                    sessionId = null;
                    if (readPrefs != null) {
                        sessionId = readPrefs.getString("session_id", null);
                    }
                    // Even inside the 30-minute window, an absent or empty stored id forces a
                    // fresh one.
                    if (TextUtils.isEmpty(sessionId)) {
                        sessionId = DeviceIdProvider.getDeviceId(context) + "_" + context.getPackageName() + "_" + System.currentTimeMillis();
                        SharedPreferences writePrefs = PreferenceManager.getDefaultSharedPreferences(context);
                        if (writePrefs != null && !TextUtils.isEmpty("session_id")) {
                            SharedPreferences.Editor editor = writePrefs.edit();
                            editor.putString("session_id", sessionId);
                            editor.commit();
                        }
                    }
                }
                // The timestamp is refreshed on every call, so the 30 minutes count from the last
                // request, not from session creation: calls at minute 0, 20 and 45 share one id,
                // while a next call at minute 76 gets a new one.
                DeviceIdProvider.putLong(context, "timestamp", System.currentTimeMillis());
            }
        }
        sessionHeaders.put("UserSessionCookie", sessionId);

        // Describe the device to the server
        Context propertiesContext = this.settings.context;
        String browserProperties = "";
        JSONObject properties = new JSONObject();
        boolean updateSession = false;
        try {
            properties.put("screenWidth", propertiesContext.getResources().getDisplayMetrics().widthPixels);
            properties.put("screenHeight", propertiesContext.getResources().getDisplayMetrics().heightPixels);
            NetworkInfo activeNetworkInfo = ((ConnectivityManager) propertiesContext.getSystemService(Context.CONNECTIVITY_SERVICE))
                    .getActiveNetworkInfo();
            properties.put("wifi",
                    activeNetworkInfo != null && activeNetworkInfo.isConnected() && activeNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI);
            properties.put("hasNFC", propertiesContext.getPackageManager().hasSystemFeature(PackageManager.FEATURE_NFC));
            properties.put("hasTelephone", propertiesContext.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEPHONY));
            properties.put("deviceId", DeviceIdProvider.getDeviceId(propertiesContext));
            String manufacturer = Build.MANUFACTURER;
            String model = Build.MODEL;
            // When the model already begins with the manufacturer it stands alone, otherwise the
            // name becomes capitalized manufacturer, a colon, then the model.
            properties.put("deviceName", model != null && model.startsWith(manufacturer)
                    ? DeviceIdProvider.capitalize(model)
                    : DeviceIdProvider.capitalize(manufacturer) + ":" + model);
            properties.put("os", "Android");
            properties.put("osVersion", "" + Build.VERSION.RELEASE);
            properties.put("brVersion", "Payumoney APP");
            browserProperties = properties.toString();
        } catch (JSONException e) {}
        sessionHeaders.put("customBrowserProperty", browserProperties);
        sessionHeaders.put("UserSessionCookiePageUrl", ConfigUtils.getString(this.settings.context, "UserSessionCookiePageUrl"));

        // Ask the server to refresh the session at most every 10 minutes
        Context sendContext = this.settings.context;
        if (sendContext != null) {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(sendContext);
            // A last-send time of 0 by default means the first request ever carries updateSession;
            // after that it is sent at most once per 10 minutes, and the time is stored before the
            // header is added.
            if ((prefs != null ? prefs.getLong("last_send_timestamp", 0L) : 0L)
                    + 600000L < System.currentTimeMillis()) {
                DeviceIdProvider.putLong(sendContext, "last_send_timestamp", System.currentTimeMillis());
                updateSession = true;
            }
        }
        if (updateSession) {
            sessionHeaders.put("updateSession", "1");
        }
        headers.putAll(sessionHeaders);

        // Apply general headers
        headers.put("User-Agent", "PayUMoneyAndroidSDK");
        headers.put("x-payumoney-sdk-ver", "7.6.0");
        String str = DeviceIdProvider.pnpVersion;
        if (str != null) headers.put("x-payumoney-pnp-ver", str);

        // Apply authorization if available
        String accessToken = this.settings.getAccessToken();
        if (accessToken != null) {
            // A token switches the request to bearer authorization; without one only a wildcard
            // Accept header is added.
            headers.put("Authorization", "Bearer " + accessToken);
        } else {
            headers.put("Accept", "*/*;");
        }
        return headers;
    }

    @Override
    public final Map<String, String> getParams() {
        // When the flag is on, the constructor's map itself gains isMobile=1 and a client_id key,
        // so repeated calls overwrite the same two entries.
        if (FeatureFlags.enabled) {
            PaymentSession paymentSession = PaymentSession.instance;
            this.params.put("client_id", null);
            this.params.put("isMobile", "1");
        }
        return this.params;
    }
}
