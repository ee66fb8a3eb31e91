/*
 * Holds a row whose nested RecyclerView is found once by id when the holder is built, so later
 * binding needs no repeated lookup.
 */
package app.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.res.ViewIds;

public final class ChannelsViewHolder extends RecyclerView.ViewHolder {

    public final RecyclerView channelsView;

    public ChannelsViewHolder(final View itemView) {
        super(itemView);
        channelsView = itemView.findViewById(ViewIds.recycle_view_channels_item);
    }
}
