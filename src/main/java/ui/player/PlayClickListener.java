/*
 * Handles clicks for the player controls: type 0 toggles the player between playing and paused
 * through playWhenReady, and any other type makes the controls visible. ControlsBinding sets
 * videoItem before attaching the listener.
 */
package ui.player;

import android.view.View;

import app.ui.settings.PlayerControls;

public final class PlayClickListener implements View.OnClickListener {
    public PlayerControls videoItem;
    public final int value;

    public PlayClickListener(final int value) {
        this.value = value;
    }

    @Override
    public void onClick(View view) {
        switch (value) {
            case 0:
                // When no player is attached, a click does nothing.
                if (videoItem.player != null) {
                    if (videoItem.player.getPlayWhenReady()) { // video is playing.
                        if (videoItem.player!=null)videoItem.player.setPlayWhenReady( false);

                    } else { // video is paused.
                        if (videoItem.player!=null)videoItem.player.setPlayWhenReady( true);
                    }
                }

                break;
            default:
                videoItem.setControlsVisible(true);
                break;
        }
    }
}
