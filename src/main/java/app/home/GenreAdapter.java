/*
 * Shows genres as rows that carry only each genre's title. Rows are inflated from the genre layout
 * without a parent and wrapped in a GenreTitleViewHolder, whose title view is filled by position
 * on each bind. The list passed in is held as is.
 */
package app.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.media.Genre;
import app.res.AppLayouts;

import java.util.List;

public final class GenreAdapter extends RecyclerView.Adapter {

    public final List<Genre> items;

    public GenreAdapter(final List<Genre> items) {
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        // With no parent given, the layout's root size attributes are not applied, and
        // RecyclerView gives the row its layout manager's default params.
        final View itemView = LayoutInflater.from(parent.getContext()).inflate(AppLayouts.item_genre, null);
        return new GenreTitleViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final GenreTitleViewHolder viewHolder = (GenreTitleViewHolder) holder;
        viewHolder.titleView.setText(items.get(position).getTitle());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

}
