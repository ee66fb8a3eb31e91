package app.home;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Its only constructor passes a null item view, which RecyclerView.ViewHolder rejects with
 * IllegalArgumentException.
 */
public final class BlankViewHolder extends RecyclerView.ViewHolder {
    protected BlankViewHolder() {
        super(null);
    }
}
