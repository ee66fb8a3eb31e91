/*
 * Acts as a multi-purpose object whose behaviour is chosen by the integer id set in its
 * constructor, with the three untyped slots payload, extra and target holding whatever that role
 * needs. For payment replies, onSuccess parses the JSON with static parsers and forwards a typed
 * result or error to the listener in payload, tagged with the string in extra; onError forwards
 * the exception message instead. Other roles are a class-to-codec registry, a YouTube id
 * extractor, a config builder, and posting a byte body over a socket session. Two static helpers
 * size and then write optional class-file attributes, and they must agree.
 */
package app.payment;

import android.graphics.PointF;

import utils.ValueHelpers;

import common.EmptyPayload;
import com.belvotec.webseries.ui.activities.YoutubeActivity;
import com.payumoney.sdkui.ui.activities.PayUmoneyActivity;

import common.PaymentException;

import callback.ResultCallback;

import pdf.PdfIndirectReference;
import pdf.PdfName;
import pdf.PdfNumber;
import pdf.PdfString;

import app.payment.ui.ChannelController;

import app.ui.recycler.ItemClickListener;

import socket.SuccessCallback;

import socket.SocketCall;
import socket.SocketClient;
import socket.SocketErrorHandler;
import socket.SocketSession;

import encoding.RequestBuilder;

import codec.ArrayCodecs;
import codec.DateCodec;
import codec.ValueCodec;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import listener.ErrorListener;

import classfile.AttributeBuffer;
import classfile.ClassFile;

import request.PaymentRequest;

import app.theme.JsonCallback;
import app.theme.PaymentSession;


import payment.OptionsResponse;
import payment.PaymentResult;

import payment.PaymentErrorResult;
import payment.BinDetails;

import app.coroutines.PaymentRepository;

import request.ResponseListener;

import org.json.JSONException;
import org.json.JSONObject;

import app.events.CardPaymentListener;
import app.events.ChannelListener;
import app.events.ExtendedStatusListener;
import app.events.MapStatusListener;
import app.events.OptionsListener;
import scheduling.ConfigValue;

public class PaymentResponseHandler implements ResultCallback, JsonCallback, ErrorListener {
    /**
     * The caller picks the role through id and fills each slot directly; the reply cases in
     * onError and onSuccess cast payload to a listener and extra to the tag string.
     */
    public PaymentResponseHandler(Object target, Object payload, int id, Object extra) {
        this.id = id;
        this.extra = extra;
        this.payload = payload;
        this.target = target;
    }

    public PaymentResponseHandler(PaymentMethodList methodList, PaymentRequest paymentRequest, ResponseListener responseListener) {
        // Id 0 matches none of the numbered cases in onError and onSuccess, so either call takes
        // the default branch.
        this.id = 0;
        this.payload = responseListener;
        this.extra = paymentRequest;
        this.target = methodList;
    }

    public PaymentResponseHandler() {
        // Id 3 is not one of the ids the int constructor fills, so all three slots stay null.
        this(3);
    }

