/*
 * Looks up the title text view of a category row by id once, at creation, so later binds only need
 * to set its text.
 */
package app.home;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.res.ViewIds;

public final class CategoryViewHolder extends RecyclerView.ViewHolder {
    public final TextView titleText;

    public CategoryViewHolder(View itemView) {
        super(itemView);
        titleText = itemView.findViewById(ViewIds.text_view_item_category_title);
    }
}
