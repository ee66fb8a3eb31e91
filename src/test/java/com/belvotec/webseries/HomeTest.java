package com.belvotec.webseries;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Spinner;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.belvotec.webseries.ui.activities.ActorActivity;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.belvotec.webseries.ui.activities.ActorsActivity;
import com.belvotec.webseries.ui.activities.ChannelActivity;
import com.belvotec.webseries.ui.activities.HomeActivity;
import com.belvotec.webseries.ui.activities.LoginActivity;
import com.belvotec.webseries.ui.activities.MovieActivity;
import com.belvotec.webseries.ui.activities.PlansActivity;
import com.belvotec.webseries.ui.activities.SearchActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import app.api.ApiClient;
import app.downloads.HomeFragment;
import app.downloads.MoviesFragment;
import app.downloads.SeriesFragment;
import app.downloads.ChannelsFragment;
import app.media.Movie;
import host.AppHost;
import server.StubServer;
import storage.secure.EncryptedPrefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static host.AppHost.until;
import static org.robolectric.Shadows.shadowOf;

/** The home screen, its feed, tabs, search and dialogs. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppHost.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }


    /** The views under root with that id, in layout order. */
    static List<View> views(View root, int id) {
        List<View> found = new ArrayList<>();
        if (root.getId() == id) found.add(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) found.addAll(views(((ViewGroup) root).getChildAt(i), id));
        }
        return found;
    }

    /** The class of the next screen the app starts (null if none within a moment). */
    static Class<?> opened() throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return intent == null || intent.getComponent() == null ? null : Class.forName(intent.getComponent().getClassName());
    }

    /** A downward pull on a refresh layout. */
    static void pull(SwipeRefreshLayout layout) {
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 0, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 10, 5000, 0));
    }

    static HomeActivity home() {
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    static HomeFragment feed(HomeActivity home) throws Exception {
        HomeFragment feed = (HomeFragment) home.fragmentList.get(0);
        until(() -> feed.contentView.getVisibility() == View.VISIBLE && !feed.sections.isEmpty());
        return feed;
    }

    @Test
    public void homeFeedShowsItsRowsAndOpensWhatIsTapped() throws Exception {
        HomeActivity home = home();
        HomeFragment feed = feed(home);
        // header, slides, channels, actors, one row per genre
        assertEquals(7, feed.sections.size());
        String shown = AppHost.texts(feed.contentView);
        assertTrue(shown, shown.contains("Drama") && shown.contains("Comedy") && shown.contains("Mara Vell"));

        views(feed.contentView, R.id.card_view_item_slide_one).get(0).performClick();
        assertEquals(MovieActivity.class, opened());
        views(feed.contentView, R.id.image_view_item_poster_image).get(0).performClick();
        Class<?> poster = opened();
        assertTrue(String.valueOf(poster), poster == MovieActivity.class || poster.getSimpleName().equals("SerieActivity"));
        views(feed.contentView, R.id.image_view_item_channel).get(0).performClick();
        assertEquals(ChannelActivity.class, opened());
        views(feed.contentView, R.id.image_view_item_actors_more).get(0).performClick();
        assertEquals(ActorsActivity.class, opened());
        views(feed.contentView, R.id.linear_layout_item_actor).get(0).performClick();
        ActorActivity actor = (ActorActivity) AppHost.next(10000);
        until(() -> actor.posterAdapter != null && actor.posterAdapter.getItemCount() > 0 && actor.backgroundImage.getDrawable() != null);
        assertTrue(AppHost.texts(actor.getWindow().getDecorView()).contains("Mara Vell"));

        // the channels row's "more" goes to the channels tab
        views(feed.contentView, R.id.image_view_item_channel_more).get(0).performClick();
        assertEquals(3, home.viewPager.getCurrentItem());
        home.navigationView.getChildAt(0).performClick();
        assertEquals(0, home.viewPager.getCurrentItem());

        // the slider turns every 5 s
        ViewPager slider = (ViewPager) views(feed.contentView, R.id.view_pager_slide).get(0);
        long end = System.currentTimeMillis() + 5600;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        assertEquals(1, slider.getCurrentItem());

        // pull to refresh loads the feed again
        feed.sections.remove(6);
        pull(feed.refreshLayout);
        until(() -> feed.sections.size() == 7);
        assertFalse(feed.refreshLayout.isRefreshing());
    }

    /** The live threads of java.util.Timer. */
    static Set<Thread> timers() {
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t.getName().startsWith("Timer-")).collect(Collectors.toSet());
    }

    /** The slider's timer ends with the home list that shows it. */
    @Test
    public void sliderTimerEndsWithTheList() throws Exception {
        Set<Thread> before = timers();
        ActivityController<HomeActivity> shown = Robolectric.buildActivity(HomeActivity.class).setup();
        feed(shown.get());
        Set<Thread> slider = timers();
        slider.removeAll(before);
        assertEquals(1, slider.size());
        shown.pause().stop().destroy();
        until(() -> slider.stream().noneMatch(Thread::isAlive));
    }

    @Test
    public void searchFromHomeOpensTheResults() throws Exception {
        HomeActivity home = home();
        home.findViewById(R.id.image_view_home_search_open).performClick();
        home.findViewById(R.id.image_view_home_search_go).performClick();
        assertNull(opened());
        home.searchEditText.setText("Harbor");
        home.searchEditText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        SearchActivity search = (SearchActivity) AppHost.next(10000);
        assertEquals("", home.searchEditText.getText().toString());
        until(() -> !search.displayItems.isEmpty());
        // one channel strip, then the poster found
        assertEquals(2, search.displayItems.size());
        assertEquals(1, search.items.size());

        home.searchEditText.setText("zzz");
        home.findViewById(R.id.image_view_home_search_go).performClick();
        SearchActivity none = (SearchActivity) AppHost.next(10000);
        until(() -> none.findViewById(R.id.text_view_list_empty).getVisibility() == View.VISIBLE);
    }

    @Test
    public void moviesTabFiltersPagesAndRefreshes() throws Exception {
        HomeActivity home = home();
        home.navigationView.getChildAt(1).performClick();
        MoviesFragment movies = (MoviesFragment) home.fragmentList.get(1);
        until(() -> movies.items.size() > 1 && movies.genres.size() == 4);
        assertEquals(3, movies.items.size() - 1);
        assertEquals(1, (int) movies.current_page);

        Spinner genres = movies.genresSpinner;
        genres.getOnItemSelectedListener().onItemSelected(genres, null, 2, 2);
        until(() -> movies.items.size() > 1);
        assertEquals(2, movies.items.size() - 1);
        for (Movie movie : movies.items.subList(1, movies.items.size())) assertEquals("movie", movie.getType());

        Spinner orders = movies.ordersSpinner;
        orders.getOnItemSelectedListener().onItemSelected(orders, null, 3, 3);
        until(() -> movies.items.size() > 1);
        assertEquals("Lantern Street", movies.items.get(1).getTitle());

        // the next page is empty: the list stays and the page does not advance
        movies.loadMovies();
        until(() -> movies.loadMoreLayout.getVisibility() == View.GONE);
        assertEquals(3, movies.items.size());
        assertEquals(1, (int) movies.current_page);

        pull(movies.swipeRefreshLayout);
        until(() -> movies.items.size() == 3 && movies.loadingLayout.getVisibility() == View.GONE);

        // the series tab: the two series after the header
        home.navigationView.getChildAt(2).performClick();
        SeriesFragment series = (SeriesFragment) home.fragmentList.get(2);
        until(() -> series.items.size() == 3);
        for (Movie serie : series.items.subList(1, 3)) assertEquals("serie", serie.getType());
    }

    @Test
    public void channelsTabFiltersByCountryAndCategory() throws Exception {
        HomeActivity home = home();
        home.navigationView.getChildAt(3).performClick();
        ChannelsFragment channels = (ChannelsFragment) home.fragmentList.get(3);
        // item 0 is the header
        until(() -> channels.items.size() > 1 && channels.countries.size() > 1 && channels.categories.size() > 1);
        assertEquals(4, channels.items.size());
        Spinner countries = channels.countriesSpinner;
        countries.getOnItemSelectedListener().onItemSelected(countries, null, 2, 2);
        until(() -> channels.items.size() == 2);
        Spinner categories = channels.categoriesSpinner;
        categories.getOnItemSelectedListener().onItemSelected(categories, null, 1, 1);
        until(() -> channels.emptyImage.getVisibility() == View.VISIBLE);
    }

    /** Points the app's Retrofit at a closed port (down) or back at the server. */
    static void serverUnreachable(boolean down) throws Exception {
        Field field = ApiClient.class.getDeclaredField("retrofit");
        field.setAccessible(true);
        field.set(null, null);
        if (down) field.set(null, ApiClient.getClient().newBuilder().baseUrl("http://127.0.0.1:9/api/").build());
    }

    @Test
    public void feedAndTabsShowTheirErrorAndRetry() throws Exception {
        serverUnreachable(true);
        HomeActivity home = home();
        HomeFragment feed = (HomeFragment) home.fragmentList.get(0);
        until(() -> feed.errorView.getVisibility() == View.VISIBLE);
        home.navigationView.getChildAt(1).performClick();
        MoviesFragment movies = (MoviesFragment) home.fragmentList.get(1);
        until(() -> movies.errorLayout.getVisibility() == View.VISIBLE);
        home.navigationView.getChildAt(3).performClick();
        ChannelsFragment channels = (ChannelsFragment) home.fragmentList.get(3);
        until(() -> channels.errorLayout.getVisibility() == View.VISIBLE);

        serverUnreachable(false);
        feed.errorView.findViewById(R.id.button_try_again).performClick();
        until(() -> feed.sections.size() == 7);
        movies.tryAgainButton.performClick();
        until(() -> movies.items.size() == 4);
        channels.view.findViewById(R.id.button_try_again).performClick();
        until(() -> channels.items.size() == 4);
    }

    @Test
    public void rateDialogSendsLowRatingsAsFeedback() throws Exception {
        // Leaving home asks for a rating; after "never" back leaves at once.
        HomeActivity leaving = home();
        leaving.onBackPressed();
        Dialog asked = ShadowDialog.getLatestDialog();
        assertTrue(asked.isShowing());
        assertFalse(leaving.isFinishing());
        asked.findViewById(R.id.button_rate_app_never).performClick();
        assertTrue(leaving.isFinishing());
        HomeActivity back = home();
        back.onBackPressed();
        assertTrue(back.isFinishing());
        assertEquals(asked, ShadowDialog.getLatestDialog());

        HomeActivity home = home();
        home.showRateDialog(false);
        Dialog dialog = ShadowDialog.getLatestDialog();
        AppCompatRatingBar bar = dialog.findViewById(R.id.rating_bar_rate_app);
        bar.getOnRatingBarChangeListener().onRatingChanged(bar, 2, true);
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.linear_layout_rate_app_feedback).getVisibility());
        ((android.widget.EditText) dialog.findViewById(R.id.edit_text_rate_app_feedback)).setText("More films");
        dialog.findViewById(R.id.button_rate_app_send).performClick();
        assertFalse(dialog.isShowing());
        until(() -> !home.progressDialog.isShowing());
        assertEquals("Thank you for your rating", ShadowToast.getTextOfLatestToast());
        assertEquals("TRUE", new EncryptedPrefs(home).getString2("NOT_RATE_APP"));

        home.showRateDialog(true);
        Dialog again = ShadowDialog.getLatestDialog();
        AppCompatRatingBar stars = again.findViewById(R.id.rating_bar_rate_app);
        stars.getOnRatingBarChangeListener().onRatingChanged(stars, 5, true);
        assertFalse(again.isShowing());
        home.showRateDialog(true);
        ShadowDialog.getLatestDialog().dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
        assertTrue(home.isFinishing());
        assertEquals(Intent.ACTION_VIEW, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());
    }

    @Test
    public void consentFormIsAskedForOnlyWhileConsentIsUnknown() throws Exception {
        ConsentInformation.getInstance(RuntimeEnvironment.getApplication()).setConsentStatus(ConsentStatus.UNKNOWN);
        HomeActivity home = home();
        assertEquals("http://127.0.0.1:8089/privacy_policy.html", home.consentForm.privacyUrl.toString());
        ConsentInformation.getInstance(home).setConsentStatus(ConsentStatus.PERSONALIZED);
        assertNull(home().consentForm);
    }

    @Test
    public void paymentDialogOpensThePlansOrTheLogin() throws Exception {
        HomeActivity home = home();
        // the external link comes from the server's links
        until(() -> home.link != null);
        assertEquals("http://127.0.0.1:8089/", home.link);
        home.showPaymentDialog();
        home.paymentDialog.findViewById(R.id.button_unlock_subscribe).performClick();
        assertNull(opened());
        home.paymentDialog.findViewById(R.id.card_view_unlock_gp).performClick();
        assertEquals("gp", home.paymentMethod);
        home.paymentDialog.findViewById(R.id.button_unlock_subscribe).performClick();
        assertEquals(LoginActivity.class, opened());
        assertTrue(home.pendingLogin);

        EncryptedPrefs prefs = new EncryptedPrefs(home);
        prefs.putString2("LOGGED", "TRUE");
        home.showPaymentDialog();
        home.paymentDialog.findViewById(R.id.card_view_unlock_cash).performClick();
        assertEquals("cash", home.paymentMethod);
        home.paymentDialog.findViewById(R.id.button_unlock_subscribe).performClick();
        assertEquals(PlansActivity.class, opened());
        assertFalse(home.paymentDialog.isShowing());
        home.showPaymentDialog();
        home.paymentDialog.findViewById(R.id.text_view_unlock_refund).performClick();
        assertEquals("RefundActivity", opened().getSimpleName());
    }
}
