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
import app.media.Genre;
import app.media.Movie;
import app.payment.ResponseHandler;
import app.ui.listeners.GenreRefreshListener;
import app.ui.mode.ClickHandler;
import retrofit2.Call;
import storage.secure.EncryptedPrefs;

/**
 * The posters of one genre (extra "genre"), newest first, page by page (getPostersByFilter ->
 * ResponseHandler 6, which also puts a native ad row after every adInterval posters), with pull
 * to refresh and a retry button.
 */
public class GenreActivity extends PagedListActivity {
    public Genre genre;
    public int page;
    /** Reset with page by a refresh or a retry. */
    public int pageOffset;
    public boolean canLoadMore = true;
    public final ArrayList<Movie> items = new ArrayList<>();
    public PosterAdapter adapter;
    public EncryptedPrefs prefs;
    public boolean adsEnabled;
    public int adInterval;
    public int adCounter;
    public int nativeAdToggle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_genre);
        this.genre = getIntent().getParcelableExtra("genre");
        setTitle(genre.getTitle());
        this.prefs = new EncryptedPrefs(this);
        this.adInterval = ContentScreens.nativeAdInterval(prefs);
        this.adsEnabled = adInterval > 0;
        findListViews();
        this.adapter = new PosterAdapter(this, items);
        GridLayoutManager grid = new GridLayoutManager(this, 3);
        // Native ad rows (sortOrder 4 / 5) take the whole width.
        grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return items.get(position).sortOrder >= 4 ? 3 : 1;
            }
        });
        RecyclerView list = (RecyclerView) findViewById(R.id.recycler_view_list);
        list.setLayoutManager(grid);
        list.setAdapter(adapter);
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (dy > 0 && canLoadMore && grid.getChildCount() + grid.findFirstVisibleItemPosition() >= grid.getItemCount()) {
                    canLoadMore = false;
                    loadItems();
                }
            }
        });
        this.swipeRefresh.setOnRefreshListener(new GenreRefreshListener(this));
        findViewById(R.id.button_list_try_again).setOnClickListener(new ClickHandler(this, 4));
        loadItems();
    }

    public void loadItems() {
        (page == 0 ? progressBar : loadMoreProgress).setVisibility(View.VISIBLE);
        ((Call) ApiClient.getClient().create(MovieService.class).getPostersByFilter(genre.getId(), "created", page)).enqueue(new ResponseHandler(this, 6));
    }
}
