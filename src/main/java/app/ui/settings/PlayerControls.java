package app.ui.settings;

import android.content.Context;
import android.view.View;

import androidx.databinding.BaseObservable;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.SimpleExoPlayerView;

import java.util.ArrayList;
import java.util.List;

import app.media.Subtitle;

/**
 * The player screen's state, bound as the video item of fragment_player (PlayerBindingImpl) and of
 * its controls overlay (ControlsBinding). A change is told by property id: 2 the play button shown,
 * 3 buffering, 4 playing or paused (the play icon); 0 means all of them.
 */
public class PlayerControls extends BaseObservable {
    public static final int CONTROLS = 2;
    public static final int BUFFERING = 3;
    public static final int PLAYING = 4;

    public final SimpleExoPlayer player;
    public final SimpleExoPlayerView playerView;
    /** The controls overlay; hidden while the player buffers. */
    public final View contentView;
    /** False for live channels: their play button stops instead of pausing. */
    public final boolean videoOnDemand;
    /** The player here has the whole media at once, so it never buffers. */
    public boolean buffering;
    public boolean controlsVisible = true;
    /** The subtitles the player may show, and the one it shows (null: none). */
    public List<Subtitle> subtitles = new ArrayList<>();
    public Subtitle selectedSubtitle;

    public PlayerControls(Context context, SimpleExoPlayerView playerView, View contentView, boolean videoOnDemand) {
        this.playerView = playerView;
        this.contentView = contentView;
        this.videoOnDemand = videoOnDemand;
        // Every play or pause, whoever asks for it, updates the bound icon; the play button
        // hides while playing and comes back on pause.
        this.player = new SimpleExoPlayer(context) {
            @Override
            public void setPlayWhenReady(boolean playWhenReady) {
                super.setPlayWhenReady(playWhenReady);
                controlsVisible = !playWhenReady;
                notifyPropertyChanged(0);
            }
        };
        playerView.setPlayer(player);
    }

    /** Shows or hides the play button over the video. */
    public void setControlsVisible(boolean visible) {
        controlsVisible = visible;
        notifyPropertyChanged(CONTROLS);
    }

    /** Shows subtitle (null: none) from positionMs on; the player goes back to that position with it. */
    public void selectSubtitle(Subtitle subtitle, long positionMs) {
        selectedSubtitle = subtitle;
        player.prepare(player.mediaUri, subtitle == null ? null : subtitle.getUrl(), subtitle == null ? null : subtitle.getType());
        player.seekTo(Math.max(0, positionMs));
    }
}
