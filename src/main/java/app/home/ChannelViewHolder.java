/*
 * Holds one channel-list row, looking up its nested RecyclerView and its "more" ImageView once in
 * the constructor so binding code can reach them directly.
 */
package app.home;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.res.ViewIds;

public final class ChannelViewHolder extends RecyclerView.ViewHolder {
    public final ImageView moreImage;
    public final RecyclerView recyclerView;

    public ChannelViewHolder(View view) {
        super(view);
        recyclerView = (RecyclerView) view.findViewById(ViewIds.recycle_view_channels_item);
        moreImage = (ImageView) view.findViewById(ViewIds.image_view_item_channel_more);
    }
}
