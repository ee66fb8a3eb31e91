/*
 * Lists fragment.currentSubtitles as rows labelled by position, shows selected entries with
 * inverted colors, and attaches a RowClickListener with code 6 to each row container. The row
 * count comes from the live list.
 */
package app.ui.settings;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import listener.RowClickListener;
import androidx.recyclerview.widget.RecyclerView;

import app.res.AppLayouts;

public final class SubtitleAdapter extends RecyclerView.Adapter {

    public final PlayerFragment fragment;

    public SubtitleAdapter(final PlayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getItemCount() {
        return this.fragment.currentSubtitles.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final SubtitleViewHolder viewHolder = (SubtitleViewHolder) holder;
        // Labels count from 1: position 0 shows "Subtitle (1)".
        viewHolder.textView.setText("Subtitle (" + (position + 1) + ")");

        // An unset selected flag is stored as false on the shared item, because the next test
        // unboxes it and a null would throw.
        if (this.fragment.currentSubtitles.get(position).selected == null) {
            this.fragment.currentSubtitles.get(position).selected = false;
        }
        if (this.fragment.currentSubtitles.get(position).selected) {
            viewHolder.textView.setTextColor(Color.parseColor("#081528"));
            viewHolder.textView.setBackgroundColor(Color.parseColor("#FFFFFF"));
        } else {
            viewHolder.textView.setTextColor(Color.parseColor("#FFFFFF"));
            viewHolder.textView.setBackgroundColor(Color.parseColor("#081528"));
        }
        // The listener goes on itemLayout; the label itself gets none.
        viewHolder.itemLayout.setOnClickListener(new RowClickListener(this, position, 6));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        return new SubtitleViewHolder(LayoutInflater.from(parent.getContext()).inflate(AppLayouts.item_subtitle, parent, false));
    }
}
