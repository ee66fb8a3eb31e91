package com.belvotec.webseries.ui.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.belvotec.webseries.R;

import app.ui.mode.ClickHandler;

/**
 * Cash payment: the transaction number, a note and a screenshot of the payment, sent by
 * ClickHandler 2 (subscribeCash, then ResponseHandler 3); the server grants the plan after its
 * own check, so this screen never marks the user subscribed.
 */
public class CashActivity extends AppCompatActivity {
    public static final int PICK_IMAGE = 1002;
    public int planId;
    public EditText transactionInput;
    public EditText infoInput;
    public ImageView screenshotImage;
    public ProgressDialog progressDialog;
    /** The picked screenshot, copied into the cache; null until one is picked. */
    public String imagePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cash);
        this.planId = getIntent().getIntExtra("plan", 0);
        ((TextView) findViewById(R.id.text_view_cash_plan)).setText(getIntent().getStringExtra("name") + " - " + getIntent().getStringExtra("price"));
        this.transactionInput = (EditText) findViewById(R.id.edit_text_cash_transaction);
        this.infoInput = (EditText) findViewById(R.id.edit_text_cash_info);
        this.screenshotImage = (ImageView) findViewById(R.id.image_view_cash_screenshot);
        findViewById(R.id.button_cash_screenshot).setOnClickListener(v -> startActivityForResult(
                new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK_IMAGE));
        findViewById(R.id.button_cash_submit).setOnClickListener(new ClickHandler(this, 2));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PICK_IMAGE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            this.imagePath = EditActivity.copyToCache(this, data.getData());
            if (imagePath != null) {
                this.screenshotImage.setImageBitmap(BitmapFactory.decodeFile(imagePath));
            }
        }
    }
}
