package app.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row with no bound data, used by DownloadAdapter for view type 2.
 */
public final class EmptyViewHolder2 extends RecyclerView.ViewHolder {
    /**
     * Passes a null item view, which RecyclerView.ViewHolder rejects with
     * IllegalArgumentException.
     */
    protected EmptyViewHolder2() {
        super(null);
    }

    public EmptyViewHolder2(final View itemView) {
        super(itemView);
    }
}
