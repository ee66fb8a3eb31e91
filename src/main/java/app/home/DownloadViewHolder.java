/*
 * Caches the views of one downloaded-video row, each found by id once when the holder is built.
 * DownloadAdapter fills the texts and thumbnail through these fields. On every bind it also
 * attaches click listeners to the container and to the image buttons.
 */
package app.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.res.ViewIds;

public final class DownloadViewHolder extends RecyclerView.ViewHolder {
    public final ImageView deleteButton, thumbnail, playButton, finderButton;
    public final TextView durationText, sizeText, titleText;
    public final RelativeLayout container;

    public DownloadViewHolder(final View itemView) {
        super(itemView);
        // The container is the whole-row click target, the one given action code 2 by the adapter.
        container = itemView.findViewById(ViewIds.relative_layout_item_download);
        deleteButton = itemView.findViewById(ViewIds.image_view_item_download_delete);
        thumbnail = itemView.findViewById(ViewIds.image_view_item_download_image);
        playButton = itemView.findViewById(ViewIds.image_view_item_download_play);
        finderButton = itemView.findViewById(ViewIds.image_view_item_download_finder);
        durationText = itemView.findViewById(ViewIds.text_view_item_download_duration);
        sizeText = itemView.findViewById(ViewIds.text_view_item_download_size);
        titleText = itemView.findViewById(ViewIds.text_view_item_download_title);
    }
}
