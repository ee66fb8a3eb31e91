package com.belvotec.webseries.ui.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.belvotec.webseries.R;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;

import app.ui.listeners.YoutubeInitListener;

/** Plays the video-site video named by extra "url" (a link or an id) in the site's player view. */
public class YoutubeActivity extends AppCompatActivity {
    public YouTubePlayer player;
    public String videoUrl;
    public boolean fullscreen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_youtube);
        videoUrl = getIntent().getStringExtra("url");
        YouTubePlayerView playerView = (YouTubePlayerView) findViewById(R.id.youtube_player_view);
        playerView.initialize(getString(R.string.youtube_api_key), new YoutubeInitListener(this, savedInstanceState));
    }

    /** Back leaves fullscreen first. */
    @Override
    public void onBackPressed() {
        if (fullscreen && player != null) {
            player.setFullscreen(false);
        } else {
            super.onBackPressed();
        }
    }
}
