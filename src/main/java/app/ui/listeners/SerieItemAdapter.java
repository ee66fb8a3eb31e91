package app.ui.listeners;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belvotec.webseries.ui.activities.SerieActivity;

import app.media.Source;
import app.res.AppDrawables;
import app.res.AppLayouts;

/**
 * Lists SerieActivity.sourceList (the sources to play of currentVideo) in item_source_play rows,
 * as ChannelSourceAdapter does for a channel: title or type, size, quality, a premium badge, and
 * a play icon (SerieItemClickListener 0) or, for an external source, a link icon (SerieSourceClickListener 1).
 */
public final class SerieItemAdapter extends RecyclerView.Adapter<SourceViewHolder> {
    public final SerieActivity activity;

    public SerieItemAdapter(SerieActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return activity.sourceList.size();
    }

    @Override
    public SourceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SourceViewHolder(LayoutInflater.from(parent.getContext()).inflate(AppLayouts.item_source_play, parent, false));
    }

    @Override
    public void onBindViewHolder(SourceViewHolder vh, int position) {
        Source source = activity.sourceList.get(position);
        vh.typeText.setText(source.getTitle() == null ? source.getType() : source.getTitle());
        boolean external = Boolean.TRUE.equals(source.getExternal());
        vh.linkIcon.setVisibility(external ? View.VISIBLE : View.GONE);
        vh.playIcon.setVisibility(external ? View.GONE : View.VISIBLE);
        vh.premiumIcon.setVisibility(source.getPremium() != null && !source.getPremium().equals("1") ? View.VISIBLE : View.GONE);
        show(vh.sizeText, source.getSize());
        show(vh.qualityText, source.getQuality());
        int icon = switch (String.valueOf(source.getType())) {
            case "youtube" -> AppDrawables.ic_youtube;
            case "mkv" -> AppDrawables.ic_mkv_file;
            case "mp4" -> AppDrawables.ic_mp4_file;
            case "mov" -> AppDrawables.ic_mov_file;
            case "m3u8" -> AppDrawables.ic_m3u_file;
            case "webm" -> AppDrawables.ic_webm_file;
            case "embed" -> AppDrawables.ic_embed_file;
            default -> 0;
        };
        if (icon != 0) {
            vh.typeImage.setImageResource(icon);
        }
        vh.playIcon.setOnClickListener(new SerieItemClickListener(this, position, 0));
        vh.linkIcon.setOnClickListener(new SerieSourceClickListener(this, position, 1));
    }

    /** Shows a non-empty text, hides the view otherwise (holders are recycled). */
    private static void show(TextView view, String text) {
        view.setVisibility(text != null && !text.isEmpty() ? View.VISIBLE : View.GONE);
        view.setText(text);
    }
}
