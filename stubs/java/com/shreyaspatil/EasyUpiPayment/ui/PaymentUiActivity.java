// Stand-in for the UPI-payment SDK's screen: the user can only leave it, so the payment is cancelled.
package com.shreyaspatil.EasyUpiPayment.ui;

import android.app.Activity;
import android.content.Intent;

public class PaymentUiActivity extends Activity {
    /** Request code of the UPI app started from this screen. */
    public static int r = 4400;

    /**
     * Reports the payment as cancelled by the user ("Status" = "cancelled"), also to the waiting
     * screen (session.PaymentSession.instance.listener); the caller finishes.
     */
    public void C() {
        setResult(RESULT_CANCELED, new Intent().putExtra("Status", "cancelled"));
        if (session.PaymentSession.instance != null && session.PaymentSession.instance.listener != null) {
            session.PaymentSession.instance.listener.onTransactionCancelled();
        }
    }

    /** Leaving the screen cancels the payment. */
    @Override
    public void onBackPressed() {
        C();
        finish();
    }
}
