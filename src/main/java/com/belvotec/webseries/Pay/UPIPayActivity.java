/*
 * Runs a UPI payment for a subscription plan and reports the outcome. onCreate reads the price and
 * plan from the launching intent, builds a time-based transaction id and starts a payment request.
 * It then registers this activity as the listener on the shared PaymentSession, so the payment
 * result returns through the Controller callbacks. On success the activity places an order for the
 * stored user. Failure, cancellation or a missing payment app instead ends the activity with a
 * "fail" result. The transactionId field is shared between onCreate, onTransactionCompleted and
 * onTransactionSuccess.
 */
package com.belvotec.webseries.Pay;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import app.res.AppLayouts;

import storage.secure.EncryptedPrefs;

import encoding.ResponseHandler;

import app.api.OrderApi;

import session.PaymentSession;

import app.control.Controller;

import app.payment.ActivityResponseCallback;

import app.payment.PaymentHolder;

import app.upi.PaymentDetails;

import timber.log.Timber;
import utils.ValueHelpers;

public class UPIPayActivity extends AppCompatActivity implements Controller {
    public Integer userId;
    /**
     * Set from the "plan" intent extra, which defaults to 0 if absent, and sent with the order on
     * success.
     */
    public int plan = 0;

    // Reports a failed payment back to the caller and closes the screen.
    public final void finishWithFailure() {
        Intent intent = new Intent();
        intent.putExtra("result", "fail");
        // The result code is RESULT_OK even on failure, so callers must read the "result" extra to
        // tell the outcome.
        setResult(RESULT_OK, intent);
        finish();
    }

    // Override methods of Transaction Callback and process the status as required.
    @Override
    public final void onTransactionSuccess() {
        Toast.makeText(UPIPayActivity.this, "Transaction successfully completed..", Toast.LENGTH_SHORT).show();
        Log.d("checke121212", "onTransactionSuccess: "+"Transaction successfully completed..");

        // The user id is read from encrypted preferences each time a payment succeeds, not once in
        // onCreate.
        EncryptedPrefs prefs = new EncryptedPrefs(getApplicationContext());
        userId = ValueHelpers.storedInt(prefs, "ID_USER");

        // The order uses whatever transactionId holds now. That is the id from the response if
        // onTransactionCompleted ran first, otherwise the one generated in onCreate.
        OrderApi.getInstance().placeOrder(userId,plan,transactionId,"UPI").enqueue(new ActivityResponseCallback(prefs,1, UPIPayActivity.this));

    }

    @Override
    public final void onTransactionSubmitted() {
        Timber.e("TRANSACTION SUBMIT");
        Log.d("checke121212", "onTransactionSuccess: "+"TRANSACTION SUBMIT");
    }

    @Override
    public final void onTransactionFailure() {
        Toast.makeText(UPIPayActivity.this, "Failed to complete transaction", Toast.LENGTH_SHORT).show();
        Log.d("checke121212", "onTransactionSuccess: "+"Failed to complete transaction");
        finishWithFailure();
    }

    @Override
    public final void onTransactionCancelled() {
        Toast.makeText(UPIPayActivity.this, "Transaction cancelled..", Toast.LENGTH_SHORT).show();
        Log.d("checke121212", "onTransactionSuccess: "+"Transaction cancelled..");
        finishWithFailure();
    }

    @Override
    public final void onAppNotFound() {
        Toast.makeText(UPIPayActivity.this, "No app found for making transaction..", Toast.LENGTH_SHORT).show();
        Log.d("checke121212", "onTransactionSuccess: "+"No app found for making transaction..");
        finishWithFailure();
    }

    /**
     * Starts empty, is set in onCreate and may be replaced by the payment response.
     */
    public String transactionId = "";

    @Override
    public final void onTransactionCompleted(ResponseHandler transactionResponse) {
        // Overwrites the locally generated id with the one the response carries.
        transactionId=  (String) transactionResponse.transactionId;
        Log.d("checke121212", "onTransactionCompleted: "+ transactionResponse);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppLayouts.activity_upipay);

        // May be null if the caller sent no "price" extra; it is passed to the request unchanged.
        String amount = getIntent().getStringExtra("price");
        plan = getIntent().getIntExtra("plan",0);

        Calendar calendar = Calendar.getInstance();
        Date date = calendar.getTime();
        
        // Format the date
        String formattedDateTime = new SimpleDateFormat("ddMMyyyyHHmmss", Locale.getDefault()).format(date);
        // The id is 14 digits in the order day, month, four-digit year, hour, minute, second, so
        // two payments started in the same second share an id.
        transactionId =formattedDateTime;
        
        // The reference id is always the same string as the transaction id.
        String transactionRequestId= transactionId;

        PaymentHolder paymentHolder = new PaymentHolder(3);
        paymentHolder.first = UPIPayActivity.this;
        PaymentDetails paymentDetails = new PaymentDetails();
        paymentHolder.second = paymentDetails;
        paymentDetails.payeeVpa = "example.merchant@upi";
        paymentDetails.payeeName = "Example Merchant";
        // A blank id throws IllegalStateException, which aborts onCreate before any request
        // starts.
        if (!transactionId.trim().isEmpty()) {
            paymentDetails.transactionId = transactionId;
        } else {
            throw new IllegalStateException("Transaction ID Should be Valid!");
        }
        if (!transactionRequestId.trim().isEmpty()) {
            paymentDetails.transactionRefId = transactionRequestId;
        } else {
            throw new IllegalStateException("RefId Should be Valid!");

        }
        paymentDetails.description = "Pay for Subsribe the Pacakage";
        paymentDetails.version = "1.0";
        paymentDetails.amount = amount;
        // Launches the payment. Its outcome is delivered to the Controller methods of whichever
        // listener the session holds.
        paymentHolder.buildRequest().start();

        // The session is created lazily and shared. Assigning the listener replaces any earlier
        // activity, so only the newest instance gets callbacks.
        if(PaymentSession.instance==null){
            PaymentSession.instance=new PaymentSession();
        }

        PaymentSession.instance.listener = UPIPayActivity.this;




    }

}
