/*
 * Restarts SeriesFragment from page 0 on pull-to-refresh and keeps the current filters: it resets
 * paging, reopens canLoadMore, cuts items to a sortOrder-2 placeholder and redraws it before
 * loadMovies runs.
 */
package app.downloads;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.media.Movie;

public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final SeriesFragment fragment;

    public RefreshListener(SeriesFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        fragment.pageOffset = 0;
        fragment.page = 0;
        fragment.canLoadMore = true;
        fragment.items.clear();
        Movie movie = new Movie();
        movie.sortOrder = 2;
        fragment.items.add(movie);
        fragment.adapter.notifyDataSetChanged();
        fragment.loadMovies();
    }
}
