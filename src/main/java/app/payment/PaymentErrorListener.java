/*
 * On any Volley error from a payment request, closes the activity's progress dialog, logs the
 * error and finishes the activity as failed.
 */
package app.payment;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.belvotec.webseries.Pay.PaymentActivity;

public final class PaymentErrorListener implements Response.ErrorListener  {
    public final PaymentActivity activity;

    public PaymentErrorListener(PaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {

        activity.progressDialog.dismiss();
        Log.d("PaymentActivity", "Error: cheeeelasttt " + error.toString());
        activity.finishWithFailure();

    }
}
