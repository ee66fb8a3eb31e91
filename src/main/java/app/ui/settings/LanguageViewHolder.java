/*
 * Finds a language row's text, image, row container and indicator views once per holder, so
 * LanguageAdapter's binds set them without searching the row again.
 */
package app.ui.settings;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.res.ViewIds;

public final class LanguageViewHolder extends RecyclerView.ViewHolder {
    public final TextView textView;
    public final ImageView imageView;
    public final LinearLayout itemLayout;
    public final RelativeLayout indicatorLayout;

    public LanguageViewHolder(final View itemView) {
        super(itemView);
        this.textView = itemView.findViewById(ViewIds.text_view_item_language);
        this.imageView = itemView.findViewById(ViewIds.image_view_item_language);
        this.itemLayout = itemView.findViewById(ViewIds.linear_layout_item_language);
        // LanguageAdapter shows or hides this indicator according to the track's isDefault flag.
        this.indicatorLayout = itemView.findViewById(ViewIds.relative_layout_item_language_indector);
    }
}
