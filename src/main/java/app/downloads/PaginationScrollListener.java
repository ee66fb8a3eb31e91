/*
 * Pages SeriesFragment forward during downward scrolls: it records the visible window in the
 * fragment's fields and, when canLoadMore is true and the last item is on screen, clears
 * canLoadMore before calling loadMovies so only one request starts.
 */
package app.downloads;

import androidx.recyclerview.widget.RecyclerView;

public final class PaginationScrollListener extends RecyclerView.OnScrollListener {
    public final SeriesFragment fragment;

    public PaginationScrollListener(SeriesFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (dy > 0) {
            fragment.visibleItemCount= fragment.layoutManager.getChildCount();
            fragment.totalItemCount= fragment.layoutManager.getItemCount();
            fragment.firstVisibleItem= fragment.layoutManager.findFirstVisibleItemPosition();

            if(fragment.canLoadMore) {
                if ((fragment.visibleItemCount + fragment.firstVisibleItem) >= fragment.totalItemCount) {
                    fragment.canLoadMore = false;
                    fragment.loadMovies();
                }
            }
        }
    }
}
