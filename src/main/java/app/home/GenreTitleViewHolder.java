/*
 * Keeps the genre row's title TextView, found once by id when the holder is built, so each bind
 * only has to set text.
 */
package app.home;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.res.ViewIds;

public final class GenreTitleViewHolder extends RecyclerView.ViewHolder {

    public final TextView titleView;

    public GenreTitleViewHolder(final View itemView) {
        super(itemView);
        titleView = itemView.findViewById(ViewIds.text_view_item_genre_title);
    }
}
