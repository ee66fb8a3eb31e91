/*
 * Handles swipe refresh for ChannelsFragment. It resets paging to the first page, allows loading
 * again, replaces the items with a single header Channel of position 2, redraws the list, and then
 * calls loadChannels for fresh results.
 */
package app.downloads;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.media.Channel;

public final class FilterRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final ChannelsFragment owner;

    public FilterRefreshListener(ChannelsFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public final void onRefresh() {
        owner.page = 0;
        owner.pageOffset = 0;
        owner.canLoadMore = true;
        owner.items.clear();
        Channel channel = new Channel();
        channel.position = 2;
        owner.items.add(channel);
        owner.adapter.notifyDataSetChanged();
        owner.loadChannels();
    }
}
