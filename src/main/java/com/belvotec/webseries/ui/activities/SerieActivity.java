package com.belvotec.webseries.ui.activities;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.belvotec.webseries.R;
import com.bumptech.glide.Glide;
import com.orhanobut.hawk.Hawk;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import app.api.ApiClient;
import app.api.MovieService;
import app.home.ActorAdapter;
import app.home.CommentAdapter;
import app.media.Comment;
import app.media.Movie;
import app.media.Season;
import app.media.Source;
import app.media.Subtitle;
import app.media.Video;
import app.payment.ResponseHandler;
import app.ui.listeners.ChoiceClickListener;
import app.ui.listeners.SerieBackKeyListener;
import app.ui.listeners.ContentLoadCallback;
import app.ui.listeners.EpisodeAdapter;
import app.ui.listeners.PaymentOptionClickListener;
import app.ui.listeners.SerieBillingHandler;
import app.ui.listeners.SerieBitmapTarget;
import app.ui.listeners.SerieCallback;
import app.ui.listeners.SerieClickListener;
import app.ui.listeners.SerieItemAdapter;
import app.ui.listeners.SerieResponseCallback;
import app.ui.listeners.SerieActorsCallback;
import app.ui.listeners.SerieServiceConnection;
import app.ui.listeners.SerieSpinnerListener;
import app.ui.listeners.SourceDownloadAdapter;
import retrofit2.Callback;
import storage.secure.EncryptedPrefs;

/**
 * A serie's page (extra "poster", the serie): seasons in a spinner, their episodes, cast, My List,
 * rating, comments and share. Playing and downloading an episode are gated as on the movie page:
 * a subscriber goes straight on, otherwise the episode's playas / downloadas and each source's
 * premium flag decide, and rewardAction says what a rewarded ad unlocks (100 the episode's
 * download list, 200 playing, 300 / 400 the download / play source chosen).
 */
