package com.belvotec.webseries.ui.activities;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.belvotec.webseries.R;
import com.gauravk.bubblenavigation.BubbleNavigationConstraintView;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentInformation;

import java.util.ArrayList;

import app.api.ApiClient;
import app.api.MovieService;
import app.downloads.DownloadsFragment;
import app.downloads.HomeFragment;
import app.downloads.MoviesFragment;
import app.downloads.SeriesFragment;
import app.downloads.ChannelsFragment;
import app.ui.listeners.BackKeyListener;
import app.ui.listeners.BubblePageChangeListener;
import app.ui.listeners.CategoryCardClickListener;
import app.ui.listeners.ConsentUpdateListener;
import app.ui.listeners.HomeBillingHandler;
import app.ui.listeners.HomeClickListener;
import app.ui.listeners.HomeDialogClickListener;
import app.ui.listeners.TaskCompleteListener;
import app.ui.listeners.HomePagerAdapter;
import app.ui.listeners.HomeResponseCallback;
import app.ui.listeners.HomeServiceConnection;
import app.ui.listeners.RateAppClickListener;
import app.ui.listeners.RatingBarListener;
import app.ui.listeners.RatingSubmitListener;
import app.ui.listeners.SearchEditorActionListener;
import storage.secure.EncryptedPrefs;

/**
 * The home screen: its tabs in a ViewPager, the search box and the payment dialog.
 */
public class HomeActivity extends AppCompatActivity {
    public ViewPager viewPager;
    public View searchLayout;
    public EditText searchEditText;
    /** The rate-the-app dialog. */
    public Dialog dialog;
    public BillingProcessor billingProcessor;
    public String link;
    /** The method picked in paymentDialog ("pg", "gp", "pp", "cc", "cash"); "null" for none. */
    public String paymentMethod = "null";
    public Dialog paymentDialog;
    /** Set when paying sent the user to sign in first. */
    public boolean pendingLogin;
    /** The pages of viewPager (HomePagerAdapter). */
    public final ArrayList<Fragment> fragmentList = new ArrayList<>();
    public ConsentForm consentForm;
    /** Shown while the rating feedback is sent (dismissed by ResponseHandler 7). */
    public ProgressDialog progressDialog;
    /** Takes the blurred picture (BlurBitmapTarget). */
    public ImageView backgroundView;

    public BubbleNavigationConstraintView navigationView;
    public HomeServiceConnection serviceConnection;

