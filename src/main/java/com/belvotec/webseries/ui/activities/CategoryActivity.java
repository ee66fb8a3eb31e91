package com.belvotec.webseries.ui.activities;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
public class CategoryActivity extends PagedListActivity {
    public Category category;
    public int page;
    public boolean canLoadMore = true;
    public final ArrayList<Channel> itemList = new ArrayList<>();
    public ChannelAdapter adapter;
    public GridLayoutManager layoutManager;
    public int visibleItemCount;
    public int totalItemCount;
    public int firstVisibleItemPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category);
        this.category = getIntent().getParcelableExtra("category");
        setTitle(category.getTitle());
        findListViews();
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
