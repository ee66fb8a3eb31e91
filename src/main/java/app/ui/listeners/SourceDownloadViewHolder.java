/*
 * Holds the views of one source row: its quality, type and size texts and its type, download, link
 * and premium icons, all found once in the constructor.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.res.ViewIds;

// source view holder
public final class SourceDownloadViewHolder extends RecyclerView.ViewHolder {

    public final ImageView typeImage, downloadIcon, linkIcon, premiumIcon;
    public final TextView qualityView, typeView, sizeView;

    /**
     * Lookups happen only at creation, so binding reuses these references on every rebind; an id
     * absent from the layout leaves its field null.
     */
    public SourceDownloadViewHolder(@NonNull View itemView) {
        super(itemView);
        qualityView = itemView.findViewById(ViewIds.text_view_item_source_quality);
        typeView = itemView.findViewById(ViewIds.text_view_item_source_type);
        sizeView = itemView.findViewById(ViewIds.text_view_item_source_size);
        typeImage = itemView.findViewById(ViewIds.image_view_item_source_type_image);
        downloadIcon = itemView.findViewById(ViewIds.image_view_item_source_type_download);
        linkIcon = itemView.findViewById(ViewIds.image_view_item_source_type_link);
        premiumIcon = itemView.findViewById(ViewIds.image_view_item_source_premium);
    }

}
