/*
 * Caches the views of one ChannelAdapter cell: the image that opens the channel, the label and
 * sub-label texts, and the delete layout and button that show only when the adapter's showDelete
 * is set.
 */
package app.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.res.R;

public class ChannelCellViewHolder extends RecyclerView.ViewHolder {
    public final ImageView deleteImage;
    public final TextView labelText;
    public final RelativeLayout deleteLayout;
    public ImageView channelImage;
    public final TextView subLabelText;

    public ChannelCellViewHolder(View itemView) {
        super(itemView);
        // All five lookups run once against the inflated item_channel view; an id missing from the
        // layout leaves its field null.
        this.channelImage = itemView.findViewById(R.id.image_view_item_channel);
        this.labelText = itemView.findViewById(R.id.text_view_item_channel_label);
        this.subLabelText = itemView.findViewById(R.id.text_view_item_channel_sub_label);
        this.deleteLayout = itemView.findViewById(R.id.relative_layout_item_channel_delete);
        this.deleteImage = itemView.findViewById(R.id.image_view_item_channel_delete);
    }
}
