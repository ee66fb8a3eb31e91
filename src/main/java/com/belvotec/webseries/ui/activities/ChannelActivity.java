package com.belvotec.webseries.ui.activities;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.belvotec.webseries.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import app.api.ApiClient;
import app.api.MovieService;
import app.home.CommentAdapter;
import app.media.Category;
import app.media.Channel;
import app.media.Comment;
import app.media.Source;
import app.payment.ResponseHandler;
import app.ui.listeners.ActionClickListener;
import app.ui.listeners.ChoiceClickListener;
import app.ui.listeners.ChannelBannerTarget;
import app.ui.listeners.ChannelBillingHandler;
import app.ui.listeners.ChannelBitmapTarget;
import app.ui.listeners.ChannelCallback;
import app.ui.listeners.ChannelClickListener;
import app.ui.listeners.ChannelKeyListener;
import app.ui.listeners.ChannelListCallback;
import app.ui.listeners.ChannelResponseCallback;
import app.ui.listeners.ChannelServiceConnection;
import app.ui.listeners.ChannelSourceAdapter;
import app.ui.listeners.CommentSubmitClickListener;
import app.ui.listeners.PaymentMethodClickListener;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import storage.secure.EncryptedPrefs;

/**
 * A TV channel's page, opened with the channel (extra "channel") or, from a deep link, its id
 * (Integer extra "id"): its sources, related channels, My List, rating and comments. Playing is
 * gated: a subscriber goes straight on, otherwise the channel's playas and each source's premium
 * flag decide ("1" free, "2" subscribers only, "3" also unlocked by a rewarded ad; afterAdAction
 * 200 unlocks the channel, 300 the source at selectedSourceIndex).
 */
