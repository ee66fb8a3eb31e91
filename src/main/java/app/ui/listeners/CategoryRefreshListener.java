/*
 * Resets CategoryActivity's paging state on a pull-to-refresh and loads again from the first page.
 */
package app.ui.listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belvotec.webseries.ui.activities.CategoryActivity;

public final class CategoryRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final CategoryActivity activity;

    public CategoryRefreshListener(CategoryActivity activity){
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.page = 0;
        activity.canLoadMore = true;
        activity.itemList.clear();
        // The adapter is notified right after the clear so its view matches the now empty list
        // before loadNextPage runs.
        activity.adapter.notifyDataSetChanged();
        activity.loadNextPage();
    }

}
