package com.belvotec.webseries.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.belvotec.webseries.R;

/**
 * The end of a payment: shows the server's message (extra "title") and, when the extra
 * NEW_SUBSCRIBE_ENABLED is "TRUE", that the subscription is active. The screen that opens it has
 * already stored the flag the server granted, so this screen stores nothing.
 */
public class FinishActivity extends AppCompatActivity {
    public TextView titleText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_finish);
        this.titleText = (TextView) findViewById(R.id.text_view_finish_title);
        String title = getIntent().getStringExtra("title");
        if (title != null) {
            this.titleText.setText(title);
        }
        if ("TRUE".equals(getIntent().getStringExtra("NEW_SUBSCRIBE_ENABLED"))) {
            findViewById(R.id.text_view_finish_subscribed).setVisibility(View.VISIBLE);
        }
        findViewById(R.id.button_finish_home).setOnClickListener(v -> {
            startActivity(new Intent(this, HomeActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK));
            finish();
        });
    }
}
