package app.ui.listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belvotec.webseries.ui.activities.GenreActivity;

public final class GenreRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final GenreActivity activity;

    public GenreRefreshListener(GenreActivity genreActivity) {
        this.activity = genreActivity;
    }

    @Override
    public final void onRefresh() {
        // Resets paging and the load-more flag. The adapter learns of the cleared list before
        // loadItems refills it.
        GenreActivity genreActivity = this.activity;
        genreActivity.page = 0;
        genreActivity.pageOffset = 0;
        genreActivity.canLoadMore = true;
        genreActivity.items.clear();
        genreActivity.adapter.notifyDataSetChanged();
        genreActivity.loadItems();
    }
}
