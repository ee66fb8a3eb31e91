/*
 * Plays three roles over five Object fields whose meaning depends on the caller. The five-string
 * constructor makes a payment response record, which toString prints. The transport constructor
 * takes a context, name, encoding, payload transformer and runtime. The JSON callback for a
 * payment request reads the fields as a PaymentOption, a PaymentListenerHolder, a PaymentSession
 * and strings. As a transport, send turns a stored event into an EventInternal and hands it to the
 * runtime's scheduler. mode records which constructor ran, and only toString consults it.
 */
package encoding;

import java.util.HashMap;

import org.json.JSONObject;

import app.event.Encoding;
import app.event.EventTransport;
import app.event.PayloadTransformer;
import app.event.Priority;
import app.event.StoredEvent;
import app.payment.PaymentHolder;
import app.payment.PaymentResponseHandler;
import app.theme.JsonCallback;
import app.theme.PaymentSession;
import app.ui.recycler.ItemClickListener;
import checkout.PaymentOption;
import config.ConfigUtils;
import app.payment.PaymentListenerHolder;
import scheduling.EventScheduler;
import scheduling.ResponseUiTask;
import timing.Clock;

public final class ResponseHandler implements EventTransport, JsonCallback {
    /**
     * 4 for the five-string constructor, 1 for the transport constructor, and otherwise the value
     * passed in.
     */
    public final int mode;
    public Object transactionId;
    public Object responseCode;
    public Object approvalRefNo;
    public Object status;
    public Object transactionRefId;

    public ResponseHandler(String transactionId, String responseCode, String approvalRefNo, String status, String transactionRefId) {
        this.mode = 4;
        this.transactionId = transactionId;
        this.responseCode = responseCode;
        this.approvalRefNo = approvalRefNo;
        this.status = status;
        this.transactionRefId = transactionRefId;
    }

    /**
     * Needs the transport-role fields: responseCode as a TransportContextImpl, approvalRefNo as a
     * TransportRuntime, status as a PayloadTransformer, transactionRefId as an Encoding and
     * transactionId as the transport name.
     */
    public final void send(StoredEvent event) {
        ScheduleCallback completion = new ScheduleCallback(11);
        TransportRuntimeBase runtime = (TransportRuntimeBase) this.approvalRefNo;
        // A blank handler holds each field while it is null-checked and copied, so a missing field
        // fails with a named NullPointerException before anything is scheduled.
        ResponseHandler builder = new ResponseHandler(0);
        TransportContextBase transportContext = (TransportContextBase) this.responseCode;
        if (transportContext == null) {
            throw new NullPointerException("Null transportContext");
        }
        builder.responseCode = transportContext;
        if (event == null) {
            throw new NullPointerException("Null event");
        }
        builder.approvalRefNo = event;
        String transactionIdValue = (String) this.transactionId;
        if (transactionIdValue == null) {
            throw new NullPointerException("Null transportName");
        }
        builder.transactionId = transactionIdValue;
        PayloadTransformer transformer = (PayloadTransformer) this.status;
        if (transformer == null) {
            throw new NullPointerException("Null transformer");
        }
        builder.status = transformer;
        Encoding encoding = (Encoding) this.transactionRefId;
        if (encoding == null) {
            throw new NullPointerException("Null encoding");
        }
        builder.transactionRefId = encoding;
        if (!"".isEmpty()) {
            throw new IllegalStateException("Missing required properties:".concat(""));
        }
        TransportContextBase context = (TransportContextBase) builder.responseCode;
        String transportName = (String) builder.transactionId;
        StoredEvent storedEvent = (StoredEvent) builder.approvalRefNo;
        PayloadTransformer builtTransformer = (PayloadTransformer) builder.status;
        Encoding encodingValue = (Encoding) builder.transactionRefId;
        TransportRuntime wrapper = (TransportRuntime) runtime;
        // Calling getClass acts as a null check, throwing NullPointerException for a null runtime.
        wrapper.getClass();
        Priority priority = storedEvent.priority;
        context.getClass();
        // The scheduled context keeps the stored backend name and extras but takes its priority
        // from the event, so one transport can schedule events at different priorities.
        TransportContextBuilder builder2 = TransportContextBase.builder();
        TransportContextImpl transportContextImpl = (TransportContextImpl) context;
        builder2.setBackendName(transportContextImpl.backendName);
        builder2.setPriority(priority);
        builder2.extras = transportContextImpl.extras;
        TransportContextImpl transportContextImpl1 = builder2.build();
        RequestBuilder requestBuilder = new RequestBuilder(0);
        // build rejects a null metadata map, so an empty one is set first.
        requestBuilder.autoMetadata = new HashMap();
        // Both timestamps are read from the runtime's two clocks when send runs, not taken from
        // the stored event.
        requestBuilder.eventMillis = Long.valueOf(((Clock) wrapper.eventClock).getTime());
        requestBuilder.uptimeMillis = Long.valueOf(((Clock) wrapper.uptimeClock).getTime());
        requestBuilder.setTransportName(transportName);
        // The transformer turns the event payload into bytes, which are paired with the encoding;
        // a transformer that returns another type fails this cast.
        requestBuilder.setEncodedPayload(new EncodedPayload(encodingValue, (byte[]) builtTransformer.apply(storedEvent.payload)));
        requestBuilder.code = storedEvent.code;
        EventInternal eventInternal = requestBuilder.build();
        EventScheduler taskExecutor = (EventScheduler) wrapper.scheduler;
        taskExecutor.getClass();
        // The context, the completion callback and the built event are bundled into a
        // ResponseUiTask, which is passed to the scheduler's executor.
        ResponseUiTask responseUiTask = new ResponseUiTask(0, taskExecutor, transportContextImpl1, completion, eventInternal);
        taskExecutor.executor.execute(responseUiTask);
    }

