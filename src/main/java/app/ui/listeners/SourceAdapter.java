/*
 * Binds MovieActivity.sources to rows of item_source_play. The adapter reads the activity's list
 * directly each time, so getItemCount and binding follow whatever the list holds. A row shows a
 * title or type label, a play or link icon, a premium marker, size and quality when present, and
 * an icon for the type. The play icon gets a SourceClickListener with the row position and mode 0,
 * and the link icon gets one with mode 1. After changing sources, the activity must notify the
 * adapter.
 */
package app.ui.listeners;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.res.AppDrawables;
import app.res.AppLayouts;
import com.belvotec.webseries.ui.activities.MovieActivity;

public final class SourceAdapter extends RecyclerView.Adapter<PlaySourceViewHolder> {

    public final MovieActivity activity;

    public SourceAdapter(MovieActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return activity.sources.size();
    }

    @Override
    public void onBindViewHolder(PlaySourceViewHolder viewHolder, final int position) {
        // Falls back to the source type when the source has no title.
        if (activity.sources.get(position).getTitle() == null) {
            viewHolder.typeView.setText(activity.sources.get(position).getType());
        } else {
            viewHolder.typeView.setText(activity.sources.get(position).getTitle());
        }
        // The icons are reset before the checks because recycled holders keep the state of the row
        // they showed before. Without the reset, a row reused from an external source would keep
        // the link icon. Only a non-null true external value shows the link icon.
        viewHolder.linkIcon.setVisibility(View.GONE);
        viewHolder.playIcon.setVisibility(View.VISIBLE);
        if (activity.sources.get(position).getExternal() != null) {
            if (activity.sources.get(position).getExternal()) {
                viewHolder.linkIcon.setVisibility(View.VISIBLE);
                viewHolder.playIcon.setVisibility(View.GONE);
            }
        }
        // Show if movie is premium free or paid
        viewHolder.premiumIcon.setVisibility(View.GONE);
        // Any non-null premium value other than "1" shows the marker. So "2" and "3", which
        // SourceClickListener treats as needing a subscription for non-subscribers, both show it.
        if (activity.sources.get(position).getPremium() != null) {
            if (!activity.sources.get(position).getPremium().equals("1")) {
                viewHolder.premiumIcon.setVisibility(View.VISIBLE);
            }
        }

        // SOURCE SIZE
        viewHolder.sizeView.setVisibility(View.GONE);
        // Size shows only when it is non-null and non-empty. An empty string hides it like null
        // does.
        if (activity.sources.get(position).getSize() != null) {
            if (activity.sources.get(position).getSize().length() > 0) {
                viewHolder.sizeView.setVisibility(View.VISIBLE);
                viewHolder.sizeView.setText(activity.sources.get(position).getSize());
            }
        }
        // SOURCE QUALITY
        if (activity.sources.get(position).getQuality() != null) {
            if (activity.sources.get(position).getQuality().length() > 0) {
                viewHolder.qualityView.setVisibility(View.VISIBLE);
                viewHolder.qualityView.setText(activity.sources.get(position).getQuality());
            } else {
                viewHolder.qualityView.setVisibility(View.GONE);
            }
        } else {
            viewHolder.qualityView.setVisibility(View.GONE);
        }

        // Type icon depending on the source type
        switch (activity.sources.get(position).getType()) {
            // Only these seven type strings, matched exactly and case-sensitively, set the type
            // icon. Any other type leaves the image as the holder last had it.
            case "mp4":
                viewHolder.typeImage.setImageDrawable(activity.getResources().getDrawable(AppDrawables.ic_mp4_file));
                break;
            case "m3u8":
                viewHolder.typeImage.setImageDrawable(activity.getResources().getDrawable(AppDrawables.ic_m3u_file));
                break;
            case "mkv":
                viewHolder.typeImage.setImageDrawable(activity.getResources().getDrawable(AppDrawables.ic_mkv_file));
                break;
            case "mov":
                viewHolder.typeImage.setImageDrawable(activity.getResources().getDrawable(AppDrawables.ic_mov_file));
                break;
            case "webm":
                viewHolder.typeImage.setImageDrawable(activity.getResources().getDrawable(AppDrawables.ic_webm_file));
                break;
            case "youtube":
                viewHolder.typeImage.setImageDrawable(activity.getResources().getDrawable(AppDrawables.ic_youtube));
                break;
            case "embed":
                viewHolder.typeImage.setImageDrawable(activity.getResources().getDrawable(AppDrawables.ic_embed_file));
                break;
        }

        // Add click listeners for the play and link image views
        viewHolder.playIcon.setOnClickListener(new SourceClickListener(this, position, 0));
        // The position is captured when the row is bound. Each bind attaches fresh listeners,
        // which replace those left from the row's earlier use.
        viewHolder.linkIcon.setOnClickListener(new SourceClickListener(this, position, 1));
    }

    @Override
    public PlaySourceViewHolder onCreateViewHolder(ViewGroup parentViewGroup, int viewType) {
        // Inflating with attachToRoot false uses the parent's layout params but lets RecyclerView
        // add the row itself.
        View _sourceView = LayoutInflater.from(parentViewGroup.getContext()).inflate(AppLayouts.item_source_play, parentViewGroup, false);

        return new PlaySourceViewHolder(_sourceView);
    }
}
