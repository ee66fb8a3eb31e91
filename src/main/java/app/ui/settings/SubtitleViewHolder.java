/*
 * Caches a subtitle row's label and container views once, so SubtitleAdapter can recolor the label
 * and set the container's click listener on each bind.
 */
package app.ui.settings;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.res.ViewIds;

public final class SubtitleViewHolder extends RecyclerView.ViewHolder {
    public final TextView textView;
    public final LinearLayout itemLayout;


    public SubtitleViewHolder(final View itemView) {
        super(itemView);
        this.textView = itemView.findViewById(ViewIds.text_view_item_subtitle);
        this.itemLayout = itemView.findViewById(ViewIds.linear_layout_item_subtitle);
    }
}