    /**
     * Tabs: home feed, movies, series, TV channels, downloads; a tap on the bottom bar or a swipe
     * changes the tab, and the bar follows the pager.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        this.viewPager = (ViewPager) findViewById(R.id.view_pager_home);
        this.searchLayout = findViewById(R.id.relative_layout_home_search);
        this.searchEditText = (EditText) findViewById(R.id.edit_text_home_search);
        this.navigationView = (BubbleNavigationConstraintView) findViewById(R.id.bubble_navigation_home);

        this.fragmentList.add(new HomeFragment());
        this.fragmentList.add(new MoviesFragment());
        this.fragmentList.add(new SeriesFragment());
        this.fragmentList.add(new ChannelsFragment());
        this.fragmentList.add(new DownloadsFragment());
        this.viewPager.setAdapter(new HomePagerAdapter(this, getSupportFragmentManager()));
        this.viewPager.addOnPageChangeListener(new BubblePageChangeListener(this.navigationView));
        for (int i = 0; i < this.navigationView.getChildCount(); i++) {
            final int tab = i;
            this.navigationView.getChildAt(i).setOnClickListener(v -> this.viewPager.setCurrentItem(tab));
        }

        findViewById(R.id.image_view_home_search_open).setOnClickListener(v -> this.searchLayout.setVisibility(View.VISIBLE));
        this.searchEditText.setOnEditorActionListener(new SearchEditorActionListener(this, 1));
        findViewById(R.id.image_view_home_search_close).setOnClickListener(new HomeClickListener(this, 5));
        findViewById(R.id.image_view_home_search_clear).setOnClickListener(new HomeClickListener(this, 6));
        findViewById(R.id.image_view_home_search_go).setOnClickListener(new HomeClickListener(this, 7));

        this.billingProcessor = new BillingProcessor(this, null, new HomeBillingHandler(this));
        this.serviceConnection = new HomeServiceConnection(this);
        Intent billingService = new Intent("com.android.vending.billing.InAppBillingService.BIND");
        billingService.setPackage("com.android.vending");
        bindService(billingService, this.serviceConnection, Context.BIND_AUTO_CREATE);
        ApiClient.getClient().create(MovieService.class).getLinks().enqueue(new HomeResponseCallback(this));
        ConsentInformation.getInstance(this).requestConsentInfoUpdate(new String[0], new ConsentUpdateListener(this));
        // Registers this device with the server once the push token is there (getDevice).
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new TaskCompleteListener(this, 2));
    }

    /**
     * The rate-the-app dialog: more than 3 stars opens the store page, fewer show the feedback form
     * whose text goes to support (RatingSubmitListener); "never" stops asking (NOT_RATE_APP),
     * "later" only closes it. With closeAfter each way out also finishes the screen. Back on home
     * opens it (onBackPressed).
     */
    public void showRateDialog(boolean closeAfter) {
        EncryptedPrefs prefs = new EncryptedPrefs(this);
        dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_rate_app);
        AppCompatRatingBar ratingBar = (AppCompatRatingBar) dialog.findViewById(R.id.rating_bar_rate_app);
        LinearLayout feedbackLayout = (LinearLayout) dialog.findViewById(R.id.linear_layout_rate_app_feedback);
        ratingBar.setOnRatingBarChangeListener(new RatingBarListener(this, prefs, feedbackLayout, (LinearLayout) dialog.findViewById(R.id.linear_layout_rate_app_buttons)));
        dialog.findViewById(R.id.button_rate_app_send).setOnClickListener(new RatingSubmitListener(this, prefs, ratingBar, (EditText) dialog.findViewById(R.id.edit_text_rate_app_feedback), closeAfter));
        dialog.findViewById(R.id.button_rate_app_never).setOnClickListener(new RateAppClickListener(this, prefs, closeAfter));
        dialog.findViewById(R.id.button_rate_app_later).setOnClickListener(new HomeDialogClickListener(this, closeAfter, 0));
        dialog.setOnKeyListener(new BackKeyListener(this, closeAfter));
        dialog.show();
    }

    /** Leaving home asks for a rating first, until the user has rated or said never (NOT_RATE_APP). */
    @Override
    public void onBackPressed() {
        if (new EncryptedPrefs(this).getString2("NOT_RATE_APP").equals("TRUE")) {
            super.onBackPressed();
        } else {
            showRateDialog(true);
        }
    }

    /**
     * The payment dialog: a card picks the method (CategoryCardClickListener), "subscribe" opens the
     * plans (or the log-in when signed out), and the refund link and close button. Nothing in the
     * app opens it yet.
     */
    public void showPaymentDialog() {
        paymentMethod = "null";
        paymentDialog = ContentScreens.unlockDialog(this, false);
        CardView[] cards = ContentScreens.cards(paymentDialog);
        for (int i = 0; i < cards.length; i++) {
            cards[i].setOnClickListener(new CategoryCardClickListener(this, cards[0], cards[1], cards[2], cards[3], cards[4], ContentScreens.PAYMENT_KINDS[i]));
        }
        paymentDialog.findViewById(R.id.button_unlock_subscribe).setOnClickListener(new HomeClickListener(this, 2));
        paymentDialog.findViewById(R.id.text_view_unlock_refund).setOnClickListener(new HomeClickListener(this, 0));
        paymentDialog.findViewById(R.id.button_unlock_close).setOnClickListener(new HomeClickListener(this, 3));
        paymentDialog.show();
    }

    @Override
    protected void onDestroy() {
        unbindService(this.serviceConnection);
        super.onDestroy();
    }
}
