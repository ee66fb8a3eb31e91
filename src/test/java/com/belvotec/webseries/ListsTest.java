package com.belvotec.webseries;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.belvotec.webseries.ui.activities.ActorsActivity;
import com.belvotec.webseries.ui.activities.CategoryActivity;
import com.belvotec.webseries.ui.activities.GenreActivity;
import com.belvotec.webseries.ui.activities.HomeActivity;
import com.belvotec.webseries.ui.activities.MyListActivity;
import com.belvotec.webseries.ui.activities.SearchActivity;
import com.belvotec.webseries.ui.activities.TopActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.downloads.MoviesFragment;
import app.home.ChannelRemoveCallback;
import app.home.MovieRemovedCallback;
import app.media.Category;
import app.media.Genre;
import app.media.Movie;
import host.AppHost;
import server.StubServer;
import retrofit2.Response;
import storage.secure.EncryptedPrefs;

import static com.belvotec.webseries.HomeTest.pull;
import static host.AppHost.until;
import static com.belvotec.webseries.HomeTest.views;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My List, the top / genre / category lists, the actors. */
@RunWith(RobolectricTestRunner.class)
public class ListsTest {
    static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppHost.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    static void logIn(String id, String token) {
        EncryptedPrefs prefs = new EncryptedPrefs(RuntimeEnvironment.getApplication());
        prefs.putString2("LOGGED", "TRUE");
        prefs.putString2("ID_USER", id);
        prefs.putString2("TOKEN_USER", token);
    }

    static MyListActivity myList() throws Exception {
        MyListActivity list = Robolectric.buildActivity(MyListActivity.class).setup().get();
        until(() -> list.loadingLayout.getVisibility() == View.GONE);
        return list;
    }

    @Test
    public void myListShowsAndRemovesAMovieAndAChannel() throws Exception {
        MyListActivity signedOut = myList();
        assertEquals(View.VISIBLE, signedOut.emptyLayout.getVisibility());

        // a wrong token is refused
        logIn("1", "tok-wrong");
        assertEquals(View.VISIBLE, myList().errorLayout.getVisibility());

        logIn("1", "tok-ada-7f3k");
        MyListActivity list = myList();
        // the channels strip, then the one poster; a pull loads the same again
        assertEquals(2, list.movieList.size());
        assertEquals(1, list.channelList.size());
        pull(list.swipeRefreshLayout);
        until(() -> list.movieList.size() == 2 && list.loadingLayout.getVisibility() == View.GONE);
        assertEquals(1, list.channelList.size());
        views(list.recyclerView, R.id.image_view_item_poster_delete).get(0).performClick();
        views(list.recyclerView, R.id.image_view_item_channel_delete).get(0).performClick();
        until(() -> ShadowToast.showedToast("This movie has been removed from your list")
                && ShadowToast.showedToast("This channel has been removed from your list"));
        MyListActivity after = myList();
        assertEquals(0, after.channelList.size());
        assertEquals(0, after.movieList.size());
        assertEquals(View.VISIBLE, after.emptyLayout.getVisibility());
    }

