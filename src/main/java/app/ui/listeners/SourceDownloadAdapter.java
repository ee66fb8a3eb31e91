/*
 * Fills SerieActivity's download list, one item_source_download row per entry in
 * downloadableSources. Each bind sets the label and chooses between a download icon and an
 * external link icon. It shows the premium, size and quality parts only when they have values and
 * picks a file-type image from the source type. It then attaches click listeners to both icons
 * with the row position.
 */
package app.ui.listeners;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.belvotec.webseries.ui.activities.SerieActivity;

import app.res.AppDrawables;
import app.res.AppLayouts;

public final class SourceDownloadAdapter extends RecyclerView.Adapter {

    public final SerieActivity activity;

    public SourceDownloadAdapter(SerieActivity activity) {
        this.activity = activity;
    }

    @Override
    public final int getItemCount() {
        return activity.downloadableSources.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SourceDownloadViewHolder viewHolder = (SourceDownloadViewHolder) holder;

        // The title is preferred; when it is null, the type string, such as mp4, is shown instead.
        if (activity.downloadableSources.get(position).getTitle() == null) {
            viewHolder.typeView.setText(activity.downloadableSources.get(position).getType());
        } else {
            viewHolder.typeView.setText(activity.downloadableSources.get(position).getTitle());
        }

        // Visibility is reset on every bind because rows are recycled. A source shows the link
        // icon only when getExternal is exactly true, and a null flag keeps the download icon.
        viewHolder.linkIcon.setVisibility(View.GONE);
        viewHolder.downloadIcon.setVisibility(View.VISIBLE);

        if (activity.downloadableSources.get(position).getExternal() != null && activity.downloadableSources.get(position).getExternal()) {
            viewHolder.linkIcon.setVisibility(View.VISIBLE);
            viewHolder.downloadIcon.setVisibility(View.GONE);
        }

        viewHolder.premiumIcon.setVisibility(View.GONE);
        // The premium icon appears when the flag is set to anything but 1: a value of 0 shows it,
        // while 1 or null hides it.
        if (activity.downloadableSources.get(position).getPremium() != null && !activity.downloadableSources.get(position).getPremium().equals("1")) {
            viewHolder.premiumIcon.setVisibility(View.VISIBLE);
        }

        viewHolder.sizeView.setVisibility(View.GONE);
        if (activity.downloadableSources.get(position).getSize() != null && activity.downloadableSources.get(position).getSize().length() > 0) {
            viewHolder.sizeView.setVisibility(View.VISIBLE);
            viewHolder.sizeView.setText(activity.downloadableSources.get(position).getSize());
        }

        // Quality, like size, is hidden for both null and empty text, so a blank value never
        // leaves an empty label.
        if (activity.downloadableSources.get(position).getQuality() != null) {
            if (activity.downloadableSources.get(position).getQuality().length() > 0) {
                viewHolder.qualityView.setVisibility(View.VISIBLE);
                viewHolder.qualityView.setText(activity.downloadableSources.get(position).getQuality());
            } else {
                viewHolder.qualityView.setVisibility(View.GONE);
            }
        } else {
            viewHolder.qualityView.setVisibility(View.GONE);
        }

        // Only mkv, mp4, mov, m3u8 and webm set an image; any other type leaves typeImage as it
        // was.
        switch (activity.downloadableSources.get(position).getType()) {
            case "mkv":
                viewHolder.typeImage.setImageDrawable(activity.getResources().getDrawable(AppDrawables.ic_mkv_file));
                break;

            case "mp4":
                viewHolder.typeImage.setImageDrawable(activity.getResources().getDrawable(AppDrawables.ic_mp4_file));
                break;

            case "mov":
                viewHolder.typeImage.setImageDrawable(activity.getResources().getDrawable(AppDrawables.ic_mov_file));
                break;

            case "m3u8":
                viewHolder.typeImage.setImageDrawable(activity.getResources().getDrawable(AppDrawables.ic_m3u_file));
                break;

            case "webm":
                viewHolder.typeImage.setImageDrawable(activity.getResources().getDrawable(AppDrawables.ic_webm_file));
                break;
        }

        // Both icons get a listener even though only one is visible: action 0 is for the download
        // icon and 1 for the link icon.
        viewHolder.downloadIcon.setOnClickListener(new SourceDownloadClickListener(this, position, 0));
        viewHolder.linkIcon.setOnClickListener(new SourceDownloadClickListener(this, position, 1));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(AppLayouts.item_source_download, parent, false);
        return new SourceDownloadViewHolder(view);
    }

}
