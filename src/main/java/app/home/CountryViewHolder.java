/*
 * Keeps the country row's title TextView, found once by id when the holder is built, so each bind
 * only sets its text.
 */
package app.home;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.res.ViewIds;

public final class CountryViewHolder extends RecyclerView.ViewHolder {

    public final TextView titleView;

    public CountryViewHolder(final View itemView) {
        super(itemView);
        titleView = itemView.findViewById(ViewIds.text_view_item_country_title);
    }
}