    /** A My List removal answered with an empty body (a 204) is taken quietly. */
    @Test
    public void myListRemovalWithAnEmptyAnswer() {
        new MovieRemovedCallback(null).onResponse(null, Response.success((Integer) null));
        new ChannelRemoveCallback(null).onResponse(null, Response.success((Integer) null));
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void topGenreAndCategoryListsPageAndRefresh() throws Exception {
        TopActivity top = Robolectric.buildActivity(TopActivity.class).setup().get();
        until(() -> top.progressBar.getVisibility() == View.GONE);
        assertEquals(5, top.movieList.size());
        assertEquals(1, top.page);
        top.loadNextPage();
        until(() -> top.loadMoreProgress.getVisibility() == View.GONE);
        assertEquals(5, top.movieList.size());
        assertEquals(1, top.page);

        Genre comedy = new Genre();
        comedy.setId(2);
        comedy.setTitle("Comedy");
        GenreActivity genre = Robolectric.buildActivity(GenreActivity.class, new Intent().putExtra("genre", comedy)).setup().get();
        until(() -> genre.progressBar.getVisibility() == View.GONE);
        assertEquals(3, genre.items.size());
        for (Movie movie : genre.items) assertTrue(movie.getTitle(), movie.getId() == 2 || movie.getId() == 3 || movie.getId() == 5);
        pull(genre.swipeRefresh);
        until(() -> !genre.swipeRefresh.isRefreshing() && genre.items.size() == 3);

        Category news = new Category();
        news.setId(1);
        news.setTitle("News");
        CategoryActivity category = Robolectric.buildActivity(CategoryActivity.class, new Intent().putExtra("category", news)).setup().get();
        until(() -> category.progressBar.getVisibility() == View.GONE);
        assertEquals(2, category.itemList.size());
    }

    @Test
    public void adRowsShowForNonSubscribersOnly() throws Exception {
        EncryptedPrefs prefs = new EncryptedPrefs(RuntimeEnvironment.getApplication());
        prefs.putString2("ADMIN_NATIVE_LINES", "1");
        prefs.putString2("ADMIN_NATIVE_TYPE", "ADMOB");
        TopActivity top = Robolectric.buildActivity(TopActivity.class).setup().get();
        until(() -> top.progressBar.getVisibility() == View.GONE);
        // an ad row after every line of three posters
        assertEquals(6, top.movieList.size());
        assertEquals(5, top.movieList.get(3).sortOrder);

        // the home feed: an ad row after each genre row
        HomeActivity home = HomeTest.home();
        assertEquals(10, HomeTest.feed(home).sections.size());
        // the movies tab's page ends with an ad row that got no ad (0 px high): it still pages on
        home.viewPager.setCurrentItem(1);
        MoviesFragment movies = (MoviesFragment) home.fragmentList.get(1);
        until(() -> movies.items.size() == 5);
        shadowOf(Looper.getMainLooper()).idle();
        movies.recyclerView.scrollBy(0, 10000);
        assertEquals(View.VISIBLE, movies.loadMoreLayout.getVisibility());

        prefs.putString2("NEW_SUBSCRIBE_ENABLED", "TRUE");
        TopActivity paid = Robolectric.buildActivity(TopActivity.class).setup().get();
        until(() -> paid.progressBar.getVisibility() == View.GONE);
        assertEquals(5, paid.movieList.size());
        assertEquals(7, HomeTest.feed(HomeTest.home()).sections.size());
    }

    @Test
    public void listScreensShowTheirErrorAndRetry() throws Exception {
        HomeTest.serverUnreachable(true);
        logIn("1", "tok-ada-7f3k");
        Genre drama = new Genre();
        drama.setId(1);
        Category news = new Category();
        news.setId(1);
        android.app.Activity[] screens = {
                Robolectric.buildActivity(ActorsActivity.class).setup().get(),
                Robolectric.buildActivity(TopActivity.class).setup().get(),
                Robolectric.buildActivity(GenreActivity.class, new Intent().putExtra("genre", drama)).setup().get(),
                Robolectric.buildActivity(CategoryActivity.class, new Intent().putExtra("category", news)).setup().get(),
                Robolectric.buildActivity(SearchActivity.class, new Intent().putExtra("query", "Harbor")).setup().get(),
                Robolectric.buildActivity(MyListActivity.class).setup().get()};
        for (android.app.Activity screen : screens) {
            until(() -> screen.findViewById(R.id.linear_layout_list_error).getVisibility() == View.VISIBLE);
        }
        HomeTest.serverUnreachable(false);
        for (android.app.Activity screen : screens) {
            screen.findViewById(R.id.button_list_try_again).performClick();
            until(() -> screen.findViewById(R.id.linear_layout_list_error).getVisibility() == View.GONE
                    && screen.findViewById(R.id.progress_bar_list).getVisibility() == View.GONE);
        }
        assertEquals(4, ((ActorsActivity) screens[0]).actorList.size());
        assertEquals(5, ((TopActivity) screens[1]).movieList.size());
        assertEquals(3, ((GenreActivity) screens[2]).items.size());
        assertEquals(2, ((CategoryActivity) screens[3]).itemList.size());
        assertEquals(2, ((SearchActivity) screens[4]).displayItems.size());
    }

    @Test
    public void actorsListSearchesAndPages() throws Exception {
        ActorsActivity actors = Robolectric.buildActivity(ActorsActivity.class).setup().get();
        until(() -> actors.progressBar.getVisibility() == View.GONE);
        assertEquals(4, actors.actorList.size());
        actors.loadActors();
        until(() -> actors.loadMoreProgress.getVisibility() == View.GONE);
        assertEquals(4, actors.actorList.size());

        // fewer than three letters search nothing
        actors.searchEditText.setText("Ma");
        actors.searchEditText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(4, actors.actorList.size());
        actors.searchEditText.setText("Mara");
        actors.searchEditText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        until(() -> actors.progressBar.getVisibility() == View.GONE && !actors.actorList.isEmpty());
        assertEquals("Mara Vell", actors.actorList.get(0).getName());
        assertEquals(1, actors.actorList.size());
        actors.searchEditText.setText("nobody");
        actors.searchEditText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        until(() -> actors.emptyView.getVisibility() == View.VISIBLE);
    }
}
