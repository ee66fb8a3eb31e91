/*
 * Resets the my-list screen on a pull to refresh: the ad counter goes back to 0, both lists are
 * emptied and the adapter is notified before loadMyList fetches again.
 */
package app.ui.listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belvotec.webseries.ui.activities.MyListActivity;

public final class MyListRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final MyListActivity activity;

    public MyListRefreshListener(MyListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
        activity.adCounter = 0;
        activity.channelList.clear();
        activity.movieList.clear();
        activity.adapter.notifyDataSetChanged();
        activity.loadMyList();
    }
}
