package com.belvotec.webseries.ui.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belvotec.webseries.R;

import java.util.ArrayList;

import app.api.ApiClient;
import app.api.MovieService;
import app.home.ChannelAdapter;
import app.media.Category;
import app.media.Channel;
import app.payment.ResponseHandler;
import app.ui.listeners.CategoryRefreshListener;
import app.ui.listeners.CategoryScrollListener;
import app.ui.mode.ClickHandler;
import retrofit2.Call;

/**
 * The channels of one category (extra "category"), page by page (getChannelsByFilter ->
 * ResponseHandler 4), with pull to refresh and a retry button.
 */
public class CategoryActivity extends AppCompatActivity {
    /** Read (never set) by ClickHandler's retry. */
    public static int requestCode;
    public Category category;
    public int page;
    public boolean canLoadMore = true;
    public final ArrayList<Channel> itemList = new ArrayList<>();
    public ChannelAdapter adapter;
    public GridLayoutManager layoutManager;
    public int visibleItemCount;
    public int totalItemCount;
    public int firstVisibleItemPosition;
    public View errorView;
    public View contentView;
    public View emptyView;
    public ProgressBar progressBar;
    public View loadMoreProgress;
    public SwipeRefreshLayout swipeRefresh;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category);
        this.category = getIntent().getParcelableExtra("category");
        setTitle(category.getTitle());
        this.swipeRefresh = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout_list);
        this.contentView = swipeRefresh;
        this.errorView = findViewById(R.id.linear_layout_list_error);
        this.emptyView = findViewById(R.id.text_view_list_empty);
        this.progressBar = (ProgressBar) findViewById(R.id.progress_bar_list);
        this.loadMoreProgress = findViewById(R.id.progress_bar_list_load_more);
        this.adapter = new ChannelAdapter(this, itemList);
        this.layoutManager = new GridLayoutManager(this, 3);
        RecyclerView list = (RecyclerView) findViewById(R.id.recycler_view_list);
        list.setLayoutManager(layoutManager);
        list.setAdapter(adapter);
        list.addOnScrollListener(new CategoryScrollListener(this));
        this.swipeRefresh.setOnRefreshListener(new CategoryRefreshListener(this));
        findViewById(R.id.button_list_try_again).setOnClickListener(new ClickHandler(this, 3));
        loadNextPage();
    }

    public void loadNextPage() {
        (page == 0 ? progressBar : loadMoreProgress).setVisibility(View.VISIBLE);
        ((Call) ApiClient.getClient().create(MovieService.class).getChannelsByFilter(category.getId(), 0, page)).enqueue(new ResponseHandler(this, 4));
    }
}
