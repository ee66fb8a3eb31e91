package com.belvotec.webseries.ui.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.belvotec.webseries.R;
import com.stripe.android.Stripe;
import com.stripe.android.model.ConfirmPaymentIntentParams;

import app.api.ApiClient;
import app.api.MovieService;
import app.payment.ActivityResponseCallback;
import app.payment.ResponseHandler;
import app.ui.listeners.StripePaymentCallback;
import storage.secure.EncryptedPrefs;

import retrofit2.Call;

/**
 * Card payment for a plan: the server makes the payment intent (ResponseHandler 13 keeps its
 * clientSecret), the card gateway confirms it (StripePaymentCallback), and a succeeded intent is
 * reported to the server by confirmPayment (ActivityResponseCallback 7).
 */
public class StripeActivity extends AppCompatActivity {
    public int planId;
    public String clientSecret;
    public EncryptedPrefs prefs;
    public ProgressDialog progressDialog;
    public Stripe stripe;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stripe);
        this.planId = getIntent().getIntExtra("plan", 0);
        this.prefs = new EncryptedPrefs(getApplicationContext());
        this.stripe = new Stripe(getApplicationContext(), getString(R.string.stripe_publishable_key));
        ((TextView) findViewById(R.id.text_view_stripe_plan)).setText(getIntent().getStringExtra("name") + " - " + getIntent().getStringExtra("price"));
        findViewById(R.id.button_stripe_pay).setOnClickListener(v -> pay());
        this.progressDialog = ProgressDialog.show(this, null, getString(R.string.operation_progress), true);
        // Raw, as ResponseHandler is a Callback of any body.
        Call intent = ApiClient.getClient().create(MovieService.class)
                .createStripeIntent(Integer.valueOf(prefs.getString2("ID_USER")), prefs.getString2("TOKEN_USER"), planId);
        intent.enqueue(new ResponseHandler(this, 13));
    }

    /**
     * Confirms the intent with the card gateway; its answer comes back to onActivityResult.
     */
    public void pay() {
        if (clientSecret == null) {
            Toast.makeText(this, R.string.operation_progress, Toast.LENGTH_SHORT).show();
            return;
        }
        progressDialog.show();
        stripe.confirmPayment(this, ConfirmPaymentIntentParams.create(clientSecret));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        stripe.onPaymentResult(requestCode, data, new StripePaymentCallback(this, this));
    }

    /** Reports a succeeded payment intent to the server, which grants the plan if it agrees. */
    public static void confirmPayment(StripeActivity activity, String intentId) {
        activity.progressDialog.show();
        ApiClient.getClient().create(MovieService.class)
                .subscribeStripe(Integer.valueOf(activity.prefs.getString2("ID_USER")), activity.prefs.getString2("TOKEN_USER"), intentId, activity.planId)
                .enqueue(new ActivityResponseCallback(activity.prefs, 7, activity));
    }
}
