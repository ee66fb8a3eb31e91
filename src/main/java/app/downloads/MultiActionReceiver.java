/*
 * One BroadcastReceiver serves several owners, and kind decides how target is cast and what a
 * broadcast does. Kind 0 ignores every broadcast. Kind 1 handles a payment result event, kind 3
 * passes the context to a DownloadHandler, and kind 2 or any other value decodes an incoming SMS
 * and searches it for a six-digit code. A target of the wrong type for its kind makes onReceive
 * throw ClassCastException. After handling a message, the SMS branches remove the owner's stored
 * receiver when the owner's activity is not finishing.
 */
package app.downloads;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;
import android.os.Build;
import android.telephony.SmsMessage;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import utils.AndroidCompat;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.download.DownloadHandler;
import app.payment.PaymentListenerHolder;
import app.payment.ui.AmountFieldHolder;
import cardform.OtpDialogFragment;

public final class MultiActionReceiver extends BroadcastReceiver
{
    /**
     * Values 0 to 3 select a case; any other value falls through to the amount-field SMS branch.
     */
    public final int kind;
    public final Object target;
    public MultiActionReceiver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
    @Override
    public final void onReceive(Context context, Intent intent) {
        // Stays empty unless an SMS branch finds a six-digit match.
        String code = "";
        int length;

        // kind tells which owner this receiver was registered for
        switch (kind)
        {
            case 0:
                break;
            case 1:
                PaymentListenerHolder paymentListenerHolder = (PaymentListenerHolder) target;
                // Skipped when the holder's activity is missing or finishing, so a late event
                // leaves its listener untouched.
                if (paymentListenerHolder.activity != null && !paymentListenerHolder.activity.isFinishing()) {
                    // Unregistered before the event is handled, so this holder's receiver reacts
                    // to one payment event only.
                    LocalBroadcastManager.getInstance(paymentListenerHolder.activity).unregisterReceiver(paymentListenerHolder.receiver);
                    String stringExtra = intent.getStringExtra("eventname");
                    String stringExtra2 = intent.getStringExtra("payuresponse");
                    intent.getStringExtra("merchantresponse");
                    if (intent.getStringExtra("TAG") != null) {
                        intent.getStringExtra("TAG");
                    }
                    // Event names are compared ignoring case. Success clears the listener, failure
                    // sets its subtitle to the response, and cancel sets its title. The eventname
                    // extra must be present, or this call throws NullPointerException.
                    if (stringExtra.equalsIgnoreCase("onPaymentSuccess")) {
                        paymentListenerHolder.listener.clear();
                    } else if (stringExtra.equalsIgnoreCase("onPaymentFailure")) {
                        paymentListenerHolder.listener.setSubtitle(stringExtra2);
                    }
                    if (stringExtra.equalsIgnoreCase("onPaymentCancelled")) {
                        paymentListenerHolder.listener.setTitle(stringExtra2);
                    }
                }
                break;
            case 2:
                try {
                    BaseBundle extras = intent.getExtras();
                    if (((OtpDialogFragment) target).getActivity() != null) {
                        BaseBundle extras2 = intent.getExtras();
                        if (extras2 != null) {
                            // The "pdus" extra holds one raw PDU per message part. The parts are
                            // decoded in order and their bodies are joined into one string.
                            Object[] objArr = (Object[]) extras2.get("pdus");
                            String str = null;
                            if (objArr != null) {
                                length = objArr.length;
                                SmsMessage[] smsMessageArr = new SmsMessage[length];
                                for (int i2 = 0; i2 < length; i2++) {
                                    // From Android M, the decode goes through AndroidCompat with
                                    // the intent's "format" extra. Earlier versions use the
                                    // one-argument createFromPdu.
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                        smsMessageArr[i2] = AndroidCompat.createFromPdu(extras.getString("format"), (byte[]) objArr[i2]);
                                    } else {
                                        smsMessageArr[i2] = SmsMessage.createFromPdu((byte[]) objArr[i2]);
                                    }
                                    str = str + smsMessageArr[i2].getMessageBody();
                                    smsMessageArr[i2].getDisplayOriginatingAddress();
                                }
                            }
                            // Keep the last six-digit code found in the message text
                            Matcher matcher = Pattern.compile("(|^)\\d{6}").matcher(str);
                            while (matcher.find()) {
                                code = matcher.group();
                            }
                        }
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                OtpDialogFragment otpDialogFragment2 = (OtpDialogFragment) target;
                // Unregisters only while the activity is not finishing and the reference is still
                // set. Clearing the reference makes a repeat call do nothing.
                if (!otpDialogFragment2.getActivity().isFinishing() && otpDialogFragment2.smsReceiver != null) {
                    otpDialogFragment2.getActivity().unregisterReceiver(otpDialogFragment2.smsReceiver);
                    otpDialogFragment2.smsReceiver = null;
                }
                break;
            case 3:
                // Kind 3 uses only the context; the intent is not read.
                DownloadHandler fragment = (DownloadHandler) target;
                fragment.handle(context);
                break;
            default:
                try {
                    BaseBundle extras3 = intent.getExtras();
                    if (((AmountFieldHolder) target).getActivity() != null) {
                        BaseBundle extras4 = intent.getExtras();
                        if (extras4 != null) {
                            Object[] objArr3 = (Object[]) extras4.get("pdus");
                            String str2 = null;
                            if (objArr3 != null) {
                                length = objArr3.length;
                                SmsMessage[] smsMessageArr2 = new SmsMessage[length];
                                for (int i4 = 0; i4 < length; i4++) {
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                        smsMessageArr2[i4] = AndroidCompat.createFromPdu(extras3.getString("format"), (byte[]) objArr3[i4]);
                                    } else {
                                        smsMessageArr2[i4] = SmsMessage.createFromPdu((byte[]) objArr3[i4]);
                                    }
                                    str2 = str2 + smsMessageArr2[i4].getMessageBody();
                                    smsMessageArr2[i4].getDisplayOriginatingAddress();
                                }
                            }
                            // The same six-digit search as kind 2, run on the joined message
                            // bodies.
                            Matcher matcher2 = Pattern.compile("(|^)\\d{6}").matcher(str2);
                            while (matcher2.find()) {
                                code = matcher2.group();
                            }
                            // Only fill the field when it is still empty
                            if (!code.isEmpty() && ((AmountFieldHolder) target).amountField != null && ((AmountFieldHolder) target).amountField.getText() != null && ((AmountFieldHolder) target).amountField.getText().toString().isEmpty()) {
                                ((AmountFieldHolder) target).amountField.setText(code);
                                ((AmountFieldHolder) target).amountField.setSelection(((AmountFieldHolder) target).amountField.getText().length());
                            }
                        }
                    }
                } catch (Exception e22) {
                    e22.printStackTrace();
                }
                // Reached even after an exception above, so the SMS receiver is removed whether or
                // not a code was found.
                AmountFieldHolder amountFieldHolder = (AmountFieldHolder) target;
                if (!amountFieldHolder.getActivity().isFinishing() && amountFieldHolder.smsReceiver != null) {
                    amountFieldHolder.getActivity().unregisterReceiver(amountFieldHolder.smsReceiver);
                    amountFieldHolder.smsReceiver = null;
                    return;
                }
        }

    }
}
