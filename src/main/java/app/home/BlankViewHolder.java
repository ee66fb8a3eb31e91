/*
 * Wraps a row view that has no bound children, leaving its content exactly as inflated.
 */
package app.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class BlankViewHolder extends RecyclerView.ViewHolder {
    protected BlankViewHolder(View view) {
        super(view);
    }
}
