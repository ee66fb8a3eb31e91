package com.belvotec.webseries.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IInterface;

import androidx.appcompat.app.AppCompatActivity;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.belvotec.webseries.R;
import utils.AppHelpers;

import java.util.Timer;

import app.device.DeviceHelper;
import app.home.DelayedUiTask;
import app.res.AnimResources;
import app.ui.listeners.PurchaseHandler;
import app.ui.listeners.SplashServiceConnection;
import storage.secure.EncryptedPrefs;

/**
 * The launcher screen: once billing is ready it checks the app version with the server
 * (DelayedUiTask kind 3, DispatchRunnable kind 2, SplashCallback) and then routes on with goNext.
 */
public class SplashActivity extends AppCompatActivity {
    /** 0 until the version check is scheduled, then 1, so that billing callbacks schedule it once. */
    public static int initFlag;
    /** How long the splash shows before the version check, in ms. */
    public static final int SPLASH_DELAY = 1500;
    public EncryptedPrefs prefs;
    public BillingProcessor billingProcessor;
    public IInterface binderHelper;
    public SplashServiceConnection serviceConnection;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        this.prefs = new EncryptedPrefs(getApplicationContext());
        // The rewarded ads that unlock playing need the ad SDK started.
        DeviceHelper.initUnityAds(this);
        initFlag = 0;
        this.serviceConnection = new SplashServiceConnection(this);
        Intent billingService = new Intent("com.android.vending.billing.InAppBillingService.BIND");
        billingService.setPackage("com.android.vending");
        bindService(billingService, this.serviceConnection, Context.BIND_AUTO_CREATE);
        this.billingProcessor = new BillingProcessor(this, null, new PurchaseHandler(this));
    }

    /**
     * Called from each billing callback; the first call schedules the version check.
     */
    public static void proceedAfterBilling(SplashActivity activity) {
        if (initFlag != 0) {
            return;
        }
        initFlag = 1;
        new Timer().schedule(new DelayedUiTask(activity, 3), SPLASH_DELAY);
    }

    /**
     * The intro on a first run, else the log-in screen when the app requires one and nobody is
     * logged in, else home.
     */
    public void goNext() {
        if (!this.prefs.getString2("first").equals("true")) {
            startActivity(new Intent(this, IntroActivity.class));
            this.prefs.putString2("first", "true");
        } else if (AppHelpers.isStored(this.prefs, "APP_LOGIN_REQUIRED", "TRUE") && !AppHelpers.isStored(this.prefs, "LOGGED", "TRUE")) {
            startActivity(new Intent(this, LoginActivity.class));
        } else {
            startActivity(new Intent(this, HomeActivity.class));
        }
        overridePendingTransition(AnimResources.enter, AnimResources.exit);
        finish();
    }

    @Override
    protected void onDestroy() {
        unbindService(this.serviceConnection);
        super.onDestroy();
    }
}
