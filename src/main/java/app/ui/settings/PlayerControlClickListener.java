/*
 * Applies the player control chosen by a fixed action code. Codes 0 and 3 step the stored subtitle
 * text size up or down by one, stopping at 48 and 4, and refresh it. Codes 1 and 2 seek ten
 * seconds forward or back, clamped to the media bounds. Code 4 switches orientation, and any other
 * code resumes playback and toggles the controls.
 */
package app.ui.settings;

import android.content.pm.ActivityInfo;
import android.view.View;

public final class PlayerControlClickListener implements View.OnClickListener {
    public final int action;
    public final PlayerFragment fragment;

    public PlayerControlClickListener(final PlayerFragment fragment, final int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public void onClick(final View v) {
        switch (this.action) {
            case 0:
                // Only sizes below 48 grow, so 48 is the largest value this case writes.
                if (this.fragment.prefs.getInt2("subtitle_text_size") < 48) {
                    this.fragment.prefs.putInt("subtitle_text_size",this.fragment.prefs.getInt2("subtitle_text_size") + 1);
                    this.fragment.updateSubtitleTextSize();
                }
                break;
            case 1:
                // Codes 1 and 2 dereference player directly, so it must be set. At 95000 ms of a
                // 100000 ms item, 105000 overshoots, so it seeks to 100000.
                if (this.fragment.playerControls.player.getCurrentPosition() + 10000L > this.fragment.playerControls.player.getDuration()) {
                    this.fragment.playerControls.player.seekTo(this.fragment.playerControls.player.getDuration());
                } else {
                    this.fragment.playerControls.player.seekTo(this.fragment.playerControls.player.getCurrentPosition() + 10000L);
                }
                break;
            case 2:
                // At 7000 ms a rewind would go negative, so it seeks to 0; at 15000 ms it seeks to
                // 5000.
                if (this.fragment.playerControls.player.getCurrentPosition() < 10000L) {
                    this.fragment.playerControls.player.seekTo(0L);
                } else {
                    this.fragment.playerControls.player.seekTo(this.fragment.playerControls.player.getCurrentPosition() - 10000L);
                }
                break;
            case 3:
                if (this.fragment.prefs.getInt2("subtitle_text_size") > 4) {
                    this.fragment.prefs.putInt("subtitle_text_size",this.fragment.prefs.getInt2("subtitle_text_size") - 1);
                    this.fragment.updateSubtitleTextSize();
                }
                break;
            case 4:
                // isFullscreen records the last requested orientation: true after landscape, false
                // after portrait.
                if (this.fragment.isFullscreen) {
                    this.fragment.getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    this.fragment.isFullscreen = false;
                } else {
                    this.fragment.getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    this.fragment.isFullscreen = true;
                }
                break;
            default:
                // Unlike the matching case in DialogClickListener, this resumes playback.
                if (this.fragment.playerControls.player != null) {
                    this.fragment.playerControls.player.setPlayWhenReady(true);
                }
                if (this.fragment.controlsLayout.getVisibility() == View.VISIBLE) {
                    this.fragment.controlsLayout.setVisibility(View.GONE);
                    return;
                }
                this.fragment.controlsLayout.setVisibility(View.VISIBLE);
                break;
        }
    }
}
