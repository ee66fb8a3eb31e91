/*
 * Wraps the empty placeholder row of the downloads list; it keeps no views, since binding leaves
 * that row as inflated.
 */
package app.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class DownloadEmptyViewHolder extends RecyclerView.ViewHolder {
    protected DownloadEmptyViewHolder() {
        super(null);
    }

    public DownloadEmptyViewHolder(final View itemView) {
        super(itemView);
    }
}
