/*
 * Shows countries as rows that carry only each country's title. Rows are inflated from the country
 * layout without a parent and wrapped in a CountryViewHolder, whose title view is filled by
 * position on each bind. The list passed in is held as is.
 */
package app.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.media.Country;
import app.res.AppLayouts;

import java.util.List;

public final class CountryAdapter extends RecyclerView.Adapter {

    public final List<Country> items;

    public CountryAdapter(final List<Country> items) {
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        // With no parent given, the layout's root size attributes are not applied, and
        // RecyclerView gives the row its layout manager's default params.
        final View itemView = LayoutInflater.from(parent.getContext()).inflate(AppLayouts.item_country, null);
        return new CountryViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final CountryViewHolder viewHolder = (CountryViewHolder) holder;
        viewHolder.titleView.setText(items.get(position).getTitle());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

}
