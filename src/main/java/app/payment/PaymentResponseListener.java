/*
 * Handles the order-create response by choosing a flow from the activity's flag. For "pg" it opens
 * the returned PaymentProcessUrl in the activity. For "gp" it hands the returned UpiLink to an
 * external app through an ACTION_VIEW intent with request code 200. Any other combination, or an
 * exception while reading the JSON, finishes the activity as failed.
 */
package app.payment;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.android.volley.Response;
import com.belvotec.webseries.Pay.PaymentActivity;

import org.json.JSONObject;

public final class PaymentResponseListener implements Response.Listener {
    public final PaymentActivity activity;

    public PaymentResponseListener(PaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        handleOrderResponse((JSONObject) response);
    }


    private void handleOrderResponse(JSONObject responseFromServer) {
        Log.d("PaymentActivity", "onResponse: cheeeelasttt "+responseFromServer.toString());
        try {
            // Both the flag and the matching key must be present. A "pg" flag without
            // PaymentProcessUrl falls through to the failure branch.
            if(activity.flag.equals("pg") &&  responseFromServer.has("PaymentProcessUrl")){

                String paymentProcessUrl = responseFromServer.getString("PaymentProcessUrl");

                Log.d("PaymentActivity", "onResponse: paymentProcessUrl check1313 cheeeelasttt " + paymentProcessUrl);
                Log.d("PaymentActivity", "onResponse: UpiUrl check1313 cheeeelasttt " + responseFromServer.optString("UpiLink"));

                activity.payThrough = "PayG";
                // The order id is the text after the first '=', so "...?id=ABC" gives "ABC". If
                // there is a second '=', only the middle piece is kept. If there is no '=', the
                // previous orderId stays.
                String[] orderIdKeyId = paymentProcessUrl.split("=");
                if (orderIdKeyId.length > 1) {
                    activity.orderId = orderIdKeyId[1]; //get order key number from the url;
                    Log.d("PaymentActivity", "Order Key Id: cheeeelasttt " + activity.orderId);
                }

                activity.loadPaymentPage(paymentProcessUrl);
            }
            else if(activity.flag.equals("gp") && responseFromServer.has("UpiLink")){
                String upiUrl = responseFromServer.getString("UpiLink");
                activity.orderId = responseFromServer.getString("OrderKeyId");
                Log.d("PaymentActivity", "Order Key Id: " + activity.orderId);
                Log.d("PaymentActivity", "onActivityResult: checkUPICheck " + upiUrl);
                activity.payThrough = "UPI";

                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(upiUrl));

                // The dialog is closed before the external app launches, and
                // startActivityForResult tags its result with request code 200.
                activity.progressDialog.dismiss();

                activity.startActivityForResult(intent, 200);

            } else {
                activity.progressDialog.dismiss();
                activity.finishWithFailure();
            }


        } catch (Exception e) {
            Log.d("PaymentActivity", "onResponse: catch cheeeelasttt + " + e.getMessage());
            e.printStackTrace();

            activity.finishWithFailure();
        }
    }
}
