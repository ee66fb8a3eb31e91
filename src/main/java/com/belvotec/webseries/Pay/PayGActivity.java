package com.belvotec.webseries.Pay;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.res.AppLayouts;

public class PayGActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppLayouts.activity_pay_gactivity);
    }
}