    /**
     * Fills the slots according to id: 7 builds a class-to-codec map, 5 makes three PointF
     * instances, and 4 puts an EmptyPayload in payload; any other id leaves every slot null.
     */
    public PaymentResponseHandler(int id) {
        this.id = id;
        if (id != 4) {
            if (id != 5) {
                if (id != 7) {
                    return;
                }
                // The map lives in payload and is sized for 100 entries; short and Short arrays
                // are registered with the same codecs as int and Integer arrays.
                this.payload = new ConcurrentHashMap(100);
                ((ConcurrentHashMap) this.payload).put(Date.class, DateCodec.INSTANCE);
                ((ConcurrentHashMap) this.payload).put(int[].class, ArrayCodecs.INT_ARRAY);
                ((ConcurrentHashMap) this.payload).put(Integer[].class, ArrayCodecs.BOXED_INT_ARRAY);
                ((ConcurrentHashMap) this.payload).put(short[].class, ArrayCodecs.INT_ARRAY);
                ((ConcurrentHashMap) this.payload).put(Short[].class, ArrayCodecs.BOXED_INT_ARRAY);
                ((ConcurrentHashMap) this.payload).put(long[].class, ArrayCodecs.LONG_ARRAY);
                ((ConcurrentHashMap) this.payload).put(Long[].class, ArrayCodecs.BOXED_LONG_ARRAY);
                ((ConcurrentHashMap) this.payload).put(byte[].class, ArrayCodecs.BYTE_ARRAY);
                ((ConcurrentHashMap) this.payload).put(Byte[].class, ArrayCodecs.BOXED_BYTE_ARRAY);
                ((ConcurrentHashMap) this.payload).put(char[].class, ArrayCodecs.CHAR_ARRAY);
                ((ConcurrentHashMap) this.payload).put(Character[].class, ArrayCodecs.BOXED_CHAR_ARRAY);
                ((ConcurrentHashMap) this.payload).put(float[].class, ArrayCodecs.FLOAT_ARRAY);
                ((ConcurrentHashMap) this.payload).put(Float[].class, ArrayCodecs.BOXED_FLOAT_ARRAY);
                ((ConcurrentHashMap) this.payload).put(double[].class, ArrayCodecs.DOUBLE_ARRAY);
                ((ConcurrentHashMap) this.payload).put(Double[].class, ArrayCodecs.BOXED_DOUBLE_ARRAY);
                ((ConcurrentHashMap) this.payload).put(boolean[].class, ArrayCodecs.BOOLEAN_ARRAY);
                ((ConcurrentHashMap) this.payload).put(Boolean[].class, ArrayCodecs.BOXED_BOOLEAN_ARRAY);
                // Both ValueCodec instances hold a reference back to this handler and get the
                // arguments 0 and 1; only the one in extra is registered for the four pdf value
                // types below.
                this.extra = new ValueCodec(this, 0);
                this.target = new ValueCodec(this, 1);
                ValueCodec valueCodec = (ValueCodec) this.extra;
                ((ConcurrentHashMap) this.payload).put(PdfName.class, valueCodec);
                ((ConcurrentHashMap) this.payload).put(PdfString.class, valueCodec);
                ((ConcurrentHashMap) this.payload).put(PdfNumber.class, valueCodec);
                ((ConcurrentHashMap) this.payload).put(PdfIndirectReference.class, valueCodec);
                return;
            }
            // Id 5 lands here; each PointF starts at (0, 0).
            this.payload = new PointF();
            this.extra = new PointF();
            this.target = new PointF();
            return;
        }
        // Id 4 lands here, and only payload is set.
        this.payload = new EmptyPayload();
    }

    /**
     * Id 6: payload holds the host-prefix pattern, and extra holds four id patterns that
     * extractVideoId tries in order, each capturing the id in group 1.
     */
    public PaymentResponseHandler(YoutubeActivity activity) {
        this.id = 6;
        this.target = activity;
        this.payload = "^(https?)?(://)?(www.)?(m.)?((youtube.com)|(youtu.be))/";
        this.extra = new String[]{"\\?vi?=([^&]*)", "watch\\?.*v=([^&]*)", "(?:embed|vi?)/([^/?]*)", "^([A-Za-z0-9\\-]*)"};
    }

    public PaymentResponseHandler(String value) {
        this.id = 8;
        this.payload = value;
    }

    /**
     * Id 15 keeps the session in target and the string "0" in extra, leaving payload null.
     */
    public PaymentResponseHandler(PaymentSession session) {
        this.id = 15;
        this.target = session;
        this.extra = "0";
        this.payload = null;
    }

    /**
     * Returns how many bytes the optional Synthetic, Signature and Deprecated attributes add,
     * registering each attribute name in the constant pool along the way. Each attribute costs a
     * 2-byte name index plus a 4-byte length, and Signature adds a 2-byte index. Example: access
     * 0x21000 with signature index 12 on version 49 gives 8 + 6 = 14, because at that version the
     * synthetic bit adds nothing.
     */
    public static int computeAttributesSize(ClassFile cF, int access, int signatureIndex) {
        int size = 0;
        // the synthetic flag is only written as an attribute before class version 49
        if ((access & 0x1000) != 0) {
            int v = cF.version;
            if (v < 49) {
                cF.addUtf8("Synthetic");
                size = size + 6;
            }
        }

        // An index of 0 means no signature, since constant pool indices start at 1.
        if (signatureIndex != 0) {
            cF.addUtf8("Signature");
            size = size + 8;
        }

        if ((access & 0x20000) != 0) {
            cF.addUtf8("Deprecated");
            size = size + 6;
        }
        return size;

    }

