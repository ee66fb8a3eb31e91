package com.belvotec.webseries.ui.activities;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belvotec.webseries.R;

import java.util.ArrayList;

import app.api.ApiClient;
import app.api.MovieService;
import app.home.PosterAdapter;
import app.media.Movie;
import app.payment.ResponseHandler;
import app.ui.listeners.TopRefreshListener;
import app.ui.listeners.TopScrollListener;
import app.ui.listeners.TopWideSpanSizeLookup;
import app.ui.mode.ClickHandler;
import retrofit2.Call;
import storage.secure.EncryptedPrefs;

/**
 * The top posters, movies and series together, in one order (extra "order": rating by default,
 * or views, created, title, year, imdb), page by page (getPostersByFilter -> ResponseHandler 15,
 * which also puts a native ad row after every adInterval posters), with pull to refresh and a
 * retry button.
 */
public class TopActivity extends PagedListActivity {
    public String order;
    public int page;
    /** Reset with page by a retry. */
    public int pageOffset;
    public boolean canLoadMore = true;
    public final ArrayList<Movie> movieList = new ArrayList<>();
    public PosterAdapter adapter;
    public GridLayoutManager gridLayoutManager;
    public int visibleItemCount;
    public int totalItemCount;
    public int pastVisibleItems;
    public EncryptedPrefs prefs;
    public boolean adsEnabled;
    public int adInterval;
    public int adCounter;
    public int nativeAdToggle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_top);
        setTitle(R.string.content_top);
        this.order = getIntent().getStringExtra("order") != null ? getIntent().getStringExtra("order") : "rating";
        this.prefs = new EncryptedPrefs(this);
        this.adInterval = ContentScreens.nativeAdInterval(prefs);
        this.adsEnabled = adInterval > 0;
        findListViews();
        this.adapter = new PosterAdapter(this, movieList);
        this.gridLayoutManager = new GridLayoutManager(this, 3);
        if (adsEnabled) {
            gridLayoutManager.setSpanSizeLookup(new TopWideSpanSizeLookup(this));
        }
        RecyclerView list = (RecyclerView) findViewById(R.id.recycler_view_list);
        list.setLayoutManager(gridLayoutManager);
        list.setAdapter(adapter);
        list.addOnScrollListener(new TopScrollListener(this));
        this.swipeRefresh.setOnRefreshListener(new TopRefreshListener(this));
        findViewById(R.id.button_list_try_again).setOnClickListener(new ClickHandler(this, 9));
        loadNextPage();
    }

    public void loadNextPage() {
        (page == 0 ? progressBar : loadMoreProgress).setVisibility(View.VISIBLE);
        ((Call) ApiClient.getClient().create(MovieService.class).getPostersByFilter(0, order, page)).enqueue(new ResponseHandler(this, 15));
    }
}
