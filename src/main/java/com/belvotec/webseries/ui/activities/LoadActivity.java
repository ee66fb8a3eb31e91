package com.belvotec.webseries.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.IInterface;

import androidx.appcompat.app.AppCompatActivity;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.belvotec.webseries.R;

import java.util.Timer;

import app.device.DeviceHelper;
import app.home.DelayedUiTask;
import app.ui.listeners.LoadBillingHandler;
import app.ui.listeners.LoadServiceConnection;
import storage.secure.EncryptedPrefs;

/**
 * The start screen for deep links (webseries://poster/ID, webseries://channel/ID): once billing
 * is ready it runs the version check (DelayedUiTask kind 2, DispatchRunnable kind 1, LoadCallback),
 * then opens the linked poster or channel, or routes as the launcher does.
 */
public class LoadActivity extends AppCompatActivity {
    /** 0 while loading, 1 once the version check is scheduled, 2 once the screen hands over. */
    public static int loadState;
    public EncryptedPrefs prefs;
    public BillingProcessor billingProcessor;
    public IInterface boundService;
    public LoadServiceConnection serviceConnection;
    public String deepLinkType;
    public String deepLinkData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_load);
        this.prefs = new EncryptedPrefs(getApplicationContext());
        // The rewarded ads that unlock playing need the ad SDK started.
        DeviceHelper.initUnityAds(this);
        loadState = 0;
        Uri link = getIntent().getData();
        if (link != null && link.getLastPathSegment() != null) {
            this.deepLinkType = link.getHost();
            this.deepLinkData = link.getLastPathSegment();
        }
        this.serviceConnection = new LoadServiceConnection(this);
        Intent billingService = new Intent("com.android.vending.billing.InAppBillingService.BIND");
        billingService.setPackage("com.android.vending");
        bindService(billingService, this.serviceConnection, Context.BIND_AUTO_CREATE);
        this.billingProcessor = new BillingProcessor(this, null, new LoadBillingHandler(this));
    }

    /**
     * Called from each billing callback; the first call schedules the version check.
     */
    public void continueLoading() {
        if (loadState != 0) {
            return;
        }
        loadState = 1;
        new Timer().schedule(new DelayedUiTask(this, 2), SplashActivity.SPLASH_DELAY);
    }

    /**
     * Releases the billing service before the screen hands over to the next one.
     */
    public void prepareLaunch() {
        if (loadState != 2) {
            loadState = 2;
            unbindService(this.serviceConnection);
        }
    }

    public void openPoster() {
        open(new Intent(this, MovieActivity.class));
    }

    public void openChannel() {
        open(new Intent(this, ChannelActivity.class));
    }

    private void open(Intent intent) {
        intent.putExtra("id", Integer.parseInt(this.deepLinkData));
        startActivity(intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        prepareLaunch();
        super.onDestroy();
    }
}
