package com.belvotec.webseries;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.widget.Button;
import android.widget.TextView;

import com.belvotec.webseries.cast.CastOptionsProvider;
import com.belvotec.webseries.ui.activities.ContentScreens;
import com.belvotec.webseries.ui.activities.EmbedActivity;
import com.belvotec.webseries.ui.activities.PlayerActivity;
import com.belvotec.webseries.ui.activities.YoutubeActivity;
import com.google.android.gms.cast.framework.media.widget.ExpandedControllerActivity;
import com.google.android.youtube.player.YouTubePlayerView;
import com.google.gson.Gson;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import app.media.Source;
import app.payment.PaymentResponseHandler;
import app.ui.settings.PlayerFragment;
import host.AppHost;
import server.StubServer;
import storage.secure.EncryptedPrefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The player, its tracks and subtitles, the web and YouTube players, cast. */
@RunWith(RobolectricTestRunner.class)
public class PlayerTest {
    static final String HOST = "http://127.0.0.1:8089";
    static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppHost.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Plays a source the way the content pages do (ContentScreens.openPlayer) and returns the screen opened. */
    static Activity play(String type, String url, int id) throws Exception {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        Source source = new Gson().fromJson("{\"type\":\"" + type + "\",\"url\":\"" + url + "\"}", Source.class);
        ContentScreens.openPlayer(page, source, id, "The Quiet Harbor", HOST + "/images/poster-1.png", null);
        return AppHost.next(10000);
    }

    static PlayerFragment fragment(Activity screen) {
        return (PlayerFragment) ((PlayerActivity) screen).getSupportFragmentManager().findFragmentByTag("CustomPlayerFragment");
    }

    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The visible view under root whose text (or content description) is text. */
    static View find(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT | View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        for (View v : found) {
            CharSequence shown = v instanceof TextView ? ((TextView) v).getText() : v.getContentDescription();
            if (v.isShown() && text.contentEquals(shown)) {
                return v;
            }
        }
        return null;
    }

