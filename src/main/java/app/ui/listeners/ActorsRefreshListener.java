/*
 * On swipe-to-refresh, resets ActorsActivity's page counters, re-enables paging and empties the
 * actor list before reloading, so the first page is fetched again with the current search query
 * unchanged.
 */
package app.ui.listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belvotec.webseries.ui.activities.ActorsActivity;

public final class ActorsRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
	public final ActorsActivity activity;
	public ActorsRefreshListener(ActorsActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void onRefresh() {
		activity.pageOffset = 0;
		activity.page = 0;
		activity.canLoadMore = true;
		activity.actorList.clear();
		activity.actorAdapter.notifyDataSetChanged();
		activity.loadActors();
	}
}
