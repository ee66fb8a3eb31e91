package com.belvotec.webseries.ui.activities;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belvotec.webseries.R;

import java.util.ArrayList;

import app.api.ApiClient;
import app.api.MovieService;
import app.home.PosterAdapter;
import app.media.Channel;
import app.media.Movie;
import app.ui.listeners.MyListRefreshListener;
import app.ui.listeners.MyListResponseCallback;
import app.ui.mode.ClickHandler;
import storage.secure.EncryptedPrefs;

/**
 * The signed-in user's list (getMyList -> MyListResponseCallback): a strip of its channels
 * (sortOrder 3 row), then its posters with native ad rows, each with a remove button; pull to
 * refresh and a retry button. A signed-out user sees the empty state.
 */
public class MyListActivity extends AppCompatActivity {
    public EncryptedPrefs prefs;
    public boolean nativeAdsEnabled;
    /** Posters between two native ad rows. */
    public int nativeAdInterval;
    public int adCounter;
    public int nativeAdToggle;
    public final ArrayList<Channel> channelList = new ArrayList<>();
    /** The grid's rows: the channels strip, the posters and the ad rows. */
    public final ArrayList<Movie> movieList = new ArrayList<>();
    public PosterAdapter adapter;
    public GridLayoutManager gridLayoutManager;
    public RecyclerView recyclerView;
    public SwipeRefreshLayout swipeRefreshLayout;
    public View errorLayout;
    public View emptyLayout;
    public View loadingLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_list);
        setTitle(R.string.content_my_list);
        this.prefs = new EncryptedPrefs(this);
        this.nativeAdInterval = ContentScreens.nativeAdInterval(prefs);
        this.nativeAdsEnabled = nativeAdInterval > 0;
        this.recyclerView = (RecyclerView) findViewById(R.id.recycler_view_list);
        this.swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout_list);
        this.errorLayout = findViewById(R.id.linear_layout_list_error);
        this.emptyLayout = findViewById(R.id.text_view_list_empty);
        this.loadingLayout = findViewById(R.id.progress_bar_list);
        this.adapter = new PosterAdapter(movieList, channelList, this, 1);
        this.gridLayoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(adapter);
        swipeRefreshLayout.setOnRefreshListener(new MyListRefreshListener(this));
        findViewById(R.id.button_list_try_again).setOnClickListener(new ClickHandler(this, 5));
        loadMyList();
    }

    public void loadMyList() {
        swipeRefreshLayout.setVisibility(View.VISIBLE);
        errorLayout.setVisibility(View.GONE);
        if (!prefs.getString2("LOGGED").equals("TRUE")) {
            swipeRefreshLayout.setRefreshing(false);
            loadingLayout.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
            return;
        }
        loadingLayout.setVisibility(View.VISIBLE);
        ApiClient.getClient().create(MovieService.class).getMyList(Integer.parseInt(prefs.getString2("ID_USER")), prefs.getString2("TOKEN_USER"))
                .enqueue(new MyListResponseCallback(this));
    }
}
