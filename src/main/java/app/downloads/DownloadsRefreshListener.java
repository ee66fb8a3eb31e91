/*
 * Handles swipe refresh for DownloadsFragment. It rebuilds the list from storage in the same call,
 * then turns the spinner off right away.
 */
package app.downloads;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class DownloadsRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final DownloadsFragment fragment;

    public DownloadsRefreshListener(DownloadsFragment downloadsFragment) {
        this.fragment = downloadsFragment;
    }

    @Override
    public final void onRefresh() {
        fragment.reloadDownloads();
        fragment.refreshLayout.setRefreshing(false);
    }
}
