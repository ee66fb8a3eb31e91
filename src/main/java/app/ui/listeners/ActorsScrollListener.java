/*
 * Loads the next page of actors when the list is scrolled down to its end, storing the layout
 * measurements in ActorsActivity's fields.
 */
package app.ui.listeners;

import androidx.recyclerview.widget.RecyclerView;

import com.belvotec.webseries.ui.activities.ActorsActivity;

public final class ActorsScrollListener extends RecyclerView.OnScrollListener {
	public final ActorsActivity activity;
	public ActorsScrollListener(ActorsActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
		if (dy > 0){
			activity.visibleCount = activity.layoutManager.getChildCount();
			activity.totalItems = activity.layoutManager.getItemCount();
			activity.firstVisibleItem = activity.layoutManager.findFirstVisibleItemPosition();
			// Example: 5 visible rows starting at position 15 reach 20 of 20 items, so a load
			// starts. canLoadMore is cleared first so that later scroll events do not start a
			// second load.
			if (activity.canLoadMore && activity.visibleCount + activity.firstVisibleItem >= activity.totalItems) {
				activity.canLoadMore = false;
				activity.loadActors();
			}
		}
	}
}
