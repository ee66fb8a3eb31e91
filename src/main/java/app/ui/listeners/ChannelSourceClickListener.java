/*
 * Acts on a tap of a source row's icon. Mode 0 plays the source and any other mode opens it, and
 * both follow the same unlock rules. When the activity is unlocked the action runs at once;
 * otherwise the source's premium value decides between asking for an unlock and running the
 * action. The sources dialog is dismissed after every branch.
 */
package app.ui.listeners;

import android.view.View;

public final class ChannelSourceClickListener implements View.OnClickListener {
	public final int mode;
	public final ChannelSourceAdapter adapter;
	public final int position;
	
	public ChannelSourceClickListener(ChannelSourceAdapter adapter, int position, int mode) {
		this.mode = mode;
		this.adapter = adapter;
		this.position = position;
	}
	
	@Override
	public final void onClick(View v) {
		switch (mode) {
			case 0: {
				if (adapter.activity.isUnlocked()) {
					adapter.activity.playSource(position);
				} else {
					// Value "2" requests an unlock with false and "3" with true. Every other
					// value, including "1", runs the action directly. getPremium() must be
					// non-null on this path.
					if (adapter.activity.sourceList.get(position).getPremium().equals("2")) {
						// Source is premium locked
						adapter.activity.requestUnlock(false);
					} else if (adapter.activity.sourceList.get(position).getPremium().equals("3")) {
						// Source is private locked
						adapter.activity.afterAdAction = 300;
						// For "3", the tapped index and afterAdAction are stored on the activity
						// before requestUnlock(true) is called.
						adapter.activity.selectedSourceIndex = position;
						adapter.activity.requestUnlock(true);
					} else {
						// Source is free to stream
						adapter.activity.playSource(position);
					}
				}
				adapter.activity.sourcesDialog.dismiss();
				break;
			}
			default: {
				if (adapter.activity.isUnlocked()) {
					adapter.activity.openSource(position);
				} else {
					if (adapter.activity.sourceList.get(position).getPremium().equals("2")) {
						// Source is premium locked
						adapter.activity.requestUnlock(false);
					} else if (adapter.activity.sourceList.get(position).getPremium().equals("3")) {
						// Source is private locked
						adapter.activity.afterAdAction = 300;
						adapter.activity.selectedSourceIndex = position;
						adapter.activity.requestUnlock(true);
					} else {
						// Source is free to stream
						adapter.activity.openSource(position);
					}
				}
				adapter.activity.sourcesDialog.dismiss();
				break;
			}
		}
	}
}
