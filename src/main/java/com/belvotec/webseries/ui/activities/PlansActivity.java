package com.belvotec.webseries.ui.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belvotec.webseries.Pay.NewPaymentActivity;
import com.belvotec.webseries.R;

import java.util.ArrayList;
import java.util.Objects;

import app.api.ApiClient;
import app.api.MovieService;
import app.media.Offer;
import app.ui.listeners.PlansAdapter;
import app.ui.listeners.PlansLoadCallback;
import storage.secure.EncryptedPrefs;

/**
 * The plans for the payment method chosen before (extra "method": pg, gp, pp, cc or cash):
 * getLinks -> PlansLoadCallback -> getPacks -> PlansListCallback fills planList; a tapped card
 * sets selectedPlanId; Continue opens that method's payment screen.
 */
public class PlansActivity extends AppCompatActivity {
    public String method;
    public final ArrayList<Offer> planList = new ArrayList<>();
    public Integer selectedPlanId;
    public View contentLayout;
    public View loadingLayout;
    public RecyclerView plansRecyclerView;
    public LinearLayoutManager layoutManager;
    public PlansAdapter planAdapter;
    /** The server's links (getLinks): the pay page and the external site. */
    public String firstLink;
    public String secondLink;
    public ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plans);
        this.method = getIntent().getStringExtra("method");
        this.contentLayout = findViewById(R.id.linear_layout_plans_content);
        this.loadingLayout = findViewById(R.id.linear_layout_plans_loading);
        this.plansRecyclerView = (RecyclerView) findViewById(R.id.recycler_view_plans);
        this.layoutManager = new LinearLayoutManager(this);
        this.planAdapter = new PlansAdapter(this);
        findViewById(R.id.button_plans_continue).setOnClickListener(v -> openPayment());
        ApiClient.getClient().create(MovieService.class).getLinks().enqueue(new PlansLoadCallback(this));
    }

    /** Opens the method's payment screen for the selected plan (extras plan, name, price, flag, user_id). */
    public void openPayment() {
        Offer offer = null;
        for (Offer plan : planList) {
            if (Objects.equals(plan.getId(), selectedPlanId)) {
                offer = plan;
            }
        }
        if (offer == null) {
            Toast.makeText(this, R.string.plans_select_plan, Toast.LENGTH_SHORT).show();
            return;
        }
        Class<?> screen = switch (String.valueOf(method)) {
            case "pg", "gp" -> NewOrderActivity.class;
            case "pp" -> NewPaymentActivity.class;
            case "cc" -> StripeActivity.class;
            default -> CashActivity.class;
        };
        Intent intent = new Intent(this, screen);
        intent.putExtra("plan", offer.getId().intValue());
        intent.putExtra("name", offer.getTitle());
        intent.putExtra("price", String.valueOf(offer.getPrice()));
        intent.putExtra("flag", method);
        intent.putExtra("user_id", new EncryptedPrefs(getApplicationContext()).getString2("ID_USER"));
        startActivity(intent);
    }
}
