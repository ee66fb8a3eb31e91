/*
 * Holds the views of one episode row in a RecyclerView list. They are looked up once when the row
 * is created, so binding can set the title, duration, description, thumbnail and the play,
 * download and viewed icons without searching the layout again.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.res.ViewIds;

public final class EpisodeViewHolder extends RecyclerView.ViewHolder {

    public final TextView titleView, durationView, descriptionView;
    public final ImageView thumbnail, playIcon, downloadIcon, viewedIcon;

    public EpisodeViewHolder(View itemView) {
        super(itemView);
        viewedIcon = itemView.findViewById(ViewIds.image_view_item_episode_viewed);
        playIcon = itemView.findViewById(ViewIds.image_view_item_episode_play);
        downloadIcon = itemView.findViewById(ViewIds.image_view_item_episode_download);
        thumbnail = itemView.findViewById(ViewIds.image_view_item_episode_thumbail);
        descriptionView = itemView.findViewById(ViewIds.text_view_item_episode_description);
        titleView = itemView.findViewById(ViewIds.text_view_item_episode_title);
        durationView = itemView.findViewById(ViewIds.text_view_item_episode_duration);
    }

}
