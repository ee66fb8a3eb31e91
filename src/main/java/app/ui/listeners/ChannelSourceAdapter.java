/*
 * Binds ChannelActivity's sourceList to rows of the item_source_play layout, one row per source,
 * with the views held in a SourceViewHolder. Each row's label, play or link icon, premium badge,
 * size and quality texts and type icon are chosen from that source's fields. The play and link
 * icons each get a ChannelSourceClickListener that carries the row position, with mode 0 for play
 * and 1 for link; that listener decides what a tap does.
 */
package app.ui.listeners;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.belvotec.webseries.ui.activities.ChannelActivity;
import app.res.AppDrawables;
import app.res.AppLayouts;

public final class ChannelSourceAdapter extends RecyclerView.Adapter {

	public final ChannelActivity activity;
	public ChannelSourceAdapter(ChannelActivity activity) {
		this.activity = activity;
	}
	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(AppLayouts.item_source_play, parent, false);
		return new SourceViewHolder(view);
	}
	@Override
	public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
		SourceViewHolder vh = (SourceViewHolder) holder;
		// The title is shown when present. A null title falls back to the type string, so a source
		// of type "mp4" with no title shows "mp4".
		if (activity.sourceList.get(position).getTitle() == null) vh.typeText.setText(activity.sourceList.get(position).getType());
		else vh.typeText.setText(activity.sourceList.get(position).getTitle());
		// Show the play icon by default
		vh.linkIcon.setVisibility(View.GONE);
		vh.playIcon.setVisibility(View.VISIBLE);
		// getExternal returns a Boolean, so the null check comes first. Only TRUE swaps the play
		// icon for the link icon; null or FALSE keep the play icon.
		if (activity.sourceList.get(position).getExternal() != null) {
			if (activity.sourceList.get(position).getExternal() == true) {
				// This source is external (link)
				vh.linkIcon.setVisibility(View.VISIBLE);
				vh.playIcon.setVisibility(View.GONE);
			}
		}
		// Hide premium icon by default
		vh.premiumIcon.setVisibility(View.GONE);
		// Any non-null premium value other than "1" shows the badge. A null value or "1" keeps it
		// hidden.
		if (activity.sourceList.get(position).getPremium() != null) {
			if (!activity.sourceList.get(position).getPremium().equals("1")) {
				// This source is premium or private
				vh.premiumIcon.setVisibility(View.VISIBLE);
			}
		}
		// Show size
		vh.sizeText.setVisibility(View.GONE);
		// Size is shown only for a non-empty string, and quality below follows the same rule. Each
		// branch sets visibility explicitly because RecyclerView reuses holders across rows.
		if (activity.sourceList.get(position).getSize() != null) {
			if (activity.sourceList.get(position).getSize().length() > 0) {
				// This source has a valid size
				vh.sizeText.setVisibility(View.VISIBLE);
				vh.sizeText.setText(activity.sourceList.get(position).getSize());
			}
		}
		// Show quality
		if (activity.sourceList.get(position).getQuality() != null) {
			if (activity.sourceList.get(position).getQuality().length() > 0) {
				// This source has a valid quality
				vh.qualityText.setVisibility(View.VISIBLE);
				vh.qualityText.setText(activity.sourceList.get(position).getQuality());
			} else {
				vh.qualityText.setVisibility(View.GONE);
			}
		} else {
			vh.qualityText.setVisibility(View.GONE);
		}
		// Source icons
		switch (activity.sourceList.get(position).getType()) {
			case "youtube": {
				vh.typeImage.setImageDrawable(activity.getResources().getDrawable(AppDrawables.ic_youtube));
				break;
			}
			case "mkv": {
				vh.typeImage.setImageDrawable(activity.getResources().getDrawable(AppDrawables.ic_mkv_file));
				break;
			}
			case "mp4": {
				vh.typeImage.setImageDrawable(activity.getResources().getDrawable(AppDrawables.ic_mp4_file));
				break;
			}
			case "m3u8": {
				vh.typeImage.setImageDrawable(activity.getResources().getDrawable(AppDrawables.ic_m3u_file));
				break;
			}
			case "webm": {
				vh.typeImage.setImageDrawable(activity.getResources().getDrawable(AppDrawables.ic_webm_file));
				break;
			}
			case "embed": {
				vh.typeImage.setImageDrawable(activity.getResources().getDrawable(AppDrawables.ic_embed_file));
				break;
			}
		}
		// The position is captured when the row is bound, and the listener indexes sourceList with
		// it when tapped.
		vh.playIcon.setOnClickListener(new ChannelSourceClickListener(this, position, 0));
		vh.linkIcon.setOnClickListener(new ChannelSourceClickListener(this, position, 1));
	}
	
	@Override
	public final int getItemCount() {
		// The count is read live from activity.sourceList, so any change to that list needs a notify
		// call on this adapter.
		return activity.sourceList.size();
	}
}
