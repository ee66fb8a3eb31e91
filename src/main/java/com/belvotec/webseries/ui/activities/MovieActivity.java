package com.belvotec.webseries.ui.activities;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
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
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import app.api.ApiClient;
import app.api.MovieService;
import app.home.ActorAdapter;
import app.home.CommentAdapter;
import app.home.PosterAdapter;
import app.media.Comment;
import app.media.Genre;
import app.media.Movie;
import app.media.Source;
import app.media.Subtitle;
import app.payment.ResponseHandler;
import app.ui.listeners.ChoiceClickListener;
import app.ui.listeners.ContentLoadCallback;
import app.ui.listeners.MovieBillingHandler;
import app.ui.listeners.MovieClickListener;
import app.ui.listeners.MovieActionClickListener;
import app.ui.listeners.MovieKeyListener;
import app.ui.listeners.MovieActorsCallback;
import app.ui.listeners.MovieListFilterCallback;
import app.ui.listeners.MovieResponseCallback;
import app.ui.listeners.MovieServiceConnection;
import app.ui.listeners.MovieSourceAdapter;
import app.ui.listeners.MovieWatchlistCallback;
import app.ui.listeners.MoviePaymentMethodClickListener;
import app.ui.listeners.SourceAdapter;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import storage.secure.EncryptedPrefs;

/**
 * A movie's page. Opened with the poster (extra "poster") or, from a deep link, its id (Integer
 * extra "id"; a serie's id goes on to SerieActivity). Play and download are gated: a subscriber
 * goes straight on, otherwise playas / downloadas and each source's premium flag decide ("1"
 * free, "2" subscribers only, "3" also unlocked by a rewarded ad, afterAdAction saying what the
 * ad unlocks: 100 the download list, 200 playing, 300 / 400 the download / play source chosen).
 */
