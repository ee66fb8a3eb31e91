package com.belvotec.webseries;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.recyclerview.widget.RecyclerView;

import com.belvotec.webseries.ui.activities.ChannelActivity;
import com.belvotec.webseries.ui.activities.LoginActivity;
import com.belvotec.webseries.ui.activities.MovieActivity;
import com.belvotec.webseries.ui.activities.PlayerActivity;
import com.belvotec.webseries.ui.activities.SerieActivity;
import com.belvotec.webseries.ui.activities.SplashActivity;
import com.google.gson.JsonParser;
import com.unity3d.ads.UnityAds;
import com.orhanobut.hawk.Hawk;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import app.media.Comment;
import app.media.Download;
import app.ui.listeners.MovieResponseCallback;
import app.ui.listeners.MovieWatchlistCallback;
import app.ui.listeners.RewardedAdListener;
import app.ui.listeners.SerieResponseCallback;
import host.AppHost;
import okhttp3.ResponseBody;
import retrofit2.Response;
import server.StubServer;
import storage.secure.EncryptedPrefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static host.AppHost.until;
import static org.robolectric.Shadows.shadowOf;

/**
 * The movie, serie and channel pages, opened as a deep link opens them (the "id" extra)
 * and used through their own buttons, dialogs and rows against the stand-in server. Users come
 * from the seed: ada (1) is subscribed, ben (2) is not.
 */
@RunWith(RobolectricTestRunner.class)
public class ContentPagesTest {
    static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppHost.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Signs a seed user in as log-in and the version check leave the prefs (0: nobody). */
    static void user(int id) {
        EncryptedPrefs prefs = new EncryptedPrefs(RuntimeEnvironment.getApplication());
        prefs.putString2("LOGGED", id > 0 ? "TRUE" : "FALSE");
        prefs.putString2("ID_USER", "" + id);
        prefs.putString2("TOKEN_USER", id == 1 ? "tok-ada-7f3k" : "tok-ben-2q8w");
        prefs.putString2("NEW_SUBSCRIBE_ENABLED", id == 1 ? "TRUE" : "FALSE");
    }

