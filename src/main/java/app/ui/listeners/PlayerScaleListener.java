/*
 * Changes how the video fills the screen on a pinch. Spreading the fingers (scale factor above 1)
 * switches the view to fill and the player to crop-to-fit scaling. Pinching in (factor below 1)
 * switches the view back to fit, and a factor of exactly 1 changes nothing. The fragment is looked
 * up by its tag on each event.
 */
package app.ui.listeners;

import android.media.MediaCodec;
import android.view.ScaleGestureDetector;

import com.belvotec.webseries.ui.activities.PlayerActivity;

import app.ui.settings.PlayerFragment;

public final class PlayerScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {

    public final PlayerActivity activity;

    public PlayerScaleListener(PlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onScale(ScaleGestureDetector detector) {
        if (detector.getScaleFactor() > 1) {
            PlayerFragment fragment = (PlayerFragment) activity.getSupportFragmentManager().findFragmentByTag("CustomPlayerFragment");
            // 3: fill
            fragment.playerControls.playerView.setResizeMode(3);
            fragment.playerControls.player.setVideoScalingMode(MediaCodec.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING);
        }
        if (detector.getScaleFactor() < 1) {
            PlayerFragment fragment = (PlayerFragment) activity.getSupportFragmentManager().findFragmentByTag("CustomPlayerFragment");
            // 0: fit
            fragment.playerControls.playerView.setResizeMode(0);
        }
        // Returning true tells the detector the event was handled, so the next factor is measured
        // from this point.
        return true;
    }

}
