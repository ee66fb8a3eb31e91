package com.belvotec.webseries.Pay;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import listener.PaymentButtonListener;

import app.res.ViewIds;
import app.res.AppLayouts;

import encoding.ResponseHandler;

import app.control.Controller;

import app.support.PaymentRequest;

public class EasyUPIPayment extends AppCompatActivity implements Controller {
    public PaymentRequest payFlow;
    public ImageView statusImage;
    public EditText vpaField, nameField, merchantCodeField, transactionIdField, transactionRefIdField, descriptionField, amountField;
    public Button payButton;
    public RadioGroup appRadioGroup;

    @Override
    public void onTransactionCompleted(ResponseHandler responseHandler) {

    }

    @Override
    public void onTransactionSuccess() {

    }

    @Override
    public void onTransactionSubmitted() {

    }

    @Override
    public void onTransactionFailure() {

    }

    @Override
    public void onTransactionCancelled() {

    }

    @Override
    public void onAppNotFound() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppLayouts.activity_easy_upipayment);

        statusImage = findViewById(ViewIds.imageView);
        TextView status = findViewById(ViewIds.textView_status);
        payButton = findViewById(ViewIds.button_pay);
        vpaField = findViewById(ViewIds.field_vpa);
        nameField = findViewById(ViewIds.field_name);
        merchantCodeField = findViewById(ViewIds.field_payee_merchant_code);
        transactionIdField = findViewById(ViewIds.field_transaction_id);
        transactionRefIdField = findViewById(ViewIds.field_transaction_ref_id);
        descriptionField = findViewById(ViewIds.field_description);
        amountField = findViewById(ViewIds.field_amount);

        String txId = "TID" + System.currentTimeMillis();
        transactionIdField.setText(txId);
        transactionRefIdField.setText(txId);

        appRadioGroup = findViewById(ViewIds.radioAppChoice);

        payButton.setOnClickListener(new PaymentButtonListener(this, 3));
    }
}
