/*
 * Adapts one object to several callback interfaces, and the constructor's mode decides how the
 * untyped fields owner, target, text and data are read. Mode 1 handles the add-payment reply: on
 * success it records the payment id and logs an event, and on an auth failure it resends the
 * request once through a new handler marked as retried. Other modes send an OTP-login status or
 * error to a NamedStatusListener and log the outcome. Mode 4 writes frames to a socket and counts
 * down a counter array that several handlers can share, running the completion step when it
 * reaches zero. showDetails and hideDetails update a label and schedule a delayed task.
 */
package payment.socket

import android.os.Handler
import android.os.Looper
import socket.WriteStep
import android.widget.ImageView
import android.widget.TextView

import app.events.NamedStatusListener
import app.events.PayActivityView
import app.coroutines.PaymentRepository
import app.payment.ui.ChannelController
import app.payment.ui.PaymentSectionTask
import app.theme.JsonCallback
import app.theme.PaymentSession
import app.ui.recycler.ItemClickListener

import callback.ListenerCallback
import utils.DeviceIdProvider
import common.PaymentException
import res.StringIds
import socket.SocketConnection
import listener.ErrorListener
import result.PaymentSuccessResult
import payment.PaymentErrorResult

import com.payumoney.sdkui.ui.activities.PayUmoneyActivity

import java.io.Serializable
import java.util.HashMap

import okio.ByteString

import org.json.JSONException
import org.json.JSONObject

class PaymentCallbackHandler : JsonCallback, ListenerCallback, ErrorListener {
    /**
     * Holds the PaymentSession in mode 1 and the completion step in mode 4; showDetails and
     * hideDetails expect a ChannelController here.
     */
    @JvmField var owner: Any? = null
    /**
     * Holds the activity view in mode 1 and the SocketConnection written to in mode 4; the details
     * methods expect a TextView here and other modes expect a NamedStatusListener.
     */
    @JvmField var target: Any? = null
    /**
     * Holds the request id in mode 1; other modes log it as IdValue in the OTP event.
     */
    @JvmField var text: Any? = null
    /**
     * Fixed at construction, like mode: the request map in mode 1, the countdown array in mode 4
     * and an empty list in mode 0.
     */
    @JvmField val data: Any?

    // Selects which set of callbacks this instance serves
    @JvmField val mode: Int
    /** Set on the handler of an add-payment retry, whose auth failure then ends the payment. */
    @JvmField var retried = false
    /**
     * Mode 0 leaves the fields empty, so the else branches of onSuccess and onError serve it.
     */
    constructor(){
        mode=0
        target=null
        data=ArrayList<Array<Any>>()
        owner = null;
        text="";
    }
    /**
     * Keeps everything onError needs to rebuild and resend the add-payment request.
     */
    constructor(sessionReference: PaymentSession, activityObject: PayActivityView, requestId: String, hashRequestObj : HashMap<String, Any?>){
        mode=1
        owner=sessionReference
        target=activityObject
        text=requestId
        data=hashRequestObj;

    }
    /**
     * The counter's first slot counts the writes still pending across all handlers that share the
     * array.
     */
    constructor(ctx: SocketConnection, sock: SocketConnection, counter: IntArray, completer: WriteStep) {
        mode=4
        text=ctx;
        target = sock
        data=counter
        owner = completer
    }

    /**
     * A String is sent as a text frame and a ByteArray as a binary frame; any other Serializable
     * sends nothing but still counts down.
     */
    override fun sendMessage(data: Serializable) {
        try {
            if (data is String) {
                (target as SocketConnection).webSocket.send(data)
            } else if (data is ByteArray) {
                (target as SocketConnection).webSocket.send(ByteString.of(*data))
            }
        } catch (e: IllegalStateException) {
            // A closed socket is only logged, and the countdown below still runs, so the
            // completion step is not left waiting.
            SocketConnection.logger.fine("websocket closed before we could write")
        }
        val counter: IntArray = this.data as IntArray
        // Example: three handlers share a counter that starts at 3; the third call brings it to 0
        // and runs the completion step.
        counter[0]--
        if (counter[0] == 0) {
            // The WriteStep passed in as completer is run here as a Runnable.
            val function: Runnable = owner as Runnable
            function.run()
        }
    }

