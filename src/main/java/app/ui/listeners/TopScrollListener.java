/*
 * Drives endless paging of the top list from scroll events, using counts from the activity's grid
 * layout manager.
 */
package app.ui.listeners;

import androidx.recyclerview.widget.RecyclerView;

import com.belvotec.webseries.ui.activities.TopActivity;

public final class TopScrollListener extends RecyclerView.OnScrollListener {

    public final TopActivity activity;

    public TopScrollListener(TopActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {

        // Load the next page once the end of the list is reached while scrolling down
        if (dy > 0) {
            activity.visibleItemCount = activity.gridLayoutManager.getChildCount();
            activity.totalItemCount = activity.gridLayoutManager.getItemCount();
            activity.pastVisibleItems = activity.gridLayoutManager.findFirstVisibleItemPosition();

            if (activity.canLoadMore) {

                // Example: 6 visible children starting at position 14 reach 20, so with 20 items
                // the next page loads. canLoadMore is cleared first so further scrolls do not
                // start more loads until it is set again, as TopRefreshListener does.
                if ((activity.visibleItemCount + activity.pastVisibleItems) >= activity.totalItemCount) {
                    activity.canLoadMore = false;
                    activity.loadNextPage();
                }
            }
        }
    }
}
