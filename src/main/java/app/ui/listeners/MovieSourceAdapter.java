/*
 * Binds a MovieActivity's download sources into RecyclerView rows, one SourceDownloadViewHolder
 * per Source. Each bind fills the row from the Source at that position. It sets a label, the
 * link-or-download and premium icons, optional size and quality texts, and a file-type image. The
 * download and link icons get DownloadClickListener instances that carry this adapter and the
 * position, with modes 0 and 1.
 */
package app.ui.listeners;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.belvotec.webseries.ui.activities.MovieActivity;

import app.media.Source;
import app.res.AppDrawables;
import app.res.AppLayouts;

/**
 * Reads activity.downloadSources on every call, so that list must not change without notifying
 * the adapter. Items are cast to Source and holders to SourceDownloadViewHolder.
 */
public final class MovieSourceAdapter extends RecyclerView.Adapter {
    public final MovieActivity activity;

    public MovieSourceAdapter(final MovieActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final int getItemCount() {
        return activity.downloadSources.size();
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        final int type;
        SourceDownloadViewHolder v = (SourceDownloadViewHolder) viewHolder;
        // The title is used when present; otherwise the type string, such as mp4, is shown as the
        // label.
        if (((Source) activity.downloadSources.get(position)).getTitle() == null) {
            v.typeView.setText(((Source) activity.downloadSources.get(position)).getType());
        } else {
            v.typeView.setText(((Source) activity.downloadSources.get(position)).getTitle());
        }

        // Both icons are reset first because a recycled holder keeps the state of the row it
        // showed before. The link icon replaces the download icon only when getExternal is TRUE;
        // null counts as false.
        v.linkIcon.setVisibility(View.GONE);
        v.downloadIcon.setVisibility(View.VISIBLE);
        if (((Source) activity.downloadSources.get(position)).getExternal() != null) {
            if (((Source) activity.downloadSources.get(position)).getExternal()) {
                v.linkIcon.setVisibility(View.VISIBLE);
                v.downloadIcon.setVisibility(View.GONE);
            }
        }

        v.premiumIcon.setVisibility(View.GONE);
        if (((Source) activity.downloadSources.get(position)).getPremium() != null) {
            // The premium icon shows for any non-null value other than "1", so "0" shows it, while
            // "1" or null hides it.
            if (!((Source) activity.downloadSources.get(position)).getPremium().equals("1")) {
                v.premiumIcon.setVisibility(View.VISIBLE);
            }
        }

        // Size and quality show only for non-empty strings; null and "" both hide their view.
        v.sizeView.setVisibility(View.GONE);
        if (((Source) activity.downloadSources.get(position)).getSize() != null) {
            if (((Source) activity.downloadSources.get(position)).getSize().length() > 0) {
                v.sizeView.setVisibility(View.VISIBLE);
                v.sizeView.setText(((Source) activity.downloadSources.get(position)).getSize());
            }
        }

        if (((Source) activity.downloadSources.get(position)).getQuality() != null) {
            if (((Source) activity.downloadSources.get(position)).getQuality().length() > 0) {
                v.qualityView.setVisibility(View.VISIBLE);
                v.qualityView.setText(((Source) activity.downloadSources.get(position)).getQuality());
            } else {
                v.qualityView.setVisibility(View.GONE);
            }
        } else {
            v.qualityView.setVisibility(View.GONE);
        }

        // A String switch throws NullPointerException on a null type, so each source needs one. An
        // unknown type such as avi gives -1, which matches no case below and leaves typeImage
        // unchanged.
        switch (((Source) activity.downloadSources.get(position)).getType()) {
            case "mkv":
                type = 0;
                break;
            case "mp4":
                type = 1;
                break;
            case "mov":
                type = 2;
                break;
            case "m3u8":
                type = 3;
                break;
            case "webm":
                type = 4;
                break;
            default:
                type = -1;
                break;
        }

        switch (type) {
            case 0:
                /* video type mkv video */
                v.typeImage.setImageDrawable(activity.getResources().getDrawable(AppDrawables.ic_mkv_file));
                break;
            case 1:
                /* video type mp4 video */
                v.typeImage.setImageDrawable(activity.getResources().getDrawable(AppDrawables.ic_mp4_file));
                break;
            case 2:
                /* video type mov video */
                v.typeImage.setImageDrawable(activity.getResources().getDrawable(AppDrawables.ic_mov_file));
                break;
            case 3:
                /* video type hls video */
                v.typeImage.setImageDrawable(activity.getResources().getDrawable(AppDrawables.ic_m3u_file));
                break;
            case 4:
                /* video type webm video */
                v.typeImage.setImageDrawable(activity.getResources().getDrawable(AppDrawables.ic_webm_file));
                break;
        }

        // Listeners are replaced on every bind so they carry the current position.
        v.downloadIcon.setOnClickListener(new DownloadClickListener(this, position, 0));
        v.linkIcon.setOnClickListener(new DownloadClickListener(this, position, 1));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int n) {
        // Inflated with attachToRoot false because RecyclerView attaches the row itself. The view
        // type n is unused, so every row shares one layout.
        final View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(AppLayouts.item_source_download, viewGroup, false);
        return new SourceDownloadViewHolder(inflate);
    }
}
