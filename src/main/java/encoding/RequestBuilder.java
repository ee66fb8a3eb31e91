/*
 * Mutable builder for EventInternal that also serves as the JSON callback for a login request. Its
 * Object-typed fields change meaning with the constructor. After RequestBuilder(int) they hold the
 * event parts that build checks and copies. After the ItemClickListener constructor, the callbacks
 * read them as a PaymentSession, a MarkerListener, a PaymentHolder and strings. Each method casts
 * the fields to the types its role needs, so call only the methods that match how the instance was
 * set up.
 */
package encoding;

import com.android.volley.ServerError;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

import app.coroutines.PaymentRepository;
import app.events.MarkerListener;
import app.payment.PaymentHolder;
import app.theme.JsonCallback;
import app.theme.PaymentSession;
import app.ui.recycler.ItemClickListener;
import cardform.OtpDialogFragment;
import loginmodel.LoginResult;
import metadata.MetadataSource;
import utils.ValueHelpers;

public final class RequestBuilder implements JsonCallback {
    public Object uptimeMillis;
    /**
     * In the builder role this is the metadata Map, which build and putMetadata both require; the
     * callbacks read it as the PaymentSession.
     */
    public Object autoMetadata;
    public String transportName;
    public Object code;
    public Object encodedPayload;
    public Object eventMillis;
    /** HTTP method and body of a polling request (PaymentResponseHandler.postRequest). */
    public String method;
    public byte[] body;

    /**
     * Sets up the callback role with two empty concurrent maps, three resource path strings and a
     * MetadataSource built from the listener.
     */
    public RequestBuilder(ItemClickListener itemClickListener) {
        this.uptimeMillis = new ConcurrentHashMap();
        this.autoMetadata = new ConcurrentHashMap();
        this.transportName = "/io/michaelrocks/libphonenumber/android/data/PhoneNumberMetadataProto";
        this.code = "/io/michaelrocks/libphonenumber/android/data/PhoneNumberAlternateFormatsProto";
        this.encodedPayload = "/io/michaelrocks/libphonenumber/android/data/ShortNumberMetadataProto";
        this.eventMillis = new MetadataSource(itemClickListener);
    }

    /**
     * Goes through getAutoMetadata, so it throws IllegalStateException until autoMetadata has been
     * assigned, which ResponseHandler.send does first.
     */
    public final void putMetadata(String key, String value) {
        getAutoMetadata().put(key, value);
    }

    /**
     * Collects every missing required property before throwing, so one message names them all;
     * code is optional and is never checked.
     */
    public final EventInternal build() {
        String missing = this.transportName == null ? " transportName" : "";
        if (((EncodedPayload) this.encodedPayload) == null) {
            // Example: with transportName and encodedPayload both null, missing becomes "
            // transportName encodedPayload", and the exception reads "Missing required properties:
            // transportName encodedPayload".
            missing = missing.concat(" encodedPayload");
        }
        if (((Long) this.eventMillis) == null) {
            missing = ValueHelpers.concat(missing, " eventMillis");
        }
        if (((Long) this.uptimeMillis) == null) {
            missing = ValueHelpers.concat(missing, " uptimeMillis");
        }
        if (((Map) this.autoMetadata) == null) {
            missing = ValueHelpers.concat(missing, " autoMetadata");
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:".concat(missing));
        }
        // The metadata map is passed on without a copy, so later changes made through this builder
        // show in the built event.
        return new EventInternal(this.transportName, (Integer) this.code, (EncodedPayload) this.encodedPayload, ((Long) this.eventMillis).longValue(), ((Long) this.uptimeMillis).longValue(), (Map) this.autoMetadata);
    }

    public final Map getAutoMetadata() {
        Object result = this.autoMetadata;
        if (((Map) this.autoMetadata) == null) {
            throw new IllegalStateException("Property \"autoMetadata\" has not been set");
        }
        return (Map) result;
    }

    @Override
    public final void onSuccess(JSONObject object) {
        // Any exception raised below, including from parseResponse or the event logging, is caught
        // and reported through the MarkerListener held in encodedPayload, with eventMillis as its
        // second argument.
        try {
            new ItemClickListener(19, 0);
            // A LoginResult with a non-null access_token logs LoginSucceeded, with IdValue taken
            // from transportName plus the session's common parameters; any other response logs
            // LoginFailed.
            if (ItemClickListener.parseResponse(object) instanceof LoginResult) {
                if (object.has("access_token") && !object.isNull("access_token")) {
                    HashMap event2 = new HashMap();
                    event2.put("IdValue", this.transportName);
                    PaymentSession.addCommonParams((PaymentSession) this.autoMetadata, (String) this.code, event2);
                    PaymentRepository.logEvent(((PaymentSession) this.autoMetadata).context, "LoginSucceeded", event2);
                    return;
                }
                HashMap event3 = new HashMap();
                event3.put("IdValue", this.transportName);
                PaymentSession.addCommonParams((PaymentSession) this.autoMetadata, (String) this.code, event3);
                PaymentRepository.logEvent(((PaymentSession) this.autoMetadata).context, "LoginFailed", event3);
                throw null;
            }
            HashMap event4 = new HashMap();
            event4.put("IdValue", this.transportName);
            PaymentSession.addCommonParams((PaymentSession) this.autoMetadata, (String) this.code, event4);
            PaymentRepository.logEvent(((PaymentSession) this.autoMetadata).context, "LoginFailed", event4);
            throw null;
        } catch (Exception e) {
            ((MarkerListener) this.encodedPayload).onStarted(e.getMessage(), (String) this.eventMillis);
            PaymentHolder holder = (PaymentHolder) this.uptimeMillis;
            if (holder != null) {
                e.getMessage();
                ((OtpDialogFragment) holder.first).getClass();
                throw null;
            }
        }
    }

    public final void setEncodedPayload(EncodedPayload encodedPayload) {
        if (encodedPayload == null) {
            throw new NullPointerException("Null encodedPayload");
        }
        this.encodedPayload = encodedPayload;
    }

    public final void setTransportName(String transportName) {
        if (transportName == null) {
            throw new NullPointerException("Null transportName");
        }
        this.transportName = transportName;
    }

    @Override
    public final void onError(Throwable throwable) {
        try {
            // Only a ServerError carries a response body here. Any other Throwable fails this
            // cast, and that failure or a body that is not JSON lands in the empty catch and falls
            // through to the generic report below.
            JSONObject event2 = new JSONObject(new String(((ServerError) throwable).networkResponse.data, "UTF-8"));
            if (event2.has("error_description") && event2.getString("error_description") != null) {
                Object holder = this.uptimeMillis;
                if (((PaymentHolder) this.uptimeMillis) != null) {
                    PaymentHolder holder2 = (PaymentHolder) holder;
                    event2.getString("error_description");
                    ((OtpDialogFragment) holder2.first).getClass();
                    throw null;
                }
                // When there is an error_description but no PaymentHolder, the error is dropped
                // and the MarkerListener is not told.
                return;
            }
        } catch (Exception e) {
        }
        ((MarkerListener) this.encodedPayload).onStarted(throwable.getMessage(), (String) this.eventMillis);
        PaymentHolder holder3 = (PaymentHolder) this.uptimeMillis;
        if (holder3 != null) {
            throwable.toString();
            ((OtpDialogFragment) holder3.first).getClass();
            throw null;
        }
    }

    /**
     * Leaves every field null; callers then set the event parts and call build.
     */
    public RequestBuilder(int unused) {
    }
}
