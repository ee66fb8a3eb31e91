// Stand-in for the YouTube Android Player API's YouTubePlayerView: a plain frame whose player keeps the video and state; plays nothing.
package com.google.android.youtube.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class YouTubePlayerView extends FrameLayout implements YouTubePlayer.Provider {
    public final Player player = new Player();

    public YouTubePlayerView(Context context) {
        this(context, null);
    }

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Hands the listener this view's player at once (never a restored one). */
    @Override
    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        listener.onInitializationSuccess(this, player, false);
    }

    /** Keeps the loaded video id, its start time and the fullscreen state. */
    public static class Player implements YouTubePlayer {
        public String videoId;
        public int startTimeMillis;
        public boolean fullscreen;
        public OnFullscreenListener fullscreenListener;

        /** The change is told to the listener afterwards on the main thread, as the player tells it once done. */
        @Override
        public void setFullscreen(boolean fullscreen) {
            if (this.fullscreen != fullscreen) {
                this.fullscreen = fullscreen;
                new Handler(Looper.getMainLooper()).post(() -> {
                    if (fullscreenListener != null) {
                        fullscreenListener.onFullscreen(fullscreen);
                    }
                });
            }
        }

        @Override
        public void loadVideo(String videoId) {
            loadVideo(videoId, 0);
        }

        @Override
        public void loadVideo(String videoId, int startTimeMillis) {
            this.videoId = videoId;
            this.startTimeMillis = startTimeMillis;
        }

        @Override
        public void setOnFullscreenListener(OnFullscreenListener listener) {
            fullscreenListener = listener;
        }
    }
}
