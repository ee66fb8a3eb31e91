package app.support;

import android.app.Activity;
import android.content.Intent;

import com.shreyaspatil.EasyUpiPayment.ui.PaymentUiActivity;

import app.upi.PaymentDetails;

/** A built UPI payment (PaymentHolder.buildRequest). */
public final class PaymentRequest {
    public final Activity activity;
    public final PaymentDetails details;

    public PaymentRequest(Activity activity, PaymentDetails details) {
        this.activity = activity;
        this.details = details;
    }

    /** Opens the UPI payment screen for the details (extra "payment"). */
    public void start() {
        activity.startActivity(new Intent(activity, PaymentUiActivity.class).putExtra("payment", details));
    }
}
