package com.belvotec.webseries.Pay;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import utils.ValueHelpers;

import app.resources.ToastUtil;

import utils.AppHelpers;
import com.payumoney.core.entity.TransactionResponse;
import com.payumoney.sdkui.ui.utils.PayUmoneyFlowManager;
import com.payumoney.sdkui.ui.utils.ResultModel;

import app.res.AppDrawables;
import app.res.ViewIds;
import app.res.AppLayouts;

import storage.secure.EncryptedPrefs;

import app.api.ApiClient;
import app.api.MovieService;

import app.payment.ActivityResponseCallback;

import payment.model.TransactionStatus;
import listener.PaymentButtonListener;

public class PayActivity extends AppCompatActivity {

    public static final int REQUEST_NONE = 0;
    public LinearLayout mainLayout;
    public Button orderButton, screenshotButton;
    public ProgressDialog progressDialog;
    public Bundle extras;
    public TextView statusText;
    public ImageView statusImage;

    /** Reports the gateway's transaction id for the plan; the server decides the subscription. */
    public void submitTransaction(String transactionId) {
        int plan = extras.getInt("plan");
        Context context = getApplicationContext();
        EncryptedPrefs sharedPreferences = new EncryptedPrefs(context);
        if (AppHelpers.isStored(sharedPreferences, "LOGGED", "TRUE")) {
            Integer userId = ValueHelpers.storedInt(sharedPreferences, "ID_USER");
            String userToken = sharedPreferences.getString2("TOKEN_USER");
            ApiClient.getClient()
                    .create(MovieService.class)
                    .subscribePaypal(userId, userToken, transactionId, plan)
                    .enqueue(new ActivityResponseCallback(sharedPreferences, 0, PayActivity.this));
        }
    }

    public void backtoActivity(final View v) {
        super.onBackPressed();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent resultIntent) {
        super.onActivityResult(requestCode, resultCode, resultIntent);
        Log.d("PaymentActivity", "request code " + requestCode + " resultcode " + resultCode);
        mainLayout.setVisibility(View.VISIBLE);
        if (requestCode == 123) {

            if (Activity.RESULT_CANCELED == resultCode) {
                ToastUtil.showError(getApplicationContext(), "Transaction failed Please try again", Toast.LENGTH_SHORT).show();
                statusText.setText("Your Payemnt has Unsuccessful! Please Try Again!");
                statusImage.setImageResource(AppDrawables.cross);
                orderButton.setText("Try Again!");
            } else if (Activity.RESULT_OK == resultCode || resultCode == 11) {

                if (resultIntent != null) {
                    if (resultIntent.getStringExtra("response") != null) {
                        Toast.makeText(getApplicationContext(), "" + resultIntent.getStringExtra("response"), Toast.LENGTH_SHORT).show();
                        String payuResponse = resultIntent.getStringExtra("response");
                        String[] splits = payuResponse.split("&");
                        Log.d("TAG", "onActivityResult: check12121111 " + payuResponse);
                        if (splits.length < 3 || splits[2].contains("Status=FAILURE")) {
                            ToastUtil.showError(getApplicationContext(), "Transaction failed Please try again", Toast.LENGTH_SHORT).show();
                            statusText.setText("Your Payemnt has Unsuccessful! Please Try Again!");
                            statusImage.setImageResource(AppDrawables.cross);
                            orderButton.setText("Try Again!");
                        } else {
                            ToastUtil.showSuccess(getApplicationContext(), "Transaction Successful!", Toast.LENGTH_LONG).show();
                            statusImage.setImageResource(AppDrawables.check);
                            screenshotButton.setVisibility(View.VISIBLE);
                            // The reply starts with "txnId=<id>".
                            submitTransaction(splits[0].substring(splits[0].indexOf('=') + 1));

                        }

                    } else {
                        ToastUtil.showError(getApplicationContext(), "Transaction failed Please try again", Toast.LENGTH_SHORT).show();
                        statusText.setText("Your Payemnt has Unsuccessful! Please Try Again!");
                        statusImage.setImageResource(AppDrawables.cross);
                        orderButton.setText("Try Again!");
                    }
                } else {
                    ToastUtil.showError(getApplicationContext(), "Transaction failed Please try again", Toast.LENGTH_SHORT).show();
                    statusText.setText("Your Payemnt has Unsuccessful! Please Try Again!");
                    statusImage.setImageResource(AppDrawables.cross);
                    orderButton.setText("Try Again!");
                }

            } else {
                ToastUtil.showError(getApplicationContext(), "Transaction failed Please try again", Toast.LENGTH_SHORT).show();
                statusText.setText("Your Payemnt has Unsuccessful! Please Try Again!");
                statusImage.setImageResource(AppDrawables.cross);
                orderButton.setText("Try Again!");
            }
        } else if (requestCode == PayUmoneyFlowManager.REQUEST_CODE_PAYMENT && resultCode == RESULT_OK && resultIntent != null) {
            TransactionResponse transactionResponse = resultIntent.getParcelableExtra(PayUmoneyFlowManager.INTENT_EXTRA_TRANSACTION_RESPONSE);

            ResultModel resultModel = resultIntent.getParcelableExtra("result");
            if (transactionResponse != null && transactionResponse.getPayuResponse() != null) {
                if (transactionResponse.getTransactionStatus().equals(TransactionStatus.SUCCESSFUL)) {
                    statusText.setText("Your Payemnt has Successful! \n Subscription will be activated in 10 minutes.!\n\nPlease Restart Your App!");
                    statusImage.setImageResource(AppDrawables.check);
                    //Success Transaction
                    screenshotButton.setVisibility(View.VISIBLE);
                    submitTransaction(transactionResponse.getPayuResponse());
                } else {
                    //Failure Transaction
                    Toast.makeText(getApplicationContext(), "Your Transaction is failed", Toast.LENGTH_LONG).show();
                    statusText.setText("Your Payemnt has Unsuccessful! \n");
                    statusImage.setImageResource(AppDrawables.cross);
                    orderButton.setText("Try Again!");
                }

                // Response from Payumoney
                String payuResponse = transactionResponse.getPayuResponse();

                // Result from Merchant
                String merchantResponse = transactionResponse.getTransactionDetails();

            } else if (resultModel != null && resultModel.getError() != null) {
                Log.d("ERROR", "Error response : " + resultModel.getError().d);
            } else {
                Log.d("EEE", "Both objects are null!");
            }
        }
    }


    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(AppLayouts.activity_pay);

        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        statusImage = findViewById(ViewIds.statusGif);
        mainLayout = findViewById(ViewIds.mainWeb);
        progressDialog.setTitle("Order Progressing!");
        progressDialog.setMessage("Keep Calm! Status is Updating.... ");

        statusText = findViewById(ViewIds.text);
        orderButton = findViewById(ViewIds.OrderButton);
        screenshotButton = findViewById(ViewIds.sendScreenShot);
        orderButton.setVisibility(View.GONE);

        String priceend = getIntent().getStringExtra("price");
        String plan = getIntent().getStringExtra("name");
        String duration = String.valueOf(getIntent().getIntExtra("plan", 0));


        screenshotButton.setOnClickListener(new PaymentButtonListener(this, 4));

        extras = getIntent().getExtras();

    }

}