    /**
     * Sets the view-details label only while the controller is added, then posts
     * PaymentSectionTask with argument 1 after 200 ms.
     */
    fun showDetails() {
        val controller: ChannelController = owner as ChannelController
        if (controller.isAdded()) {
            val description: TextView? = target as TextView?
            description?.setText((owner as ChannelController).getString(StringIds.label_view_details))
        }
        val icon: ImageView? = data as ImageView?
        icon?.startAnimation(null)
        // Looper.myLooper() is null on a thread without a Looper, so the !! throws unless this
        // runs on a thread such as the main thread.
        val h =
            Handler(Looper.myLooper()!!)
        h.postDelayed(PaymentSectionTask(this, 1), 200)
    }

    /**
     * Mode 1 parses the add-payment reply; every other mode reads the reply as an OTP-login
     * status.
     */
    override fun onSuccess(responseJson: JSONObject) {
        when (mode) {
            1 -> try {
                val ec = owner as PaymentSession
                val response = ItemClickListener.parseResponse(responseJson)
                // A result that is not a success, or a PaymentException while parsing, passes the
                // request id to J on the activity.
                if (response is PaymentSuccessResult) {
                    val result = response
                    // Stored on PaymentSession itself, not on this handler.
                    PaymentSession.paymentId = result.paymentId
                    @Suppress("UNCHECKED_CAST")
                    val hashRequest = data as HashMap<String, Any?>
                    val eventData = HashMap<String, Any?>()
                    // Only the email, phone and amount from the request are logged.
                    eventData["MerchantPassedEmail"] = hashRequest["email"]
                    eventData["MerchantPassedPhone"] = hashRequest["phone"]
                    eventData["Amount"] = hashRequest["amount"]
                    PaymentRepository.logEvent(
                        (owner as PaymentSession).context,
                        "PaymentAdded",
                        eventData
                    )
                    // Returning here means the call to J below runs only for results that are not
                    // a success.
                    return
                }
                (target as PayUmoneyActivity).J(text as String)
            } catch (t: PaymentException) {
                (target as PayUmoneyActivity).J(text as String)
            }
            else -> try {
                // A missing or non-integer status throws JSONException, caught below, so neither
                // the listener call nor the event log happens.
                val status: Int = responseJson.getInt("status")
                val eventData = HashMap<String, Any?>()
                eventData["EventSource"] = "SDK"
                eventData["IdValue"] = text as String?
                if (status != 0) {
                    eventData["otptriggered"] = "false"
                    // The status is stored as its decimal string, so 5 becomes "5".
                    val errorResult = PaymentErrorResult()
                    errorResult.status=status.toString()
                    // Only the message "Invalid phone number" is replaced, by a prompt to pay
                    // without login or to register; any other message is passed on as it is.
                    if (responseJson["message"].toString().contentEquals("Invalid phone number"))
                    {
                        errorResult.message="User credentials do not exist. Please pay without login (go back) or register and pay."
                        (target as NamedStatusListener).onStateChanged(errorResult, data as String?)
                    }
                    else
                    {
                        errorResult.message=responseJson.getString("message")
                        (target as NamedStatusListener).onStateChanged(errorResult, data as String?)
                    }


                } else {
                    // Status 0 sets the triggered flag and sends the whole reply JSON to
                    // onNameChanged.
                    eventData["otptriggered"] = "true"
                    (target as NamedStatusListener).onNameChanged(responseJson.toString())

                }
                val ec = owner as PaymentSession
                // Logged for both outcomes, after the listener has been called.
                PaymentRepository.logEvent(
                    ec.context,
                    "LoginOTPTriggered",
                    eventData
                )
            } catch (e: JSONException) {
                // A parse failure is only printed; the listener gets no callback.
                e.printStackTrace()
            }
        }
    }

