/*
 * Shows fragment.tracks as language rows: text from getLanguage, an image loaded by Glide with
 * disk caching for all data, and a highlight plus a visible indicator for the default track. The
 * row count is read from the live list, so the list must not change without notifying the adapter.
 */
package app.ui.settings;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import listener.RowClickListener;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import app.res.AppLayouts;

public final class LanguageAdapter extends RecyclerView.Adapter {

    public final PlayerFragment fragment;

    public LanguageAdapter(final PlayerFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public int getItemCount() {
        return this.fragment.tracks.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final LanguageViewHolder viewHolder = (LanguageViewHolder) holder;
        viewHolder.textView.setText(this.fragment.tracks.get(position).getLanguage());
        Glide.with(this.fragment.getActivity())
                .load(this.fragment.tracks.get(position).getImage())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(viewHolder.imageView);

        // Writes false back into the shared track when it is unset, since unboxing a null Boolean
        // in the next test would throw NullPointerException.
        if (this.fragment.tracks.get(position).isDefault == null) {
            this.fragment.tracks.get(position).isDefault = false;
        }

        if (this.fragment.tracks.get(position).isDefault) {
            viewHolder.itemLayout.setBackgroundColor(Color.parseColor("#101e33"));
            viewHolder.indicatorLayout.setVisibility(View.VISIBLE);
        } else {
            viewHolder.itemLayout.setBackgroundColor(Color.parseColor("#081528"));
            viewHolder.indicatorLayout.setVisibility(View.GONE);
        }
        // Each bind makes a new listener holding this adapter, the bound position and code 5.
        viewHolder.itemLayout.setOnClickListener(new RowClickListener(this, position, 5));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent still supplies
        // layout params.
        return new LanguageViewHolder(LayoutInflater.from(parent.getContext()).inflate(AppLayouts.item_language, parent, false));
    }
}
