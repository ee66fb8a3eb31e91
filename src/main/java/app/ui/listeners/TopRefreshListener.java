/*
 * Restarts the top list on a pull to refresh. It resets paging to page 0, the ad counter and the
 * load-more flag, empties the list and notifies the adapter before loadNextPage fetches again.
 */
package app.ui.listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belvotec.webseries.ui.activities.TopActivity;

public final class TopRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final TopActivity activity;

    public TopRefreshListener(TopActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
        activity.page = 0;
        activity.adCounter = 0;
        activity.canLoadMore = true;
        activity.movieList.clear();
        activity.adapter.notifyDataSetChanged();
        activity.loadNextPage();
    }
}