public class SerieActivity extends AppCompatActivity {
    public Movie serie;
    public BillingProcessor billingProcessor;
    public ImageView backgroundView;
    public View myListButton;
    public ImageView myListImage;
    public ProgressBar myListProgressBar;
    public View ratingContainer;
    public RatingBar ratingBar;
    public View seasonsLayout;
    public Spinner seasonSpinner;
    public final ArrayList<Season> seasonList = new ArrayList<>();
    public RecyclerView episodesRecyclerView;
    public LinearLayoutManager episodesLayoutManager;
    public EpisodeAdapter episodeAdapter;
    /** The cast row and its list. */
    public View contentView;
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public ActorAdapter actorAdapter;
    /** The app's external site (getLinks [1]). */
    public String link;
    /** The episode to play, and the one picked for download. */
    public Video currentVideo;
    public Video selectedEpisode;
    /** currentVideo's sources to play, and selectedEpisode's sources to download. */
    public final ArrayList<Source> sourceList = new ArrayList<>();
    public final List<Source> downloadableSources = new ArrayList<>();
    public Dialog sourcesDialog;
    public Dialog downloadDialog;
    public Dialog paymentDialog;
    /** Payment method picked in the unlock dialog: pg, gp, pp, cc, cash, or "null" for none. */
    public String paymentMethod = "null";
    public int rewardAction = -1;
    public int pendingSourcePosition = -1;
    public int secondSourceIndex = -1;
    public String rewardedPlacementId = "Rewarded_Android";
    public boolean rewardedAdRequested;
    public final RewardedItem rewardedItem = new RewardedItem();
    public final ArrayList<Comment> commentList = new ArrayList<>();
    public CommentAdapter commentAdapter;
    public LinearLayoutManager commentLayoutManager;
    public View loadingView;
    public final ArrayList<Subtitle> subtitleList = new ArrayList<>();
    private RecyclerView.Adapter sourceAdapter;
    private SourceDownloadAdapter downloadAdapter;
    /** Picasso keeps targets weakly, so the screen holds its own. */
    private SerieBitmapTarget backgroundTarget;
    private SerieServiceConnection serviceConnection;
    private boolean billingBound;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_serie);
        this.backgroundView = (ImageView) findViewById(R.id.image_view_activity_serie_background);
        this.myListButton = findViewById(R.id.linear_layout_activity_serie_my_list);
        this.myListImage = (ImageView) findViewById(R.id.image_view_activity_serie_my_list);
        this.myListProgressBar = (ProgressBar) findViewById(R.id.progress_bar_activity_serie_my_list);
        this.ratingContainer = findViewById(R.id.linear_layout_activity_serie_rating);
        this.ratingBar = (RatingBar) findViewById(R.id.rating_bar_activity_serie);
        this.seasonsLayout = findViewById(R.id.linear_layout_activity_serie_seasons);
        this.seasonSpinner = (Spinner) findViewById(R.id.spinner_activity_serie_seasons);
        this.episodesRecyclerView = (RecyclerView) findViewById(R.id.recycler_view_activity_serie_episodes);
        this.contentView = findViewById(R.id.linear_layout_activity_serie_cast);
        this.recyclerView = (RecyclerView) findViewById(R.id.recycler_view_activity_serie_cast);
        this.loadingView = findViewById(R.id.progress_bar_activity_serie_loading);
        this.myListButton.setOnClickListener(new SerieClickListener(this, 0));
        findViewById(R.id.button_activity_serie_play).setOnClickListener(new SerieClickListener(this, 1));
        findViewById(R.id.button_activity_serie_rate).setOnClickListener(new SerieClickListener(this, 2));
        findViewById(R.id.button_activity_serie_comments).setOnClickListener(new SerieClickListener(this, 3));
        findViewById(R.id.button_activity_serie_share).setOnClickListener(new SerieClickListener(this, 6));
        this.seasonSpinner.setOnItemSelectedListener(new SerieSpinnerListener(this));
        this.sourceAdapter = new SerieItemAdapter(this);
        this.sourcesDialog = ContentScreens.listDialog(this, R.string.content_sources, sourceAdapter, new SerieBackKeyListener(this, 0));
        this.downloadAdapter = new SourceDownloadAdapter(this);
        this.downloadDialog = ContentScreens.listDialog(this, R.string.content_downloads, downloadAdapter, new SerieBackKeyListener(this, 1));
        this.serviceConnection = new SerieServiceConnection(this);
        Intent billingService = new Intent("com.android.vending.billing.InAppBillingService.BIND");
        billingService.setPackage("com.android.vending");
        this.billingBound = bindService(billingService, serviceConnection, Context.BIND_AUTO_CREATE);
        this.billingProcessor = new BillingProcessor(this, null, new SerieBillingHandler(this));
        this.serie = getIntent().getParcelableExtra("poster");
        setTitle(serie.getTitle());
        ((TextView) findViewById(R.id.text_view_activity_serie_title)).setText(serie.getTitle());
        ((TextView) findViewById(R.id.text_view_activity_serie_description)).setText(serie.getDescription());
        Glide.with(this).load(serie.getImage()).into((ImageView) findViewById(R.id.image_view_activity_serie_cover));
        this.backgroundTarget = new SerieBitmapTarget(this);
        Picasso.get().load(serie.getCover() != null ? serie.getCover() : serie.getImage()).into(backgroundTarget);
        if (serie.getRating() != null) {
            ratingBar.setRating(serie.getRating());
            ratingContainer.setVisibility(View.VISIBLE);
        }
        MovieService service = ApiClient.getClient().create(MovieService.class);
        service.getSeasonsBySerie(serie.getId()).enqueue(new SerieCallback(this, 4));
        service.getRolesByPoster(serie.getId()).enqueue(new SerieActorsCallback(this));
        service.getLinks().enqueue(new SerieResponseCallback(this));
        service.addPosterView(serie.getId()).enqueue((Callback) new ResponseHandler(this, 8));
        EncryptedPrefs prefs = new EncryptedPrefs(this);
        if (prefs.getString2("LOGGED").equals("TRUE")) {
            myListProgressBar.setVisibility(View.VISIBLE);
            myListImage.setVisibility(View.GONE);
            myListButton.setClickable(false);
            service.checkMyList(serie.getId(), Integer.parseInt(prefs.getString2("ID_USER")), prefs.getString2("TOKEN_USER"), "poster")
                    .enqueue(new SerieCallback(this, 1));
        }
    }

    public static void setCurrentVideo(SerieActivity activity, Video video) {
        activity.currentVideo = video;
    }

    /** Plays an episode from the list, with the play button's checks. */
    public static void playEpisode(SerieActivity activity, Video video) {
        activity.currentVideo = video;
        new SerieClickListener(activity, 1).onClick(null);
    }

    public boolean isSubscribed() {
        return ContentScreens.isSubscribed(this);
    }

    /** Downloads follow the subscription, as playing does. */
    public boolean isDownloadable() {
        return isSubscribed();
    }

    /** Lists currentVideo's sources to play; each pick is checked again by the row's listener. */
    public void playVideo() {
        sourceList.clear();
        if (currentVideo != null) {
            for (Object item : currentVideo.getSources()) {
                if (!"download".equals(((Source) item).getKind())) {
                    sourceList.add((Source) item);
                }
            }
        }
        if (sourceList.isEmpty()) {
            Toast.makeText(this, R.string.content_no_sources, Toast.LENGTH_SHORT).show();
            return;
        }
        sourceAdapter.notifyDataSetChanged();
        sourcesDialog.show();
    }

    /** Lists selectedEpisode's downloadable sources (filled by EpisodeClickListener). */
    public void setDownloadableList() {
        if (downloadableSources.isEmpty()) {
            Toast.makeText(this, R.string.content_no_sources, Toast.LENGTH_SHORT).show();
            return;
        }
        downloadAdapter.notifyDataSetChanged();
        downloadDialog.show();
    }

    /** The unlock dialog: pay for a plan, or with withAd also watch a rewarded ad. */
    public void showPremiumDialog(boolean withAd) {
        paymentMethod = "null";
        paymentDialog = ContentScreens.unlockDialog(this, withAd);
        CardView[] cards = ContentScreens.cards(paymentDialog);
        for (int i = 0; i < cards.length; i++) {
            cards[i].setOnClickListener(new PaymentOptionClickListener(this, cards[0], cards[1], cards[2], cards[3], cards[4], ContentScreens.PAYMENT_KINDS[i]));
        }
        paymentDialog.findViewById(R.id.button_unlock_subscribe).setOnClickListener(v -> subscribe());
        paymentDialog.findViewById(R.id.text_view_unlock_refund).setOnClickListener(v -> startActivity(new Intent(this, RefundActivity.class)));
        paymentDialog.findViewById(R.id.button_unlock_close).setOnClickListener(new SerieClickListener(this, 5));
        paymentDialog.findViewById(R.id.linear_layout_unlock_ad).setOnClickListener(
                new ChoiceClickListener(2, this, paymentDialog.findViewById(R.id.text_view_unlock_ad)));
        paymentDialog.setOnKeyListener(new SerieBackKeyListener(this, 2));
        paymentDialog.show();
    }

    /** The chosen method's plans, or log-in first. */
    private void subscribe() {
        if (paymentMethod.equals("null")) {
            Toast.makeText(this, R.string.content_select_payment_method, Toast.LENGTH_LONG).show();
        } else if (new EncryptedPrefs(this).getString2("LOGGED").equals("TRUE")) {
            startActivity(new Intent(this, PlansActivity.class).putExtra("method", paymentMethod));
            paymentDialog.dismiss();
        } else {
            startActivity(new Intent(this, LoginActivity.class));
        }
    }

    /** Plays a source after loading the episode's subtitles (ContentLoadCallback -> onSubtitlesLoaded). */
    public void playSource(int position) {
        loadingView.setVisibility(View.VISIBLE);
        ApiClient.getClient().create(MovieService.class).getSubtitlesByEpisode(currentVideo.getId())
                .enqueue(new ContentLoadCallback(this, position, 1));
    }

    /** Opens the player and marks the episode watched (Hawk "episodes_watched", read by EpisodeAdapter). */
    public void onSubtitlesLoaded(int position) {
        List<Video> watched = Hawk.get("episodes_watched", new ArrayList<Video>());
        boolean seen = false;
        for (Video video : watched) {
            seen |= video.getId().equals(currentVideo.getId());
        }
        if (!seen) {
            watched.add(currentVideo);
            Hawk.put("episodes_watched", watched);
        }
        ContentScreens.openPlayer(this, sourceList.get(position), currentVideo.getId(),
                serie.getTitle() + " - " + currentVideo.getTitle(), serie.getImage(), subtitleList);
    }

    public void openSource(Source source) {
        playSource(sourceList.indexOf(source));
    }

    /** Opens the source in another app (a link source). */
    public void openSourceAt(int position) {
        ContentScreens.openLink(this, sourceList.get(position).getUrl());
    }

    public void downloadSource(int position) {
        ContentScreens.download(this, sourceList.get(position), currentVideo.getId(),
                serie.getTitle() + " - " + currentVideo.getTitle(), serie.getImage());
    }

    /** Shows the sources again once a rewarded ad has freed one. */
    public void refreshSources() {
        sourceAdapter.notifyDataSetChanged();
        sourcesDialog.show();
    }

    public void refreshSecondSources() {
        downloadAdapter.notifyDataSetChanged();
        downloadDialog.show();
    }

    /** What a completed rewarded ad grants (SerieRewardAdListener). */
    public final class RewardedItem {
        public void unlockPlay() {
            currentVideo.setPlayasToDefault();
            playVideo();
        }

        public void unlockDownload() {
            selectedEpisode.setDownloadasToDefault();
            setDownloadableList();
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
