/*
 * Runs the actors screen's clear-search and run-search buttons by writing into ActorsActivity's
 * paging and search fields and then calling loadActors. Both branches reset the page counters,
 * re-enable paging and empty the shown list before loading, so results start from the first page.
 */
package app.ui.listeners;

import android.view.View;

import com.belvotec.webseries.ui.activities.ActorsActivity;

public final class ActorsFilterClickListener implements View.OnClickListener {
	public final int actionType;
	public final ActorsActivity activity;
	public ActorsFilterClickListener(ActorsActivity activity, int actionType) {
		this.actionType = actionType;
		this.activity = activity;
	}
	@Override
	public final void onClick(View v) {
		switch (actionType) {
			// Clear search
			case 0: {
				activity.pageOffset = 0;
				activity.page = 0;
				activity.canLoadMore = true;
				activity.actorList.clear();
				activity.actorAdapter.notifyDataSetChanged();
				// The query is set to the text "null", not to a Java null reference.
				activity.searchQuery = "null";
				activity.searchEditText.setText("");
				activity.loadActors();
				activity.clearSearch.setVisibility(View.GONE);
				break;
			}
			// Execute search
			default: {
				// Text of two or fewer characters does nothing: "ab" is ignored and "abc"
				// searches. The length is checked before trimming.
				if (activity.searchEditText.getText().length() > 2) {
					activity.pageOffset = 0;
					activity.page = 0;
					activity.canLoadMore = true;
					activity.actorList.clear();
					activity.actorAdapter.notifyDataSetChanged();
					activity.searchQuery = activity.searchEditText.getText().toString().trim();
					activity.loadActors();
					activity.clearSearch.setVisibility(View.VISIBLE);
				}
				break;
			}
		}
	}
}
