/*
 * Holds the seven views of one source row, found once in the constructor, so ChannelSourceAdapter
 * can set text, icons and visibility when binding without searching the row again.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.res.ViewIds;

public final class SourceViewHolder extends RecyclerView.ViewHolder {
	public final TextView qualityText;
	public final TextView typeText;
	public final TextView sizeText;
	public final ImageView typeImage;
	public final ImageView playIcon;
	public final ImageView premiumIcon;
	public final ImageView linkIcon;
	
	public SourceViewHolder(View itemView) {
		super(itemView);
		// Each id must exist in the inflated item layout; otherwise findViewById returns null, and
		// the adapter's calls on that field fail.
		qualityText = itemView.findViewById(ViewIds.text_view_item_source_quality);
		typeText = itemView.findViewById(ViewIds.text_view_item_source_type);
		sizeText = itemView.findViewById(ViewIds.text_view_item_source_size);
		typeImage = itemView.findViewById(ViewIds.image_view_item_source_type_image);
		playIcon = itemView.findViewById(ViewIds.image_view_item_source_type_play);
		premiumIcon = itemView.findViewById(ViewIds.image_view_item_source_premium);
		linkIcon = itemView.findViewById(ViewIds.image_view_item_source_type_link);
	}
}
