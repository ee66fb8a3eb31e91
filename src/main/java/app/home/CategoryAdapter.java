/*
 * Shows a list of Category objects as rows. Each row is inflated from the item_catergory layout
 * into a CategoryViewHolder, and its title text is set from getTitle() when the row is bound.
 */
package app.home;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.media.Category;
import app.res.AppLayouts;

import java.util.List;

public final class CategoryAdapter extends RecyclerView.Adapter {
    /**
     * Kept as passed in, not copied, so later changes to this list appear once the adapter is
     * notified; every element must be a Category or binding throws ClassCastException.
     */
    public final List items;

    public CategoryAdapter(List items) {
        this.items = items;
    }

    @Override
    public final int getItemCount() {
            return items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
            ((CategoryViewHolder) viewHolder).titleText.setText(((Category) items.get(i)).getTitle());
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CategoryViewHolder(LayoutInflater.from(parent.getContext()).inflate(AppLayouts.item_catergory, null));
    }
}
