package com.belvotec.webseries.ui.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.belvotec.webseries.R;

/** The refund policy page. */
public class RefundActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refund);
    }
}
