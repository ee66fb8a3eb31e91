/*
 * Pull-to-refresh on the genre screen resets the activity's paging counters, empties the shown
 * list and reloads from the first page.
 */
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
        activity.page = 0;
        activity.pageOffset = 0;
        activity.canLoadMore = true;
        // The list is cleared and the adapter told before loading, so new results do not append to
        // stale ones.
        activity.items.clear();
        activity.adapter.notifyDataSetChanged();
        activity.loadItems();
    }
}
