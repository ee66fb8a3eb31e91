/*
 * Completes YoutubeActivity's player setup once the YouTube player is ready. It stores the player
 * on the activity, loads the video id taken from videoUrl, and keeps the activity's fullscreen
 * flag in step with the player. Initialization failures are ignored.
 */
package app.ui.listeners;

import android.os.Bundle;

import app.payment.PaymentResponseHandler;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.belvotec.webseries.ui.activities.YoutubeActivity;

public final class YoutubeInitListener implements YouTubePlayer.OnInitializedListener {
	public final YoutubeActivity activity;
	public final Bundle savedState;
	public YoutubeInitListener(YoutubeActivity activity, Bundle savedState) {
		this.activity = activity;
		this.savedState = savedState;
	}
	@Override
	public final void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult error) {}
	@Override
	public final void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean wasRestored) {
		activity.player = player;
		// A fresh start forces fullscreen and plays from the beginning. A restored state resumes
		// at the saved "current" value in milliseconds and does not force fullscreen.
		if (savedState == null) {
			activity.player.setFullscreen(true);
			activity.player.loadVideo(new PaymentResponseHandler(activity).extractVideoId(activity.videoUrl));
		} else {
			activity.player.loadVideo(new PaymentResponseHandler(activity).extractVideoId(activity.videoUrl), savedState.getInt("current"));
		}
		activity.player.setOnFullscreenListener(isFullscreen -> activity.fullscreen = isFullscreen);
	}
}
