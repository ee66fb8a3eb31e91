/*
 * Lists downloaded videos with a title, thumbnail, duration and size, plus delete, finder, play
 * and whole-row click targets. Each Download's position field picks the row kind: 1 builds a full
 * download row and 2 builds an empty placeholder that binding leaves untouched. Clicks go through
 * ItemClickListener objects that carry this adapter, the row position and an action code. The
 * activity drives Glide, and the listener is kept here alongside the list.
 */
package app.home;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import app.log.AppLogger;
import app.media.Download;
import app.res.AppLayouts;

import java.util.ArrayList;
import java.util.List;

public final class DownloadAdapter extends RecyclerView.Adapter {

    public final Activity activity;
    public final DownloadListener listener;
    public final List<Download> items;

    public DownloadAdapter(final ArrayList<Download> items, final FragmentActivity activity, final DownloadListener listener) {
        this.items = items;
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        RecyclerView.ViewHolder holder = null;
        // View types come from getItemViewType, meaning each item's position field, and 1 and 2
        // are the only kinds built here.
        switch (viewType) {
            case 1: {
                final View itemView = inflater.inflate(AppLayouts.item_downloaded, null);
                holder = new DownloadViewHolder(itemView);
                break;
            }
            case 2: {
                // Unlike the download row, the empty row is inflated against the parent without
                // attaching, so its layout file's size attributes apply.
                final View itemView = inflater.inflate(AppLayouts.item_empty, parent, false);
                holder = new DownloadEmptyViewHolder(itemView);
                break;
            }
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (getItemViewType(position) == 1) {
            final DownloadViewHolder viewHolder = (DownloadViewHolder) holder;
            viewHolder.titleText.setText(items.get(position).getTitle());
            Glide.with(activity).load(items.get(position).getImage()).diskCacheStrategy(DiskCacheStrategy.ALL).into(viewHolder.thumbnail);
            viewHolder.durationText.setText(items.get(position).getDuration());
            viewHolder.sizeText.setText(items.get(position).getSize());
            AppLogger.log("" + items.get(position).getId());
            // Fresh listeners are set on every bind, replacing those of a recycled row. Each one
            // captures this bind's position and a code: 0 for delete, 1 for finder, 2 for the row
            // and 3 for play. For example, a tap on play in row 4 reaches an ItemClickListener
            // built with (this, 4, 3).
            final ItemClickListener deleteClick = new ItemClickListener(this, position, 0);
            viewHolder.deleteButton.setOnClickListener(deleteClick);
            final ItemClickListener findClick = new ItemClickListener(this, position, 1);
            viewHolder.finderButton.setOnClickListener(findClick);
            final ItemClickListener containerClick = new ItemClickListener(this, position, 2);
            viewHolder.container.setOnClickListener(containerClick);
            final ItemClickListener playClick = new ItemClickListener(this, position, 3);
            viewHolder.playButton.setOnClickListener(playClick);
        }
    }

    @Override
    public int getItemViewType(final int position) {
        // For example, an item whose position field is 2 is drawn as the empty row, whatever its
        // index in the list.
        return items.get(position).position;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

}
