/*
 * Handles swipe refresh for HomeFragment. It calls reload and then turns the spinner off in the
 * same call.
 */
package app.downloads;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class ParentRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final HomeFragment fragment;

    public ParentRefreshListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public final void onRefresh() {
        fragment.reload();
        fragment.refreshLayout.setRefreshing(false);
    }
}
