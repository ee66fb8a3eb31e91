package com.belvotec.webseries.ui.activities;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belvotec.webseries.R;

/**
 * The paged list screens (actors, category, genre, top) on layout content_list: the views their
 * callbacks show and hide while a page loads, fails or comes back empty.
 */
public class PagedListActivity extends AppCompatActivity {
    public View errorView;
    public View contentView;
    public View emptyView;
    public ProgressBar progressBar;
    public View loadMoreProgress;
    public SwipeRefreshLayout swipeRefresh;

    /** Finds the list views once the screen's layout is set. */
    protected void findListViews() {
        this.swipeRefresh = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout_list);
        this.contentView = swipeRefresh;
        this.errorView = findViewById(R.id.linear_layout_list_error);
        this.emptyView = findViewById(R.id.text_view_list_empty);
        this.progressBar = (ProgressBar) findViewById(R.id.progress_bar_list);
        this.loadMoreProgress = findViewById(R.id.progress_bar_list_load_more);
    }
}
