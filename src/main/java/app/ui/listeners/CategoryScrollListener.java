/*
 * Asks CategoryActivity for its next page when a downward scroll reaches the end of the list,
 * writing the layout counts into the activity's shared fields on the way.
 */
package app.ui.listeners;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belvotec.webseries.ui.activities.CategoryActivity;

public final class CategoryScrollListener extends RecyclerView.OnScrollListener {

    public final CategoryActivity activity;

    public CategoryScrollListener(CategoryActivity activity){
        this.activity = activity;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        // Only downward scrolls (positive dy) are checked; upward scrolls leave the counts
        // untouched.
        if(dy > 0){
            activity.visibleItemCount = activity.layoutManager.getChildCount();
            activity.totalItemCount = activity.layoutManager.getItemCount();
            activity.firstVisibleItemPosition = activity.layoutManager.findFirstVisibleItemPosition();
            if(activity.canLoadMore){
                // Example: 10 visible children starting at position 30 with 40 items gives 40 >=
                // 40, so the next page is requested.
                if((activity.visibleItemCount + activity.firstVisibleItemPosition) >= activity.totalItemCount){
                    // canLoadMore is cleared before the request, so later scroll events skip this
                    // block until something sets it back to true, as the refresh listener does.
                    activity.canLoadMore = false;
                    activity.loadNextPage();
                }
            }
        }
    }

}