public class MovieActivity extends AppCompatActivity {
    /** Read (never set) by MovieClickListener and ResponseHandler. */
    public static int requestCode;
    public static int lastCode;
    public Movie movie;
    public BillingProcessor billingProcessor;
    /** Payment method picked in the unlock dialog: pg, gp, pp, cc, cash, or "null" for none. */
    public String paymentMethod = "null";
    /** The app's external site (getLinks [1]). */
    public String externalUrl = "";
    public Dialog paymentDialog;
    public Dialog sourcesDialog;
    public Dialog downloadDialog;
    public int afterAdAction = -1;
    public int selectedSourceIndex = -1;
    public int selectedDownloadIndex = -1;
    public String rewardedPlacementId = "Rewarded_Android";
    public boolean rewardedAdRequested;
    public final RewardActions rewardActions = new RewardActions();
    public final ArrayList<Comment> commentList = new ArrayList<>();
    public CommentAdapter commentAdapter;
    public LinearLayoutManager commentLayoutManager;
    public View myListButton;
    public ImageView myListImage;
    public ProgressBar myListProgressBar;
    public View ratingContainer;
    public RatingBar ratingBar;
    public View actorsLayout;
    public RecyclerView actorsRecyclerView;
    public LinearLayoutManager actorsLayoutManager;
    public ActorAdapter actorAdapter;
    public View similarLayout;
    public RecyclerView similarRecyclerView;
    public LinearLayoutManager similarLayoutManager;
    public PosterAdapter similarAdapter;
    /** Sources to play (kind play or both) and to download (kind download or both, no YouTube / embed). */
    public final List<Source> sources = new ArrayList<>();
    public final List<Source> downloadSources = new ArrayList<>();
    public View loadingView;
    public final ArrayList<Subtitle> subtitleList = new ArrayList<>();
    private SourceAdapter sourceAdapter;
    private MovieSourceAdapter downloadAdapter;
    private MovieServiceConnection serviceConnection;
    private boolean billingBound;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_movie);
        this.myListButton = findViewById(R.id.linear_layout_activity_movie_my_list);
        this.myListImage = (ImageView) findViewById(R.id.image_view_activity_movie_my_list);
        this.myListProgressBar = (ProgressBar) findViewById(R.id.progress_bar_activity_movie_my_list);
        this.ratingContainer = findViewById(R.id.linear_layout_activity_movie_rating);
        this.ratingBar = (RatingBar) findViewById(R.id.rating_bar_activity_movie);
        this.actorsLayout = findViewById(R.id.linear_layout_activity_movie_cast);
        this.actorsRecyclerView = (RecyclerView) findViewById(R.id.recycler_view_activity_movie_cast);
        this.similarLayout = findViewById(R.id.linear_layout_activity_movie_similar);
        this.similarRecyclerView = (RecyclerView) findViewById(R.id.recycler_view_activity_movie_similar);
        this.loadingView = findViewById(R.id.progress_bar_activity_movie_loading);
        findViewById(R.id.button_activity_movie_play).setOnClickListener(new MovieActionClickListener(this, 0));
        findViewById(R.id.button_activity_movie_rate).setOnClickListener(new MovieActionClickListener(this, 1));
        findViewById(R.id.button_activity_movie_comments).setOnClickListener(new MovieActionClickListener(this, 2));
        findViewById(R.id.button_activity_movie_share).setOnClickListener(new MovieActionClickListener(this, 5));
        this.myListButton.setOnClickListener(new MovieActionClickListener(this, 6));
        findViewById(R.id.image_view_activity_movie_cover).setOnClickListener(new MovieClickListener(this, 5));
        findViewById(R.id.button_activity_movie_link).setOnClickListener(new MovieClickListener(this, 4));
        findViewById(R.id.button_activity_movie_download).setOnClickListener(new MovieClickListener(this, 6));
        this.sourceAdapter = new SourceAdapter(this);
        this.sourcesDialog = ContentScreens.listDialog(this, R.string.content_sources, sourceAdapter, new MovieKeyListener(this, 0));
        this.downloadAdapter = new MovieSourceAdapter(this);
        this.downloadDialog = ContentScreens.listDialog(this, R.string.content_downloads, downloadAdapter, new MovieKeyListener(this, 2));
        this.serviceConnection = new MovieServiceConnection(this);
        Intent billingService = new Intent("com.android.vending.billing.InAppBillingService.BIND");
        billingService.setPackage("com.android.vending");
        this.billingBound = bindService(billingService, serviceConnection, Context.BIND_AUTO_CREATE);
        this.billingProcessor = new BillingProcessor(this, null, new MovieBillingHandler(this));
        Movie poster = getIntent().getParcelableExtra("poster");
        if (poster != null) {
            showMovie(poster);
        } else {
            loadPoster(getIntent().getIntExtra("id", 0));
        }
    }

    /** Loads a deep link's poster; a serie opens on its own page. */
    private void loadPoster(int id) {
        loadingView.setVisibility(View.VISIBLE);
        ApiClient.getClient().create(MovieService.class).getPosterById(id).enqueue(new Callback<Movie>() {
            @Override
            public void onResponse(Call<Movie> call, Response<Movie> response) {
                loadingView.setVisibility(View.GONE);
                Movie poster = response.body();
                if (poster == null) {
                    onFailure(call, null);
                } else if ("serie".equals(poster.getType())) {
                    startActivity(new Intent(MovieActivity.this, SerieActivity.class).putExtra("poster", poster));
                    finish();
                } else {
                    showMovie(poster);
                }
            }

            @Override
            public void onFailure(Call<Movie> call, Throwable t) {
                Toast.makeText(MovieActivity.this, R.string.content_not_found, Toast.LENGTH_SHORT).show();
                finish();
            }
        });
    }

    private void showMovie(Movie poster) {
        this.movie = poster;
        setTitle(poster.getTitle());
        ((TextView) findViewById(R.id.text_view_activity_movie_title)).setText(poster.getTitle());
        ((TextView) findViewById(R.id.text_view_activity_movie_description)).setText(poster.getDescription());
        Glide.with(this).load(poster.getCover() != null ? poster.getCover() : poster.getImage())
                .into((ImageView) findViewById(R.id.image_view_activity_movie_cover));
        if (poster.getRating() != null) {
            ratingBar.setRating(poster.getRating());
            ratingContainer.setVisibility(View.VISIBLE);
        }
        for (Source source : poster.getSources()) {
            if (!"download".equals(source.getKind())) {
                sources.add(source);
            }
            if (("both".equals(source.getKind()) || "download".equals(source.getKind()))
                    && !"youtube".equals(source.getType()) && !"embed".equals(source.getType())) {
                downloadSources.add(source);
            }
        }
        sourceAdapter.notifyDataSetChanged();
        downloadAdapter.notifyDataSetChanged();
        MovieService service = ApiClient.getClient().create(MovieService.class);
        service.getRolesByPoster(poster.getId()).enqueue(new MovieActorsCallback(this));
        StringBuilder genres = new StringBuilder();
        for (Genre genre : poster.getGenres()) {
            genres.append(genres.length() > 0 ? "," : "").append(genre.getId());
        }
        service.getPostersByGenres(genres.toString()).enqueue(new MovieListFilterCallback(this));
        service.getLinks().enqueue(new MovieResponseCallback(this));
        service.addPosterView(poster.getId()).enqueue((Callback) new ResponseHandler(this, 8));
        EncryptedPrefs prefs = new EncryptedPrefs(this);
        if (prefs.getString2("LOGGED").equals("TRUE")) {
            myListProgressBar.setVisibility(View.VISIBLE);
            myListImage.setVisibility(View.GONE);
            myListButton.setClickable(false);
            service.checkMyList(poster.getId(), Integer.parseInt(prefs.getString2("ID_USER")), prefs.getString2("TOKEN_USER"), "poster")
                    .enqueue(new MovieWatchlistCallback(this, 0));
        }
    }

    public boolean isSubscribed() {
        return ContentScreens.isSubscribed(this);
    }

    /** Downloads follow the subscription, as playing does. */
    public boolean checkDownload() {
        return isSubscribed();
    }

    /** The page's main action, the cover tap: play, with the same checks as the play button. */
    public void performAction() {
        new MovieActionClickListener(this, 0).onClick(null);
    }

    /** Lists the sources to play; each pick is checked again by SourceClickListener. */
    public void playMovie() {
        if (sources.isEmpty()) {
            Toast.makeText(this, R.string.content_no_sources, Toast.LENGTH_SHORT).show();
        } else {
            sourcesDialog.show();
        }
    }

    /** Lists the sources to download. */
    public void downloadMovie() {
        if (downloadSources.isEmpty()) {
            Toast.makeText(this, R.string.content_no_sources, Toast.LENGTH_SHORT).show();
        } else {
            downloadDialog.show();
        }
    }

    /**
     * The unlock dialog for gated content: pay for a plan, or with withAd also watch a rewarded ad
     * (RewardedAdListener then runs afterAdAction).
     */
    public void showSubscription(Boolean withAd) {
        paymentMethod = "null";
        paymentDialog = ContentScreens.unlockDialog(this, withAd);
        CardView[] cards = ContentScreens.cards(paymentDialog);
        for (int i = 0; i < cards.length; i++) {
            cards[i].setOnClickListener(new MoviePaymentMethodClickListener(this, cards[0], cards[1], cards[2], cards[3], cards[4], ContentScreens.PAYMENT_KINDS[i]));
        }
        paymentDialog.findViewById(R.id.button_unlock_subscribe).setOnClickListener(new MovieClickListener(this, 2));
        paymentDialog.findViewById(R.id.text_view_unlock_refund).setOnClickListener(new MovieClickListener(this, 0));
        paymentDialog.findViewById(R.id.button_unlock_close).setOnClickListener(new MovieClickListener(this, 3));
        paymentDialog.findViewById(R.id.linear_layout_unlock_ad).setOnClickListener(
                new ChoiceClickListener(1, this, paymentDialog.findViewById(R.id.text_view_unlock_ad)));
        paymentDialog.setOnKeyListener(new MovieKeyListener(this, 1));
        paymentDialog.show();
    }

    /** Plays a source after loading the movie's subtitles (ContentLoadCallback -> onSubtitlesLoaded). */
    public void playSource(int position) {
        loadingView.setVisibility(View.VISIBLE);
        ApiClient.getClient().create(MovieService.class).getSubtitlesByMovie(movie.getId())
                .enqueue(new ContentLoadCallback(this, position, 0));
    }

    public void onSubtitlesLoaded(int position) {
        ContentScreens.openPlayer(this, sources.get(position), movie.getId(), movie.getTitle(), movie.getImage(), subtitleList);
    }

    public void openExternalSource(int position) {
        ContentScreens.openLink(this, sources.get(position).getUrl());
    }

    /** Shows the sources again once a rewarded ad has freed one. */
    public void refreshSources() {
        sourceAdapter.notifyDataSetChanged();
        sourcesDialog.show();
    }

    public void refreshDownloadSources() {
        downloadAdapter.notifyDataSetChanged();
        downloadDialog.show();
    }

    /** What a completed rewarded ad grants (RewardedAdListener): 100 the download list, 200 playing. */
    public final class RewardActions {
        public void grantPrimaryReward() {
            downloadMovie();
        }

        public void grantSecondaryReward() {
            playMovie();
        }
    }

    @Override
    protected void onDestroy() {
        if (billingBound) {
            unbindService(serviceConnection);
        }
        super.onDestroy();
    }
}