    /**
     * Writes the attributes in the same order and under the same conditions as
     * computeAttributesSize, so the size it reported matches the bytes that land in out; the two
     * methods must change together.
     */
    public static void putAttributes(ClassFile cF, int access, int signatureIndex, AttributeBuffer out) {
        if ((access & 0x1000) != 0) {
            int v = cF.version;
            if (v < 49) {
                out.putShort(cF.addUtf8("Synthetic"));
                // Synthetic and Deprecated carry no data, so their attribute length is 0.
                out.putInt(0);
            }
        }

        if (signatureIndex != 0) {
            out.putShort(cF.addUtf8("Signature"));
            // A length of 2 covers the single 2-byte signature index that follows.
            out.putInt(2);
            out.putShort(signatureIndex);
        }

        if ((access & 0x20000) != 0) {
            out.putShort(cF.addUtf8("Deprecated"));
            out.putInt(0);
        }
    }

    /**
     * Collects the name of every missing slot into one message, so a single exception lists all
     * absent properties. With all three slots set, it casts payload and extra to Long and target
     * to Set. Example: with only extra null, it throws "Missing required properties:
     * maxAllowedDelay".
     */
    public final ConfigValue build() {
        String str = "";
        if (this.payload == null) {
            str = str.concat(" delta");
        }
        if (this.extra == null) {
            str = str.concat(" maxAllowedDelay");
        }
        if (this.target == null) {
            str = ValueHelpers.concat(str, " flags");
        }
        if (str.isEmpty()) {
            return new ConfigValue((Long) this.payload, (Long) this.extra, (Set) this.target);
        }
        throw new IllegalStateException("Missing required properties:".concat(str));
    }


    @Override
    public final void onError(Throwable error) {
        switch (this.id) {
            case 9:
                ((PaymentListenerHolder) this.payload).onFailure(error.getMessage(), (String) this.extra);
                return;
            case 10:
                CardPaymentListener cardListener = (CardPaymentListener) this.payload;
                error.getMessage();
                ((PayUmoneyActivity) cardListener).J((String) this.extra);
                return;
            case 11:
                ((ExtendedStatusListener) this.payload).onStarted(error.getMessage(), (String) this.extra);
                return;
            case 12:
                ((MapStatusListener) this.payload).onStarted(error.getMessage(), (String) this.extra);
                return;
            case 13:
                OptionsListener optionsListener = (OptionsListener) this.payload;
                error.getMessage();
                ((PayUmoneyActivity) optionsListener).J((String) this.extra);
                return;
            default:
                ChannelListener channelListener = (ChannelListener) this.payload;
                String message = error.getMessage();
                String tag = (String) this.extra;
                ((ChannelController) channelListener).onError(message, tag);
                return;
        }
    }


