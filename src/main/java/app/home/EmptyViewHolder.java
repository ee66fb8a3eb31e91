/*
 * Holds a row view without looking up any child views or keeping other state.
 */
package app.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class EmptyViewHolder extends RecyclerView.ViewHolder {
    protected EmptyViewHolder(View view) {
        super(view);
    }
}