    static <T extends Activity> T open(Class<T> type, int id) {
        return Robolectric.buildActivity(type, new Intent(RuntimeEnvironment.getApplication(), type).putExtra("id", id)).setup().get();
    }


    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The screen the app started last (and forgets it), or null. */
    static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** Clicks a view of a row in a list of the latest dialog. */
    static void clickRow(int list, int row, int view) {
        ((RecyclerView) dialog().findViewById(list)).getChildAt(row).findViewById(view).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Asks the server directly (GET works for its form calls too). */
    static String api(String call) {
        try (InputStream in = new URL("http://127.0.0.1:8089/api/" + call).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    static int shares(int poster) {
        return JsonParser.parseString(api("poster/by/id?id=" + poster)).getAsJsonObject().get("shares").getAsInt();
    }

    @Test
    public void moviePageShowsDetailsSourcesCastAndSimilar() throws Exception {
        MovieActivity page = open(MovieActivity.class, 1);
        until(() -> page.movie != null && page.actorAdapter != null && page.similarAdapter != null && !page.externalUrl.isEmpty());
        assertEquals("The Quiet Harbor", ((TextView) page.findViewById(R.id.text_view_activity_movie_title)).getText().toString());
        assertEquals(3.5f, page.ratingBar.getRating(), 0.01);
        assertEquals(2, page.sources.size());
        assertEquals(1, page.downloadSources.size());
        assertEquals(View.VISIBLE, page.actorsLayout.getVisibility());
        assertEquals(2, page.actorAdapter.getItemCount());
        assertEquals(View.VISIBLE, page.similarLayout.getVisibility());
        assertEquals(2, page.similarAdapter.getItemCount());
        // The link button opens the app's site from the server's links.
        click(page, R.id.button_activity_movie_link);
        assertEquals(page.externalUrl, started().getDataString());

        // A serie's id opens the serie page; an unknown id closes the page.
        open(MovieActivity.class, 4);
        assertEquals(SerieActivity.class, AppHost.next(10000).getClass());
        MovieActivity missing = open(MovieActivity.class, 99);
        until(missing::isFinishing);
    }

    /** The links call answered with an error status (no body): the pages keep the links they have. */
    @Test
    public void linkErrorKeepsThePagesLinks() throws Exception {
        MovieActivity movie = open(MovieActivity.class, 1);
        until(() -> !movie.externalUrl.isEmpty());
        String url = movie.externalUrl;
        new MovieResponseCallback(movie).onResponse(null, Response.error(502, ResponseBody.create(null, "")));
        assertEquals(url, movie.externalUrl);
        open(MovieActivity.class, 4);
        SerieActivity serie = (SerieActivity) AppHost.next(10000);
        until(() -> serie.link != null);
        new SerieResponseCallback(serie).onResponse(null, Response.error(502, ResponseBody.create(null, "")));
        assertEquals(url, serie.link);
    }

    @Test
    public void subscriberPlaysAnySource() throws Exception {
        user(1);
        MovieActivity page = open(MovieActivity.class, 2);
        until(() -> page.movie != null);
        click(page, R.id.button_activity_movie_play);
        assertTrue(page.sourcesDialog.isShowing());
        clickRow(R.id.recycler_view_dialog_sources, 0, R.id.image_view_item_source_type_play);
        Activity player = AppHost.next(10000);
        assertEquals(PlayerActivity.class, player.getClass());
        assertTrue(player.getIntent().getStringExtra("url").endsWith("/files/lantern.mp4"));
        assertFalse(page.sourcesDialog.isShowing());
    }

    /** Playing a premium movie: an unsubscribed user gets the unlock dialog; the ad stand-in never rewards. */
    @Test
    public void premiumMovieAsksAnUnsubscribedUserToUnlock() throws Exception {
        user(2);
        MovieActivity page = open(MovieActivity.class, 2);
        until(() -> page.movie != null);
        click(page, R.id.button_activity_movie_play);
        Dialog unlock = page.paymentDialog;
        assertTrue(unlock.isShowing());
        assertEquals(View.VISIBLE, unlock.findViewById(R.id.linear_layout_unlock_ad).getVisibility());
        unlock.findViewById(R.id.linear_layout_unlock_ad).performClick();
        assertEquals("SHOW LOADING.", ((TextView) unlock.findViewById(R.id.text_view_unlock_ad)).getText().toString());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Error"));
        assertTrue(unlock.isShowing());
        assertFalse(page.sourcesDialog.isShowing());
        // Subscribing needs a payment method first, then opens the plans with it.
        unlock.findViewById(R.id.button_unlock_subscribe).performClick();
        assertNull(started());
        unlock.findViewById(R.id.card_view_unlock_cash).performClick();
        unlock.findViewById(R.id.button_unlock_subscribe).performClick();
        assertEquals("cash", started().getStringExtra("method"));

        // A free movie lists its sources, but its subscribers-only source asks to unlock, without an ad.
        MovieActivity free = open(MovieActivity.class, 1);
        until(() -> free.movie != null);
        click(free, R.id.button_activity_movie_play);
        clickRow(R.id.recycler_view_dialog_sources, 1, R.id.image_view_item_source_type_play);
        assertTrue(free.paymentDialog.isShowing());
        assertEquals(View.GONE, free.paymentDialog.findViewById(R.id.linear_layout_unlock_ad).getVisibility());
        assertNull(started());
        // Nor may it download a movie whose downloads are for subscribers.
        click(page, R.id.button_activity_movie_download);
        assertTrue(page.paymentDialog.isShowing());
        assertFalse(page.downloadDialog.isShowing());
    }

    /** Unlocking with a rewarded ad once it completes (the stand-in never plays one, so the test reports the end itself). */
    @Test
    public void completedAdUnlocksPlayingThenTheSource() throws Exception {
        user(2);
        MovieActivity page = open(MovieActivity.class, 2);
        until(() -> page.movie != null);
        click(page, R.id.button_activity_movie_play);
        page.paymentDialog.findViewById(R.id.linear_layout_unlock_ad).performClick();
        assertTrue(page.rewardedAdRequested);
        new RewardedAdListener(page).onUnityAdsFinish(page.rewardedPlacementId, UnityAds.FinishState.COMPLETED);
        assertFalse(page.paymentDialog.isShowing());
        assertTrue(page.sourcesDialog.isShowing());
        // Its source may be unlocked by an ad too: one more, then it plays.
        clickRow(R.id.recycler_view_dialog_sources, 0, R.id.image_view_item_source_type_play);
        assertTrue(page.paymentDialog.isShowing());
        new RewardedAdListener(page).onUnityAdsFinish(page.rewardedPlacementId, UnityAds.FinishState.COMPLETED);
        clickRow(R.id.recycler_view_dialog_sources, 0, R.id.image_view_item_source_type_play);
        assertEquals(PlayerActivity.class, AppHost.next(10000).getClass());
        // A skipped ad unlocks nothing.
        new RewardedAdListener(page).onUnityAdsFinish(page.rewardedPlacementId, UnityAds.FinishState.SKIPPED);
        assertEquals("Skipped", ShadowToast.getTextOfLatestToast());
    }

    /** Comments and rating on the movie page, and their refusals. */
    @Test
    public void movieCommentsAndRating() throws Exception {
        user(1);
        MovieActivity page = open(MovieActivity.class, 1);
        until(() -> page.movie != null);
        click(page, R.id.button_activity_movie_comments);
        Dialog comments = dialog();
        TextView count = comments.findViewById(R.id.text_view_comment_dialog_count);
        until(() -> count.getText().toString().equals("1 Comments"));
        assertTrue(AppHost.texts(comments.getWindow().getDecorView()).contains("A calm and beautiful film."));
        EditText input = comments.findViewById(R.id.edit_text_comment_dialog_add_comment);
        comments.findViewById(R.id.image_view_comment_dialog_add_comment).performClick();
        assertEquals(View.VISIBLE, comments.findViewById(R.id.image_view_comment_dialog_add_comment).getVisibility());
        input.setText("Lovely light.");
        comments.findViewById(R.id.image_view_comment_dialog_add_comment).performClick();
        until(() -> count.getText().toString().equals("2 Comments"));
        assertEquals("", input.getText().toString());
        assertTrue(AppHost.texts(comments.getWindow().getDecorView()).contains("Lovely light."));
        assertEquals(2, JsonParser.parseString(api("comments/by/poster?id=1")).getAsJsonArray().size());
        // The server refuses a stale token: its message shows, the text stays for another try.
        new EncryptedPrefs(page).putString2("TOKEN_USER", "stale");
        input.setText("Again");
        comments.findViewById(R.id.image_view_comment_dialog_add_comment).performClick();
        until(() -> "Operation has been cancelled".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("2 Comments", count.getText().toString());
        assertEquals("Again", input.getText().toString());
        user(1);
        input.setText("   ");
        comments.findViewById(R.id.image_view_comment_dialog_add_comment).performClick();
        until(() -> "The comment is empty".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("2 Comments", count.getText().toString());

        click(page, R.id.button_activity_movie_rate);
        Dialog rate = dialog();
        ((AppCompatRatingBar) rate.findViewById(R.id.AppCompatRatingBar_dialog_rating_app)).setRating(2);
        rate.findViewById(R.id.buttun_send).performClick();
        until(() -> !rate.isShowing());
        assertEquals("Your rating has been saved", ShadowToast.getTextOfLatestToast());
        assertEquals(2.5f, page.ratingBar.getRating(), 0.01);

        // Logged out, posting and rating open the log-in screen instead.
        user(0);
        click(page, R.id.button_activity_movie_comments);
        ((EditText) dialog().findViewById(R.id.edit_text_comment_dialog_add_comment)).setText("Hi");
        dialog().findViewById(R.id.image_view_comment_dialog_add_comment).performClick();
        assertEquals(LoginActivity.class.getName(), started().getComponent().getClassName());
        click(page, R.id.button_activity_movie_rate);
        dialog().findViewById(R.id.buttun_send).performClick();
        assertEquals(LoginActivity.class.getName(), started().getComponent().getClassName());
        assertEquals(2, JsonParser.parseString(api("comments/by/poster?id=1")).getAsJsonArray().size());
    }

    /** A comment row that showed a hidden comment in gray shows an enabled one in the row's own colour. */
    @Test
    public void commentRowShownAgainLeavesTheHiddenGray() throws Exception {
        MovieActivity page = open(MovieActivity.class, 1);
        until(() -> page.movie != null);
        click(page, R.id.button_activity_movie_comments);
        until(() -> !page.commentList.isEmpty());
        Comment hidden = new Comment();
        hidden.setContent("");
        hidden.setEnabled(false);
        page.commentList.add(0, hidden);
        page.commentAdapter.notifyDataSetChanged();
        page.commentList.remove(0);
        page.commentAdapter.notifyDataSetChanged();
        TextView content = dialog().findViewById(R.id.text_view_content_item_comment);
        assertEquals(((TextView) dialog().findViewById(R.id.text_view_name_item_comment)).getCurrentTextColor(), content.getCurrentTextColor());
    }

    /** My List and share on the movie page. */
    @Test
    public void movieMyListAndShare() throws Exception {
        user(2);
        MovieActivity page = open(MovieActivity.class, 1);
        until(() -> page.movie != null && page.myListButton.isClickable());
        click(page, R.id.linear_layout_activity_movie_my_list);
        until(() -> page.myListButton.isClickable());
        assertEquals("This movie has been added to your list", ShadowToast.getTextOfLatestToast());
        assertEquals("200", api("mylist/check?id=1&user=2&key=tok-ben-2q8w&type=poster"));
        click(page, R.id.linear_layout_activity_movie_my_list);
        until(() -> page.myListButton.isClickable());
        assertEquals("This movie has been removed from your list", ShadowToast.getTextOfLatestToast());
        new MovieWatchlistCallback(page, 2).onResponse(null, Response.success((Integer) null));
        assertTrue(page.myListButton.isClickable());

        int shares = shares(1);
        click(page, R.id.button_activity_movie_share);
        Intent chooser = started();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertTrue(((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT).startsWith("The Quiet Harbor"));
        until(() -> shares(1) == shares + 1);
        click(page, R.id.button_activity_movie_share);
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(shares + 1, shares(1));

        user(0);
        click(page, R.id.linear_layout_activity_movie_my_list);
        assertEquals(LoginActivity.class.getName(), started().getComponent().getClassName());
    }

    /** A movie's download source goes into the downloads list. */
    @Test
    public void movieDownloadGoesToTheDownloadsList() throws Exception {
        user(1);
        MovieActivity page = open(MovieActivity.class, 1);
        until(() -> page.movie != null);
        click(page, R.id.button_activity_movie_download);
        assertTrue(page.downloadDialog.isShowing());
        clickRow(R.id.recycler_view_dialog_sources, 0, R.id.image_view_item_source_type_download);
        List<Download> downloads = Hawk.get("my_downloads_list");
        assertEquals(1, downloads.size());
        assertEquals("The Quiet Harbor", downloads.get(0).getTitle());
        assertFalse(page.downloadDialog.isShowing());
    }

    /** The serie page: seasons and episodes, playing, My List, rating, comments, download and share. */
    @Test
    public void seriePageSeasonsEpisodesAndActions() throws Exception {
        user(1);
        open(MovieActivity.class, 4);
        SerieActivity page = (SerieActivity) AppHost.next(10000);
        until(() -> page.seasonList.size() == 2 && page.episodeAdapter != null && page.actorAdapter != null && page.myListButton.isClickable());
        assertEquals("Northern Lines", ((TextView) page.findViewById(R.id.text_view_activity_serie_title)).getText().toString());
        assertEquals(2, page.episodeAdapter.getItemCount());
        assertEquals(View.VISIBLE, page.contentView.getVisibility());
        page.seasonSpinner.setSelection(1);
        until(() -> page.episodeAdapter.getItemCount() == 1);
        page.seasonSpinner.setSelection(0);
        until(() -> page.episodeAdapter.getItemCount() == 2);
        until(() -> page.backgroundView.getDrawable() != null);

        // Play an episode (a subscriber may play a subscribers-only one) and download another.
        RecyclerView episodes = page.episodesRecyclerView;
        episodes.getChildAt(0).findViewById(R.id.image_view_item_episode_play).performClick();
        clickRow(R.id.recycler_view_dialog_sources, 0, R.id.image_view_item_source_type_play);
        assertEquals(1, AppHost.next(10000).getIntent().getParcelableArrayListExtra("subtitles").size());
        episodes.getChildAt(1).findViewById(R.id.image_view_item_episode_play).performClick();
        assertTrue(page.sourcesDialog.isShowing());
        clickRow(R.id.recycler_view_dialog_sources, 0, R.id.image_view_item_source_type_play);
        Activity player = AppHost.next(10000);
        assertTrue(player.getIntent().getStringExtra("url").endsWith("/files/lines-2.mp4"));
        assertTrue(player.getIntent().getBooleanExtra("episode", false));
        assertEquals(0, player.getIntent().getParcelableArrayListExtra("subtitles").size());
        episodes.getChildAt(0).findViewById(R.id.image_view_item_episode_download).performClick();
        clickRow(R.id.recycler_view_dialog_sources, 0, R.id.image_view_item_source_type_download);
        List<Download> downloads = Hawk.get("my_downloads_list");
        assertEquals("Northern Lines - The First Train", downloads.get(0).getTitle());

        click(page, R.id.linear_layout_activity_serie_my_list);
        until(() -> page.myListButton.isClickable());
        assertEquals("This tv serie has been added to your list", ShadowToast.getTextOfLatestToast());

        click(page, R.id.button_activity_serie_rate);
        Dialog rate = dialog();
        ((AppCompatRatingBar) rate.findViewById(R.id.AppCompatRatingBar_dialog_rating_app)).setRating(4);
        rate.findViewById(R.id.buttun_send).performClick();
        until(() -> !rate.isShowing());
        assertEquals(4f, page.ratingBar.getRating(), 0.01);

        click(page, R.id.button_activity_serie_comments);
        Dialog comments = dialog();
        TextView count = comments.findViewById(R.id.text_view_comment_dialog_count);
        until(() -> count.getText().toString().equals("1 Comments"));
        ((EditText) comments.findViewById(R.id.edit_text_comment_dialog_add_comment)).setText("More trains!");
        comments.findViewById(R.id.image_view_comment_dialog_add_comment).performClick();
        until(() -> count.getText().toString().equals("2 Comments"));
        assertTrue(AppHost.texts(comments.getWindow().getDecorView()).contains("More trains!"));

        int shares = shares(4);
        click(page, R.id.button_activity_serie_share);
        assertEquals(Intent.ACTION_CHOOSER, started().getAction());
        until(() -> shares(4) == shares + 1);
    }

    /** Episodes for subscribers or behind an ad: an unsubscribed user meets each gate. */
    @Test
    public void premiumEpisodesAskAnUnsubscribedUserToUnlock() throws Exception {
        user(2);
        open(MovieActivity.class, 4);
        SerieActivity page = (SerieActivity) AppHost.next(10000);
        until(() -> page.episodeAdapter != null);
        // The play button plays the first episode (free) after its source pick.
        click(page, R.id.button_activity_serie_play);
        clickRow(R.id.recycler_view_dialog_sources, 0, R.id.image_view_item_source_type_play);
        assertEquals(PlayerActivity.class, AppHost.next(10000).getClass());
        // The second is for subscribers: no sources, the unlock dialog without an ad.
        page.episodesRecyclerView.getChildAt(1).findViewById(R.id.image_view_item_episode_play).performClick();
        assertFalse(page.sourcesDialog.isShowing());
        assertTrue(page.paymentDialog.isShowing());
        assertEquals(View.GONE, page.paymentDialog.findViewById(R.id.linear_layout_unlock_ad).getVisibility());
        page.paymentDialog.findViewById(R.id.card_view_unlock_cc).performClick();
        page.paymentDialog.findViewById(R.id.button_unlock_subscribe).performClick();
        assertEquals("cc", started().getStringExtra("method"));
        page.episodesRecyclerView.getChildAt(1).findViewById(R.id.image_view_item_episode_download).performClick();
        assertFalse(page.downloadDialog.isShowing());
        // The third may be unlocked by an ad, which the stand-in never finishes.
        page.seasonSpinner.setSelection(1);
        until(() -> page.episodeAdapter.getItemCount() == 1);
        page.episodesRecyclerView.getChildAt(0).findViewById(R.id.image_view_item_episode_play).performClick();
        Dialog unlock = page.paymentDialog;
        assertEquals(View.VISIBLE, unlock.findViewById(R.id.linear_layout_unlock_ad).getVisibility());
        unlock.findViewById(R.id.linear_layout_unlock_ad).performClick();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Error"));
        assertTrue(unlock.isShowing());
        assertNull(started());
    }

    /** The channel page: sources, related channels, the subscription gate, My List, rating and comments (channels have no share button). */
    @Test
    public void channelPageSourcesRelatedAndActions() throws Exception {
        user(1);
        ChannelActivity page = open(ChannelActivity.class, 1);
        until(() -> page.channel != null && page.channelsRecyclerView.getAdapter() != null && page.bannerImage.getDrawable() != null
                && page.myListButton.isClickable());
        assertEquals("Harbor News 24", ((TextView) page.findViewById(R.id.text_view_activity_channel_title)).getText().toString());
        assertEquals(View.VISIBLE, page.channelsContainer.getVisibility());
        assertEquals(2, page.channelsRecyclerView.getAdapter().getItemCount());
        click(page, R.id.button_activity_channel_website);
        assertEquals("http://127.0.0.1:8089/", started().getDataString());
        click(page, R.id.button_activity_channel_play);
        clickRow(R.id.recycler_view_dialog_sources, 0, R.id.image_view_item_source_type_play);
        Intent live = AppHost.next(10000).getIntent();
        assertTrue(live.getStringExtra("url").endsWith(".m3u8"));
        assertTrue(live.getBooleanExtra("isLive", false));

        click(page, R.id.linear_layout_activity_channel_my_list);
        until(() -> page.myListButton.isClickable());
        assertEquals("200", api("mylist/check?id=1&user=1&key=tok-ada-7f3k&type=channel"));
        assertEquals("This channel has been added to your list", ShadowToast.getTextOfLatestToast());

        click(page, R.id.button_activity_channel_rate);
        Dialog rate = dialog();
        ((AppCompatRatingBar) rate.findViewById(R.id.AppCompatRatingBar_dialog_rating_app)).setRating(3);
        rate.findViewById(R.id.buttun_send).performClick();
        until(() -> !rate.isShowing());
        assertEquals(3f, page.ratingBar.getRating(), 0.01);

        click(page, R.id.button_activity_channel_comments);
        Dialog comments = dialog();
        TextView count = comments.findViewById(R.id.text_view_comment_dialog_count);
        until(() -> count.getText().toString().equals("1 Comments"));
        ((EditText) comments.findViewById(R.id.edit_text_comment_dialog_add_comment)).setText("Live!");
        comments.findViewById(R.id.image_view_comment_dialog_add_comment).performClick();
        until(() -> count.getText().toString().equals("2 Comments"));

        // Unsubscribed: a subscribers-only channel asks to unlock.
        user(2);
        ChannelActivity paid = open(ChannelActivity.class, 2);
        until(() -> paid.channel != null);
        click(paid, R.id.button_activity_channel_play);
        assertTrue(paid.paymentDialog.isShowing());
        assertFalse(paid.sourcesDialog.isShowing());
        paid.paymentDialog.findViewById(R.id.card_view_unlock_gp).performClick();
        paid.paymentDialog.findViewById(R.id.button_unlock_subscribe).performClick();
        assertEquals("gp", started().getStringExtra("method"));
        assertFalse(paid.paymentDialog.isShowing());
        click(paid, R.id.button_activity_channel_play);
        paid.paymentDialog.findViewById(R.id.button_unlock_close).performClick();
        assertFalse(paid.paymentDialog.isShowing());
    }

    /** The pages' billing handlers meet a billing service that owns nothing and sells nothing. */
    @Test
    public void billingOwnsNothingSoNothingUnlocks() throws Exception {
        user(2);
        MovieActivity movie = open(MovieActivity.class, 2);
        ChannelActivity channel = open(ChannelActivity.class, 2);
        until(() -> movie.movie != null && channel.channel != null && movie.billingProcessor.isInitialized() && channel.billingProcessor.isInitialized());
        open(MovieActivity.class, 4);
        SerieActivity serie = (SerieActivity) AppHost.next(10000);
        until(() -> serie.billingProcessor.isInitialized());
        movie.billingProcessor.purchase(movie, "premium");
        serie.billingProcessor.subscribe(serie, "premium");
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(started());
        assertFalse(movie.isFinishing());
        assertEquals("FALSE", new EncryptedPrefs(movie).getString2("NEW_SUBSCRIBE_ENABLED"));
        click(movie, R.id.button_activity_movie_play);
        assertTrue(movie.paymentDialog.isShowing());
    }
}
