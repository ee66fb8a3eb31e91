/*
 * Holds the views of one play-source row. Each view is looked up by id once, when the row is
 * created, so SourceAdapter can bind sources to recycled rows without searching again.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.res.ViewIds;

public final class PlaySourceViewHolder extends RecyclerView.ViewHolder {
    public final TextView qualityView;
    public final TextView typeView;
    public final TextView sizeView;
    public final ImageView typeImage;
    public final ImageView playIcon;
    public final ImageView linkIcon;
    public final ImageView premiumIcon;

    /**
     * itemView must come from a layout that has these ids, as the item_source_play layout inflated
     * by SourceAdapter does. An id the layout lacks leaves its field null.
     */
    public PlaySourceViewHolder(View itemView) {
        super(itemView);
        qualityView = itemView.findViewById(ViewIds.text_view_item_source_quality);
        typeView = itemView.findViewById(ViewIds.text_view_item_source_type);
        sizeView = itemView.findViewById(ViewIds.text_view_item_source_size);
        typeImage = itemView.findViewById(ViewIds.image_view_item_source_type_image);
        playIcon = itemView.findViewById(ViewIds.image_view_item_source_type_play);
        linkIcon = itemView.findViewById(ViewIds.image_view_item_source_type_link);
        premiumIcon = itemView.findViewById(ViewIds.image_view_item_source_premium);
    }
}