    /** Clicks the view, or the nearest parent that listens for clicks (a list row). */
    static void click(View view) {
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Two fingers at distance from that move to distance to. */
    static void pinch(Activity screen, float from, float to) {
        long t = SystemClock.uptimeMillis();
        MotionEvent.PointerProperties[] props = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        props[1].id = 1;
        for (int step = 0; step <= 10; step++) {
            float span = from + (to - from) * step / 10;
            MotionEvent.PointerCoords[] at = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
            at[0].x = 400 - span / 2;
            at[1].x = 400 + span / 2;
            at[0].y = at[1].y = 400;
            at[0].pressure = at[1].pressure = at[0].size = at[1].size = 1;
            int action = step == 0 ? MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT
                    : step == 10 ? MotionEvent.ACTION_POINTER_UP | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT : MotionEvent.ACTION_MOVE;
            if (step == 0) {
                screen.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, props, at, 0, 0, 1, 1, 0, 0, 0x1002, 0));
            }
            screen.dispatchTouchEvent(MotionEvent.obtain(t, t + step * 20L, action, 2, props, at, 0, 0, 1, 1, 0, 0, 0x1002, 0));
        }
    }

    @Test
    public void playPauseSeekTurnShowControlsAndZoom() throws Exception {
        Activity screen = play("mp4", HOST + "/files/lantern.mp4", 2);
        PlayerFragment player = fragment(screen);
        View root = screen.getWindow().getDecorView();
        assertEquals(HOST + "/files/lantern.mp4", player.playerControls.player.mediaUri);
        assertNotNull(find(root, "The Quiet Harbor"));
        assertTrue(player.playerControls.player.getPlayWhenReady());
        assertNull("the play button hides while playing", find(root, "Play or pause"));

        click(player.playerControls.contentView);
        click(find(root, "Play or pause"));
        assertFalse(player.playerControls.player.getPlayWhenReady());
        click(find(root, "Play or pause"));
        assertTrue(player.playerControls.player.getPlayWhenReady());

        player.playerControls.player.durationMs = 60000;
        click(find(root, "Forward 10 seconds"));
        assertEquals(10000, player.playerControls.player.getCurrentPosition());
        click(find(root, "Back 10 seconds"));
        click(find(root, "Back 10 seconds"));
        assertEquals(0, player.playerControls.player.getCurrentPosition());
        player.playerControls.player.seekTo(55000);
        click(find(root, "Forward 10 seconds"));
        assertEquals(60000, player.playerControls.player.getCurrentPosition());

        click(find(root, "Rotate"));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, screen.getRequestedOrientation());
        click(find(root, "Rotate"));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, screen.getRequestedOrientation());

        pinch(screen, 300, 700);
        assertEquals(3, player.playerControls.playerView.resizeMode);
        pinch(screen, 700, 300);
        assertEquals(0, player.playerControls.playerView.resizeMode);

        click(find(root, "Back"));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void pickLanguageSubtitleSizeAndColours() throws Exception {
        Activity screen = play("mp4", HOST + "/files/harbor.mp4", 1);
        PlayerFragment player = fragment(screen);
        View root = screen.getWindow().getDecorView();
        idleUntil(() -> player.tracks.size() > 0);
        click(find(root, "Languages and subtitles"));
        assertFalse("the settings pause the video", player.playerControls.player.getPlayWhenReady());
        assertNotNull(find(root, "English"));
        assertNotNull(find(root, "Subtitle (1)"));
        assertNull(find(root, "Subtitle (2)"));
        assertEquals(3, player.playerControls.subtitles.size());

        // a picked subtitle (WebVTT) shows the cue at the position, and nothing past it
        click(find(root, "Subtitle (1)"));
        player.playerControls.player.durationMs = 60000;
        player.playerControls.player.seekTo(2000);
        idleUntil(() -> player.subtitleView.getText().toString().equals("The harbor is quiet tonight."));
        assertEquals("The harbor is quiet tonight.", player.subtitleView.getText().toString());
        player.playerControls.player.seekTo(5000);
        assertEquals("", player.subtitleView.getText().toString());

        click(find(root, "French"));
        assertTrue(player.tracks.get(1).isDefault);
        assertFalse(player.tracks.get(0).isDefault);
        click(find(root, "Subtitle (2)"));
        assertEquals(Integer.valueOf(4), player.playerControls.selectedSubtitle.getId());
        assertEquals("French", player.playerControls.selectedSubtitle.getLanguage());

        click(find(root, "+"));
        assertEquals(17f, player.subtitleView.getTextSize(), 0.01);
        click(find(root, "-"));
        click(find(root, "-"));
        assertEquals(15, player.prefs.getInt2("subtitle_text_size"));

        click(player.textColorView);
        Dialog picker = ShadowDialog.getLatestDialog();
        click(find(picker.getWindow().getDecorView(), "Choose"));
        assertFalse(picker.isShowing());
        assertEquals(Color.RED, player.prefs.getInt2("subtitle_text_color"));
        assertEquals(Color.RED, player.subtitleView.getCurrentTextColor());
        click(player.backgroundColorView);
        click(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Cancel"));
        assertEquals(0, player.prefs.getInt2("subtitle_background_color"));

        click(find(root, "Close"));
        assertEquals(View.GONE, player.controlsLayout.getVisibility());
        assertTrue(player.playerControls.player.getPlayWhenReady());
    }

    /** An episode's tracks, subtitles switched on, a movie without tracks, a live channel, the size bounds. */
    @Test
    public void tracksByKindAndSubtitleRules() throws Exception {
        EncryptedPrefs prefs = new EncryptedPrefs(RuntimeEnvironment.getApplication());
        prefs.putString2("subtitle_enabled", "TRUE");
        prefs.putInt("subtitle_text_size", 48);
        Intent episode = new Intent(RuntimeEnvironment.getApplication(), PlayerActivity.class)
                .putExtra("id", 1).putExtra("episode", true).putExtra("url", HOST + "/files/lines-1.mp4");
        PlayerFragment player = fragment(Robolectric.buildActivity(PlayerActivity.class, episode).setup().get());
        idleUntil(() -> player.tracks.size() > 0);
        assertEquals(Integer.valueOf(2), player.tracks.get(0).getId());
        assertEquals(Integer.valueOf(2), player.playerControls.selectedSubtitle.getId());
        // its SubRip cue shows at the position
        player.playerControls.player.durationMs = 60000;
        player.playerControls.player.seekTo(1500);
        idleUntil(() -> player.subtitleView.getText().length() > 0);
        assertEquals("All aboard the first train.", player.subtitleView.getText().toString());
        click(player.getView().findViewById(R.id.button_player_subtitle_bigger));
        assertEquals(48, player.prefs.getInt2("subtitle_text_size"));
        prefs.putInt("subtitle_text_size", 4);
        click(player.getView().findViewById(R.id.button_player_subtitle_smaller));
        assertEquals(4, player.prefs.getInt2("subtitle_text_size"));

        PlayerFragment none = fragment(play("mp4", HOST + "/files/lantern.mp4", 2));
        idleUntil(() -> none.progressBar.getVisibility() == View.GONE);
        assertEquals(View.GONE, none.contentView.getVisibility());
        assertEquals(View.GONE, none.errorView.getVisibility());

        Intent live = new Intent(RuntimeEnvironment.getApplication(), PlayerActivity.class)
                .putExtra("id", 1).putExtra("isLive", true).putExtra("url", HOST + "/files/live.m3u8");
        PlayerFragment channel = fragment(Robolectric.buildActivity(PlayerActivity.class, live).setup().get());
        assertEquals(View.GONE, channel.progressBar.getVisibility());
        assertFalse(channel.playerControls.videoOnDemand);
        assertEquals(0, channel.tracks.size());
    }

    @Test
    public void youtubeAndEmbeddedPlayers() throws Exception {
        YoutubeActivity youtube = (YoutubeActivity) play("youtube", "https://www.youtube.com/watch?v=Xy12-ab&t=3", 3);
        YouTubePlayerView.Player player = ((YouTubePlayerView) youtube.findViewById(R.id.youtube_player_view)).player;
        assertEquals("Xy12-ab", player.videoId);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(player.fullscreen);
        assertTrue(youtube.fullscreen);
        youtube.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse("back leaves fullscreen first", player.fullscreen || youtube.isFinishing());
        youtube.onBackPressed();
        assertTrue(youtube.isFinishing());
        PaymentResponseHandler ids = new PaymentResponseHandler(youtube);
        assertEquals("abc123", ids.extractVideoId("https://youtu.be/abc123"));
        assertEquals("Q1w2E3", ids.extractVideoId("https://m.youtube.com/embed/Q1w2E3?rel=0"));
        assertEquals("Q1w2E3", ids.extractVideoId("Q1w2E3"));

        EmbedActivity embed = (EmbedActivity) play("embed", HOST + "/files/embed.html", 3);
        assertEquals(HOST + "/files/embed.html", shadowOf(embed.webView).getLastLoadedUrl());
        View video = new View(embed);
        boolean[] hidden = {false};
        embed.chromeClient.onShowCustomView(video, () -> hidden[0] = true);
        assertEquals(View.GONE, embed.webView.getVisibility());
        assertEquals(video, embed.customViewContainer.getChildAt(0));
        embed.onBackPressed();
        assertTrue(hidden[0]);
        assertEquals(View.VISIBLE, embed.webView.getVisibility());
        assertEquals(0, embed.customViewContainer.getChildCount());
        assertFalse(embed.isFinishing());
    }

    @Test
    public void castOptionsOpenTheExpandedControls() throws Exception {
        String name = new CastOptionsProvider().getCastOptions(RuntimeEnvironment.getApplication())
                .castMediaOptions.expandedControllerActivityClassName;
        Activity controls = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class)).setup().get();
        TextView status = ((ExpandedControllerActivity) controls).getStatusTextView();
        assertEquals(controls.getResources().getColor(R.color.yellow), status.getCurrentTextColor());
        assertNotNull(shadowOf(controls).getOptionsMenu().findItem(R.id.media_route_menu_item));
    }
}
