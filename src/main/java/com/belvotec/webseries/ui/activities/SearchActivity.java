package com.belvotec.webseries.ui.activities;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belvotec.webseries.R;

import java.util.ArrayList;

import app.api.ApiClient;
import app.api.MovieService;
import app.home.PosterAdapter;
import app.media.Channel;
import app.media.Home;
import app.media.Movie;
import app.ui.mode.ClickHandler;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Search results for the home search box's text (extra "query"): the channels found in one strip
 * (a sortOrder 3 row), then the posters found; a retry button on failure.
 */
public class SearchActivity extends AppCompatActivity {
    public String query;
    /** Reset by the retry button; the search answers in one page. */
    public int page;
    /** The channels found. */
    public final ArrayList<Channel> items = new ArrayList<>();
    /** The grid's rows: the channels strip and the posters. */
    public final ArrayList<Movie> displayItems = new ArrayList<>();
    public PosterAdapter adapter;
    private View loadingView;
    private View errorView;
    private View emptyView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        this.query = getIntent().getStringExtra("query");
        setTitle(query);
        this.loadingView = findViewById(R.id.progress_bar_list);
        this.errorView = findViewById(R.id.linear_layout_list_error);
        this.emptyView = findViewById(R.id.text_view_list_empty);
        this.adapter = new PosterAdapter(displayItems, items, this);
        GridLayoutManager grid = new GridLayoutManager(this, 3);
        grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return displayItems.get(position).sortOrder == 3 ? 3 : 1;
            }
        });
        RecyclerView list = (RecyclerView) findViewById(R.id.recycler_view_list);
        list.setLayoutManager(grid);
        list.setAdapter(adapter);
        findViewById(R.id.swipe_refresh_layout_list).setEnabled(false);
        findViewById(R.id.button_list_try_again).setOnClickListener(new ClickHandler(this, 7));
        loadData();
    }

    /** Runs the search (searchData) and shows what it found. */
    public void loadData() {
        loadingView.setVisibility(View.VISIBLE);
        errorView.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
        ApiClient.getClient().create(MovieService.class).searchData(query).enqueue(new Callback<Home>() {
            @Override
            public void onResponse(Call<Home> call, Response<Home> response) {
                Home found = response.body();
                if (found == null) {
                    onFailure(call, null);
                    return;
                }
                if (found.getChannels() != null && !found.getChannels().isEmpty()) {
                    items.addAll(found.getChannels());
                    Movie strip = new Movie();
                    strip.sortOrder = 3;
                    displayItems.add(strip);
                }
                if (found.getPosters() != null) {
                    for (Object poster : found.getPosters()) {
                        ((Movie) poster).sortOrder = 1;
                        displayItems.add((Movie) poster);
                    }
                }
                adapter.notifyDataSetChanged();
                loadingView.setVisibility(View.GONE);
                emptyView.setVisibility(displayItems.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailure(Call<Home> call, Throwable t) {
                loadingView.setVisibility(View.GONE);
                errorView.setVisibility(View.VISIBLE);
            }
        });
    }
}
