package app.home;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.res.ViewIds;

/**
 * Holds the title view of an item_genre row, used by GenreAdapter.
 */
public final class GenreViewHolder2 extends RecyclerView.ViewHolder {

    public final TextView titleView;

    public GenreViewHolder2(final View itemView) {
        super(itemView);
        titleView = itemView.findViewById(ViewIds.text_view_item_genre_title);
    }
}