public class ChannelActivity extends AppCompatActivity {
    /** Read by the cast status listener (MediaStatusListener); nothing sets it. */
    public static int initFlag;
    public Channel channel;
    public BillingProcessor billingProcessor;
    public ImageView bannerImage;
    public ImageView backgroundImage;
    public RatingBar ratingBar;
    public View myListButton;
    public ImageView myListImage;
    public ProgressBar myListProgressBar;
    /** Payment method picked in the unlock dialog: pg, gp, pp, cc, cash, or "null" for none. */
    public String paymentMethod = "null";
    /** The app's external site (getLinks [1]). */
    public String externalUrl = "";
    public Dialog paymentDialog;
    public Dialog sourcesDialog;
    public final List<Source> sourceList = new ArrayList<>();
    public int afterAdAction = -1;
    public int selectedSourceIndex = -1;
    public String rewardedPlacementId = "Rewarded_Android";
    public boolean rewardedAdRequested;
    public View channelsContainer;
    public RecyclerView channelsRecyclerView;
    public LinearLayoutManager layoutManager;
    public final ArrayList<Comment> commentList = new ArrayList<>();
    public CommentAdapter commentAdapter;
    /** Picasso keeps targets weakly, so the screen holds its own. */
    private ChannelBannerTarget bannerTarget;
    private ChannelBitmapTarget backgroundTarget;
    private ChannelSourceAdapter sourceAdapter;
    private ChannelServiceConnection serviceConnection;
    private boolean billingBound;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_channel);
        this.bannerImage = (ImageView) findViewById(R.id.image_view_activity_channel_banner);
        this.backgroundImage = (ImageView) findViewById(R.id.image_view_activity_channel_background);
        this.ratingBar = (RatingBar) findViewById(R.id.rating_bar_activity_channel);
        this.myListButton = findViewById(R.id.linear_layout_activity_channel_my_list);
        this.myListImage = (ImageView) findViewById(R.id.image_view_activity_channel_my_list);
        this.myListProgressBar = (ProgressBar) findViewById(R.id.progress_bar_activity_channel_my_list);
        this.channelsContainer = findViewById(R.id.linear_layout_activity_channel_related);
        this.channelsRecyclerView = (RecyclerView) findViewById(R.id.recycler_view_activity_channel_related);
        findViewById(R.id.button_activity_channel_play).setOnClickListener(v -> playChannel());
        findViewById(R.id.button_activity_channel_rate).setOnClickListener(v -> showRateDialog());
        findViewById(R.id.button_activity_channel_comments).setOnClickListener(v -> showComments());
        findViewById(R.id.button_activity_channel_website).setOnClickListener(new ChannelClickListener(this, 0));
        findViewById(R.id.button_activity_channel_link).setOnClickListener(new ChannelClickListener(this, 5));
        this.myListButton.setOnClickListener(v -> toggleMyList());
        this.sourceAdapter = new ChannelSourceAdapter(this);
        this.sourcesDialog = ContentScreens.listDialog(this, R.string.content_sources, sourceAdapter, new ChannelKeyListener(this, 1));
        this.serviceConnection = new ChannelServiceConnection(this);
        Intent billingService = new Intent("com.android.vending.billing.InAppBillingService.BIND");
        billingService.setPackage("com.android.vending");
        this.billingBound = bindService(billingService, serviceConnection, Context.BIND_AUTO_CREATE);
        this.billingProcessor = new BillingProcessor(this, null, new ChannelBillingHandler(this));
        Channel given = getIntent().getParcelableExtra("channel");
        if (given != null) {
            showChannel(given);
            return;
        }
        ApiClient.getClient().create(MovieService.class).getChannelById(getIntent().getIntExtra("id", 0)).enqueue(new Callback<Channel>() {
            @Override
            public void onResponse(Call<Channel> call, Response<Channel> response) {
                if (response.body() == null) {
                    onFailure(call, null);
                } else {
                    showChannel(response.body());
                }
            }

            @Override
            public void onFailure(Call<Channel> call, Throwable t) {
                Toast.makeText(ChannelActivity.this, R.string.content_not_found, Toast.LENGTH_SHORT).show();
                finish();
            }
        });
    }

    private void showChannel(Channel shown) {
        this.channel = shown;
        setTitle(shown.getTitle());
        ((TextView) findViewById(R.id.text_view_activity_channel_title)).setText(shown.getTitle());
        ((TextView) findViewById(R.id.text_view_activity_channel_description)).setText(shown.getDescription());
        if (shown.getRating() != null) {
            ratingBar.setRating(shown.getRating());
            ratingBar.setVisibility(View.VISIBLE);
        }
        this.bannerTarget = new ChannelBannerTarget(this);
        this.backgroundTarget = new ChannelBitmapTarget(this);
        Picasso.get().load(shown.getImage()).into(bannerTarget);
        Picasso.get().load(shown.getImage()).into(backgroundTarget);
        for (Object source : shown.getSources()) {
            sourceList.add((Source) source);
        }
        sourceAdapter.notifyDataSetChanged();
        MovieService service = ApiClient.getClient().create(MovieService.class);
        StringBuilder categories = new StringBuilder();
        for (Object category : shown.getCategories()) {
            categories.append(categories.length() > 0 ? "," : "").append(((Category) category).getId());
        }
        ((Call) service.getChannelsByCategories(categories.toString())).enqueue(new ChannelListCallback(this));
        service.getLinks().enqueue(new ChannelResponseCallback(this));
        service.addChannelView(shown.getId()).enqueue((Callback) new ResponseHandler(this, 8));
        EncryptedPrefs prefs = new EncryptedPrefs(this);
        if (prefs.getString2("LOGGED").equals("TRUE")) {
            myListProgressBar.setVisibility(View.VISIBLE);
            myListImage.setVisibility(View.GONE);
            myListButton.setClickable(false);
            service.checkMyList(shown.getId(), Integer.parseInt(prefs.getString2("ID_USER")), prefs.getString2("TOKEN_USER"), "channel")
                    .enqueue(new ChannelCallback(this, 0));
        }
    }

    public boolean isUnlocked() {
        return ContentScreens.isSubscribed(this);
    }

    /** Play: lists the sources of a free (or unlocked) channel, else offers the unlock dialog. */
    private void playChannel() {
        String playas = channel.getPlayas();
        if (isUnlocked() || (!"2".equals(playas) && !"3".equals(playas))) {
            if (sourceList.isEmpty()) {
                Toast.makeText(this, R.string.content_no_sources, Toast.LENGTH_SHORT).show();
            } else {
                sourcesDialog.show();
            }
        } else if ("2".equals(playas)) {
            requestUnlock(false);
        } else {
            afterAdAction = 200;
            requestUnlock(true);
        }
    }

    /** The unlock dialog: pay for a plan, or with withAd also watch a rewarded ad. */
    public void requestUnlock(boolean withAd) {
        paymentMethod = "null";
        paymentDialog = ContentScreens.unlockDialog(this, withAd);
        CardView[] cards = ContentScreens.cards(paymentDialog);
        for (int i = 0; i < cards.length; i++) {
            cards[i].setOnClickListener(new PaymentMethodClickListener(this, cards[0], cards[1], cards[2], cards[3], cards[4], ContentScreens.PAYMENT_KINDS[i]));
        }
        paymentDialog.findViewById(R.id.button_unlock_subscribe).setOnClickListener(new ChannelClickListener(this, 3));
        paymentDialog.findViewById(R.id.text_view_unlock_refund).setOnClickListener(new ChannelClickListener(this, 1));
        paymentDialog.findViewById(R.id.button_unlock_close).setOnClickListener(new ChannelClickListener(this, 4));
        paymentDialog.findViewById(R.id.linear_layout_unlock_ad).setOnClickListener(
                new ChoiceClickListener(0, this, paymentDialog.findViewById(R.id.text_view_unlock_ad)));
        paymentDialog.setOnKeyListener(new ChannelKeyListener(this, 0));
        paymentDialog.show();
    }

    public void playSource(int position) {
        ContentScreens.openPlayer(this, sourceList.get(position), channel.getId(), channel.getTitle(), channel.getImage(), null);
    }

    /** Opens the source in another app (a link source). */
    public void openSource(int position) {
        ContentScreens.openLink(this, sourceList.get(position).getUrl());
    }

    public void playSelectedSource() {
        playSource(selectedSourceIndex);
    }

    private boolean loggedIn() {
        if (new EncryptedPrefs(this).getString2("LOGGED").equals("TRUE")) {
            return true;
        }
        startActivity(new Intent(this, LoginActivity.class));
        return false;
    }

    private void toggleMyList() {
        if (loggedIn()) {
            EncryptedPrefs prefs = new EncryptedPrefs(this);
            myListProgressBar.setVisibility(View.VISIBLE);
            myListImage.setVisibility(View.GONE);
            myListButton.setClickable(false);
            ApiClient.getClient().create(MovieService.class).addToMyList(channel.getId(), Integer.parseInt(prefs.getString2("ID_USER")),
                    prefs.getString2("TOKEN_USER"), "channel").enqueue(new ChannelCallback(this, 1));
        }
    }

    /** Rates the channel (ActionClickListener 0 -> rateChannel -> ResponseHandler 5). */
    private void showRateDialog() {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_rate);
        ((TextView) dialog.findViewById(R.id.text_view_rate_title)).setText(R.string.content_rate_channel);
        dialog.findViewById(R.id.buttun_send).setOnClickListener(
                new ActionClickListener(this, dialog.findViewById(R.id.AppCompatRatingBar_dialog_rating_app), dialog, 0));
        dialog.findViewById(R.id.button_cancel).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    /** Lists the channel's comments (getCommentsByChannel); posting is CommentSubmitClickListener 0. */
    private void showComments() {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_comment);
        TextView count = (TextView) dialog.findViewById(R.id.text_view_comment_dialog_count);
        ImageView empty = (ImageView) dialog.findViewById(R.id.image_view_comment_dialog_empty);
        ImageView send = (ImageView) dialog.findViewById(R.id.image_view_comment_dialog_add_comment);
        ProgressBar loading = (ProgressBar) dialog.findViewById(R.id.progress_bar_comment_dialog_comments);
        RecyclerView list = (RecyclerView) dialog.findViewById(R.id.recycler_view_comment_dialog_comments);
        this.commentAdapter = new CommentAdapter(commentList, this);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(commentAdapter);
        send.setOnClickListener(new CommentSubmitClickListener(this, (EditText) dialog.findViewById(R.id.edit_text_comment_dialog_add_comment),
                (ProgressBar) dialog.findViewById(R.id.progress_bar_comment_dialog_add_comment), send, list, empty, count, 0));
        dialog.findViewById(R.id.image_view_comment_dialog_close).setOnClickListener(v -> dialog.dismiss());
        loading.setVisibility(View.VISIBLE);
        ApiClient.getClient().create(MovieService.class).getCommentsByChannel(channel.getId()).enqueue(new Callback<List<Comment>>() {
            @Override
            public void onResponse(Call<List<Comment>> call, Response<List<Comment>> response) {
                commentList.clear();
                if (response.body() != null) {
                    commentList.addAll(response.body());
                }
                commentAdapter.notifyDataSetChanged();
                count.setText(getString(R.string.content_comments_count, commentList.size()));
                onFailure(call, null); // the same list / empty state as after a failure
            }

            @Override
            public void onFailure(Call<List<Comment>> call, Throwable t) {
                loading.setVisibility(View.GONE);
                empty.setVisibility(commentList.isEmpty() ? View.VISIBLE : View.GONE);
                list.setVisibility(commentList.isEmpty() ? View.GONE : View.VISIBLE);
            }
        });
        dialog.show();
    }

    @Override
    protected void onDestroy() {
        if (billingBound) {
            unbindService(serviceConnection);
        }
        super.onDestroy();
    }
}