    @Override
    public final void onSuccess(JSONObject object) {
        try {
            PaymentSession session = PaymentSession.instance;
            ConfigUtils.log("p", object.toString());
            // Points and wallet payments need a second call. Status 0 posts the transaction id as
            // paymentId to /payment/app/postPayment, with the listener and status string passed to
            // a new PaymentResponseHandler.
            if (((PaymentOption) this.responseCode).type.equals("points") || ((PaymentOption) this.responseCode).type.equals("wallet")) {
                if (object.has("status") && object.getInt("status") == 0) {
                    PaymentSession paymentSession = (PaymentSession) this.transactionRefId;
                    String transactionIdValue = (String) this.transactionId;
                    PaymentListenerHolder listener = (PaymentListenerHolder) this.approvalRefNo;
                    String statusValue = (String) this.status;
                    paymentSession.getClass();
                    HashMap map = new HashMap();
                    map.put("paymentId", transactionIdValue);
                    paymentSession.post("/payment/app/postPayment", map, new PaymentResponseHandler(paymentSession, listener, 9, statusValue), 1);
                    return;
                }
                new ItemClickListener(19, 0);
                ((PaymentListenerHolder) this.approvalRefNo).onError(ItemClickListener.parseError(object), (String) this.status);
                try {
                    HashMap event = new HashMap();
                    event.put("EventSource", "SDK");
                    event.put("reason", ItemClickListener.parseError(object).message);
                    PaymentHolder.secondaryInstance.sendUpdate();
                    throw null;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            }
            ConfigUtils.log("PayUMoneySdk:Success-->", object.toString());
            // Other option types finish here. For example, {"status":0,"result":{...}} passes the
            // result object to onSuccess, while {"status":1}, or a response with no status, goes
            // to onError with the parsed error.
            if (object.has("status") && object.getInt("status") == 0) {
                JSONObject jsonObject = object.getJSONObject("result");
                new JSONObject();
                ((PaymentListenerHolder) this.approvalRefNo).onSuccess((String) this.status, jsonObject);
                return;
            }
            new ItemClickListener(19, 0);
            ((PaymentListenerHolder) this.approvalRefNo).onError(ItemClickListener.parseError(object), (String) this.status);
            try {
                HashMap eventReason = new HashMap();
                eventReason.put("EventSource", "SDK");
                PaymentHolder.secondaryInstance.sendUpdate();
                throw null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            onError(e);
        }
    }

    /**
     * Reads approvalRefNo as the listener and status as the string passed back, so it suits only
     * the callback role.
     */
    @Override
    public final void onError(Throwable throwable) {
        ((PaymentListenerHolder) this.approvalRefNo).onFailure(throwable.getMessage(), (String) this.status);
    }

    @Override
    public final String toString() {
        // Only mode 4 formats the five fields, all as Strings; other modes use the default Object
        // form.
        switch (this.mode) {
            case 4:
                return "transactionId:" + ((String) this.transactionId) + ", responseCode:" + ((String) this.responseCode) + ", transactionRefId:" + ((String) this.transactionRefId) + ", approvalRefNo:" + ((String) this.approvalRefNo) + ", status:" + ((String) this.status);
            default:
                return super.toString();
        }
    }

    /**
     * Stores the transport-role fields that send reads; nothing is checked until send runs.
     */
    public ResponseHandler(TransportContextBase transportContext, String transactionId, Encoding transactionRefId, PayloadTransformer transformer, TransportRuntimeBase approvalRefNo) {
        this.mode = 1;
        this.responseCode = transportContext;
        this.transactionId = transactionId;
        this.transactionRefId = transactionRefId;
        this.status = transformer;
        this.approvalRefNo = approvalRefNo;
    }

    public ResponseHandler(int mode) {
        this.mode = mode;
    }
}
