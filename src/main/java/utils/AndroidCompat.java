package utils;

import android.app.Activity;
import android.telephony.SmsMessage;

/** The app's own small helpers: a permission request and an SMS from its PDU. */
public final class AndroidCompat {
    /**
     * Asks for the permissions with request code 1; the activity's onRequestPermissionsResult
     * hears the answer (granted at once when already held).
     */
    public static void requestPermissions(Activity activity, String[] permissions) {
        activity.requestPermissions(permissions, 1);
    }

    /** The SMS in pdu, read in format ("3gpp" or "3gpp2"). */
    public static SmsMessage createFromPdu(String format, byte[] pdu) {
        return SmsMessage.createFromPdu(pdu, format);
    }
}