    override fun onError(e: Throwable) {
        when (mode) {
            1 -> {
                // The error is matched by its string form containing the class name; a handler
                // with retried set skips the resend and ends the payment through J.
                if (!retried && e.toString().contains("com.android.volley.AuthFailureError"))
                {
                    val sessionReference = owner as PaymentSession
                    @Suppress("UNCHECKED_CAST")
                    val addPaymentPostParams = data as HashMap<String, Any?>

                    val activityObject = target as PayActivityView
                    val requestId = text as String
                    // Some keys are renamed on the way: productInfo and firstName from the request
                    // become productinfo and firstname.
                    val params = HashMap<String, Any?>()
                    params["key"] = addPaymentPostParams["key"]
                    params["amount"] = addPaymentPostParams["amount"]
                    params["txnid"] = addPaymentPostParams["txnid"]
                    params["productinfo"] = addPaymentPostParams["productInfo"]
                    params["firstname"] = addPaymentPostParams["firstName"]
                    params["email"] = addPaymentPostParams["email"]
                    params["udf1"] = addPaymentPostParams["udf1"]
                    params["udf2"] = addPaymentPostParams["udf2"]
                    params["udf3"] = addPaymentPostParams["udf3"]
                    params["udf4"] = addPaymentPostParams["udf4"]
                    params["udf5"] = addPaymentPostParams["udf5"]
                    params["udf6"] = addPaymentPostParams["udf6"]
                    params["udf7"] = addPaymentPostParams["udf7"]
                    params["udf8"] = addPaymentPostParams["udf8"]
                    params["udf9"] = addPaymentPostParams["udf9"]
                    params["udf10"] = addPaymentPostParams["udf10"]
                    params["hash"] = addPaymentPostParams["hash"]
                    params["paymentIdentifiers"] = "[]"
                    params["purchaseFrom"] = "PayUMoneyAndroidSDK"
                    // surl, furl, email and phone are sent together as one JSON string under
                    // txnDetails, not as separate parameters.
                    val txnDetails = JSONObject()
                    try {
                        txnDetails.put("surl", addPaymentPostParams["surl"])
                        txnDetails.put("furl", addPaymentPostParams["furl"])
                        txnDetails.put("email", addPaymentPostParams["email"])
                        txnDetails.put("phone", addPaymentPostParams["phone"])
                    } catch (e2: JSONException) {
                        e2.printStackTrace()
                    }
                    params["txnDetails"] = txnDetails.toString()
                    params["paymentParts"] = "[]"
                    params["deviceId"] = DeviceIdProvider.getDeviceId(sessionReference.context)
                    params["isMobile"] = "1"
                    // guestCheckout is the string "true" when no user is signed in, and "false"
                    // otherwise.
                    if (sessionReference.getCurrentUser() == null) {
                        params["guestCheckout"] = "true"
                    } else {
                        params["guestCheckout"] = "false"
                    }
                    // The retry carries a fresh mode-1 handler with the same state, marked as the
                    // retry, so another auth failure ends the payment instead of sending it again.
                    val retry = PaymentCallbackHandler(sessionReference,activityObject,requestId,addPaymentPostParams)
                    retry.retried = true
                    sessionReference.post("/payment/app/v2/addPayment", params, retry, 1)

                } else {
                    // Reached by errors that are not auth failures, and by an auth failure on the
                    // retry.
                    val activityObject = target as PayActivityView
                    val requestId = text as String
                    (activityObject as PayUmoneyActivity).J(requestId)
                }

            }
            else -> (target as NamedStatusListener).onStarted(e.message, data as String?)
        }

    }

    /**
     * Works like showDetails with the hide-details label and task argument 0; it needs a thread
     * with a Looper in the same way.
     */
    fun hideDetails() {
        val controller: ChannelController = owner as ChannelController
        if (controller.isAdded()) {
            val description: TextView? = target as TextView?
            description?.setText((owner as ChannelController).getString(StringIds.label_hide_details))
        }
        val icon: ImageView? = data as ImageView?
        icon?.startAnimation(null)
        val h =
            Handler(Looper.myLooper()!!)
        h.postDelayed(PaymentSectionTask(this, 0), 200)
    }

}