    @Override
    public final void onSuccess(JSONObject object) {
        switch (this.id) {
            case 9:
                // For a missing key optString returns an empty string, not null, so only an
                // explicit "-1" status takes the error path, with the whole reply text as the
                // message.
                String status = object.optString("status");
                if (status == null || status.equals("-1")) {
                    PaymentErrorResult errorResult = new PaymentErrorResult();
                    errorResult.message = object.toString();
                    ((PaymentListenerHolder) this.payload).onError(errorResult, (String) this.extra);
                    return;
                } else {
                    // The event data is built before the amount is parsed, so the event is still
                    // logged when parsing fails below.
                    HashMap eventData = app.ui.listeners.CardColors.mapOf("EventSource", "SDK");
                    try {
                        JSONObject result = object.getJSONObject("result");
                        // An empty or literal "null" additionalCharges counts as 0. Example:
                        // amount "100.0" with additionalCharges "2.5" records Amount "102.5". If
                        // either key is absent from result, getString throws and the Amount entry
                        // is skipped.
                        double additionalCharges = result.getString("additionalCharges") == null || result.getString("additionalCharges").isEmpty() || result.getString("additionalCharges").equalsIgnoreCase("null") ? 0.0d : Double.valueOf(result.getString("additionalCharges")).doubleValue();
                        double amount = Double.valueOf(result.getString("amount")).doubleValue();
                        eventData.put("Amount", String.valueOf(amount + additionalCharges));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    PaymentRepository.logEvent(((PaymentSession) this.target).context, "PaymentSucceeded", eventData);
                    ((PaymentListenerHolder) this.payload).onSuccess((String) this.extra, object.optJSONObject("result"));
                    return;
                }
            case 10:
                try {
                    // lets the catch below name the parser's checked exception
                    if (false) {
                        throw (PaymentException) null;
                    }
                    ((PaymentSession) this.target).parser.getClass();
                    Object result = ItemClickListener.parseTransaction(object);
                    // A PaymentResult goes to G; any other result is cast to PaymentErrorResult,
                    // and J receives only the tag.
                    if (result instanceof PaymentResult) {
                        CardPaymentListener cardListener = (CardPaymentListener) this.payload;
                        PaymentResult paymentResult = (PaymentResult) result;
                        ((PayUmoneyActivity) cardListener).G(paymentResult);
                        return;
                    } else {
                        CardPaymentListener cardListener = (CardPaymentListener) this.payload;
                        PaymentErrorResult errorResult = (PaymentErrorResult) result;
                        ((PayUmoneyActivity) cardListener).J((String) this.extra);
                        return;
                    }
                } catch (PaymentException e) {
                    CardPaymentListener cardListener = (CardPaymentListener) this.payload;
                    e.getMessage();
                    ((PayUmoneyActivity) cardListener).J((String) this.extra);
                    return;
                } catch (Exception ignored) {
                    // Any exception other than PaymentException ends the call with no callback to
                    // the listener.
                    return;
                }
            case 11:
                try {
                    ((PaymentSession) this.target).parser.getClass();
                    Object result = ItemClickListener.parseStatus(object);
                    // BinDetails is the success type; any other result must be a
                    // PaymentErrorResult and is delivered through onStateChanged.
                    if (!(result instanceof BinDetails)) {
                        ((ExtendedStatusListener) this.payload).onStateChanged((PaymentErrorResult) result, (String) this.extra);
                        return;
                    } else {
                        ((ExtendedStatusListener) this.payload).onEventReceived((BinDetails) result, (String) this.extra);
                        return;
                    }
                } catch (PaymentException e) {
                    ((ExtendedStatusListener) this.payload).onStarted(e.getMessage(), (String) this.extra);
                    return;
                }
            case 12:
                try {
                    ((PaymentSession) this.target).parser.getClass();
                    HashMap responseMap = ItemClickListener.parseStatusMap(object);
                    // A non-null map is the success case; on null, an error result is built from
                    // whichever of status, message, errorCode and responseCode the reply contains.
                    if (responseMap != null) {
                        ((MapStatusListener) this.payload).onDataLoaded(responseMap);
                        return;
                    }
                    PaymentErrorResult errorResult = new PaymentErrorResult();
                    if (object.has("status")) {
                        errorResult.status = object.getString("status");
                    }
                    if (object.has("message")) {
                        errorResult.message = object.getString("message");
                    }
                    if (object.has("errorCode")) {
                        errorResult.errorCode = object.getString("errorCode");
                    }
                    if (object.has("responseCode")) {
                        // responseCode is read after errorCode, so when the reply has both,
                        // responseCode ends up in the errorCode field.
                        errorResult.errorCode = object.getString("responseCode");
                    }
                    ((MapStatusListener) this.payload).onStateChanged(errorResult, (String) this.extra);
                    return;
                } catch (JSONException e) {
                    ((MapStatusListener) this.payload).onStarted(e.getMessage(), (String) this.extra);
                    return;
                } catch (PaymentException e) {
                    ((MapStatusListener) this.payload).onStarted(e.getMessage(), (String) this.extra);
                    return;
                }
            case 13:
                try {
                    ((PaymentSession) this.target).parser.getClass();
                    Object result = ItemClickListener.parseOptions(object);
                    if (result instanceof OptionsResponse) {
                        OptionsListener optionsListener = (OptionsListener) this.payload;
                        object.toString();
                        optionsListener.getClass();
                        OptionsListener activityListener = (OptionsListener) this.payload;
                        OptionsResponse optionsResponse = (OptionsResponse) result;
                        PayUmoneyActivity payUmoneyActivity = (PayUmoneyActivity) activityListener;
                        if (payUmoneyActivity.isFinishing()) {
                            return;
                        } else {
                            payUmoneyActivity.getClass();
                        }
                    } else {
                        OptionsListener optionsListener = (OptionsListener) this.payload;
                        PaymentErrorResult errorResult = (PaymentErrorResult) result;
                        ((PayUmoneyActivity) optionsListener).J((String) this.extra);
                        return;
                    }
                } catch (PaymentException e) {
                    OptionsListener optionsListener = (OptionsListener) this.payload;
                    e.getMessage();
                    ((PayUmoneyActivity) optionsListener).J((String) this.extra);
                    return;
                }
                throw null;
            default:
                try {
                    if (object != null) {
                        ChannelListener channelListener = (ChannelListener) this.payload;
                        object.toString();
                        channelListener.getClass();
                    }
                    ((PaymentSession) this.target).parser.getClass();
                    Object result = ItemClickListener.parseChannels(object);
                    // parseChannels yields an OptionsResponse on success; any other result is
                    // handed to the controller's onFailure as a PaymentErrorResult.
                    if (!(result instanceof OptionsResponse)) {
                        ChannelListener channelListener = (ChannelListener) this.payload;
                        PaymentErrorResult errorResult = (PaymentErrorResult) result;
                        ((ChannelController) channelListener).onFailure(errorResult, (String) this.extra);
                        return;
                    }
                    ChannelListener channelListener = (ChannelListener) this.payload;
                    OptionsResponse optionsResponse = (OptionsResponse) result;
                    ChannelController channelController = (ChannelController) channelListener;
                    channelController.getClass();
                    ArrayList items = optionsResponse.items;
                    // Only a non-empty item list replaces the controller's items, so an empty
                    // reply keeps the previous list.
                    if (items != null && !items.isEmpty()) {
                        channelController.items = optionsResponse.items;
                        channelController.getClass();
                    }
                    // never true
                    if ((optionsResponse.details != null) && 0 != 0) {
                        channelController.getClass();
                        return;
                    }
                } catch (PaymentException e) {
                    ChannelListener channelListener = (ChannelListener) this.payload;
                    String message = e.getMessage();
                    ((ChannelController) channelListener).onError(message, (String) this.extra);
                    return;
                }
                throw null;
        }
    }

    public final String extractVideoId(String input) {
        Matcher matcher = Pattern.compile("^(https?)?(://)?(www.)?(m.)?((youtube.com)|(youtu.be))/").matcher(input);
        if (matcher.find()) {
            String strGroup = matcher.group();
            input = input.replace(strGroup, "");
        }
        // Needs extra to be the pattern array set by the YouTube constructor; in any other role
        // this cast fails.
        for (String patterns : (String[]) this.extra) {
            Matcher matcher2 = Pattern.compile(patterns).matcher(input);
            if (matcher2.find()) {
                return matcher2.group(1);
            }
        }
        return null;
    }

    @Override
    public final void postRequest(Serializable serializable) {
        byte[] requestData = (byte[]) serializable;
        SocketClient socketClient = (SocketClient) this.payload;
        Runnable runnable = (Runnable) this.extra;
        SocketSession socketSession = (SocketSession) socketClient;
        socketSession.getClass();
        RequestBuilder requestBuilder = new RequestBuilder(0);
        requestBuilder.method = "POST";
        requestBuilder.body = requestData;
        SocketCall socketCall = socketSession.newCall(requestBuilder);
        socketCall.on("success", new SuccessCallback(runnable, 2));
        socketCall.on("error", new SocketErrorHandler(socketSession, 2));
        socketCall.send();
    }

    /**
     * These slots have no fixed meaning: each method casts them to the types its role expects, so
     * slots filled for one role cannot be used by another.
     */
    public Object extra;
    public Object payload;
    public Object target;
    /**
     * Picks the branch taken in onError and onSuccess and, in the int constructor, which slots get
     * filled.
     */
    public int id;
}
