// Stand-in for the media player: keeps the position, the play/pause state and the duration; plays nothing.
package com.google.android.exoplayer2;

import android.content.Context;

public class SimpleExoPlayer {
    /** The media given to prepare, or null. */
    public String mediaUri;
    /** Length of the media in ms; the stand-in decodes nothing, so it is 0 unless set. */
    public long durationMs;
    private long positionMs;
    private boolean playWhenReady;
    private int videoScalingMode = 1;

    public SimpleExoPlayer(Context context) {
    }

    public void prepare(String mediaUri) {
        this.mediaUri = mediaUri;
        positionMs = 0;
    }

    public long getDuration() {
        return durationMs;
    }

    public long getCurrentPosition() {
        return positionMs;
    }

    /** Moves to positionMs, kept within 0 and the duration. */
    public void seekTo(long positionMs) {
        this.positionMs = Math.max(0, Math.min(positionMs, durationMs));
    }

    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
    }

    public int getVideoScalingMode() {
        return videoScalingMode;
    }

    public void setVideoScalingMode(int videoScalingMode) {
        this.videoScalingMode = videoScalingMode;
    }

    public void release() {
        playWhenReady = false;
        mediaUri = null;
    }
}
