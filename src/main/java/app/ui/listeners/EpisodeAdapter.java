/*
 * Binds a series' episode list to cards that show thumbnail, title, duration, description and a
 * watched mark. The watched mark comes from the list stored under episodes_watched in Hawk,
 * matched by episode id. Each card's download and play icons get an EpisodeClickListener built
 * from this adapter, the position, and kind 0 or 1.
 */
package app.ui.listeners;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.media.Video;
import app.res.AppLayouts;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.belvotec.webseries.ui.activities.SerieActivity;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.List;

public final class EpisodeAdapter extends RecyclerView.Adapter {
    
    public final List<Video> episodes;
    public final SerieActivity activity;
    
    public EpisodeAdapter(SerieActivity activity, List episodes) {
        this.activity = activity;
        this.episodes = episodes;
    }

    @Override
    public int getItemCount() {
        return episodes.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        EpisodeViewHolder holder = (EpisodeViewHolder) viewHolder;
        String image = ((Video) episodes.get(position)).getImage();
        
        if (image != null) {
            Glide.with(activity).load(((Video) episodes.get(position)).getImage())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(holder.thumbnail);
        } else {
            // Fall back to the series image when the episode has none
            Glide.with(activity).load(activity.serie.getImage()).diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(holder.thumbnail);
        }
        holder.titleView.setText(((Video) episodes.get(position)).getTitle());
        if (((Video) episodes.get(position)).getDuration() != null) {
            String duration = ((Video) episodes.get(position)).getDuration();
            holder.durationView.setText(duration);
        }
        List<Video> watchedVideos;
        watchedVideos = Hawk.get("episodes_watched");
        boolean isViewed = false;
        // Nothing stored yet means no episode counts as watched.
        if (watchedVideos == null) {
            watchedVideos = new ArrayList<>();
        }
        for (int i = 0; i < watchedVideos.size(); i++) {
            // Ids are compared with equals, so a match needs equal values, not the same object;
            // the loop keeps scanning after a hit.
            if (watchedVideos.get(i).getId().equals(((Video) episodes.get(position)).getId())) {
                isViewed = true;
            }
        }
        // The icon is set both ways because recycled holders keep the visibility from the item
        // they showed before.
        if (isViewed) {
            holder.viewedIcon.setVisibility(View.VISIBLE);
        } else {
            holder.viewedIcon.setVisibility(View.GONE);
        }
        holder.descriptionView.setText(((Video) episodes.get(position)).getDescription());

        // New listeners are made on every bind so each one captures the current position.
        holder.downloadIcon.setOnClickListener(new EpisodeClickListener(this, position, 0));
        holder.playIcon.setOnClickListener(new EpisodeClickListener(this, position, 1));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so the layout parameters on the item layout's root are not
        // applied.
        View view = LayoutInflater.from(parent.getContext()).inflate(AppLayouts.item_episode, null);
        return new EpisodeViewHolder(view);
    }
}
