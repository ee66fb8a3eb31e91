package com.belvotec.webseries;

import android.app.Activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;

import com.belvotec.webseries.ui.activities.ChannelActivity;
import com.belvotec.webseries.ui.activities.HomeActivity;
import com.belvotec.webseries.ui.activities.IntroActivity;
import com.belvotec.webseries.ui.activities.LoadActivity;
import com.belvotec.webseries.ui.activities.MovieActivity;
import com.belvotec.webseries.ui.activities.SplashActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import host.AppHost;
import server.StubServer;
import storage.secure.EncryptedPrefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The launcher checks the version with the server and routes. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppHost.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void firstRunOpensTheIntroThenHome() throws Exception {
        Robolectric.buildActivity(SplashActivity.class).setup();
        Activity next = AppHost.next(10000);
        assertEquals(IntroActivity.class, next.getClass());

        Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals(HomeActivity.class, AppHost.next(10000).getClass());
    }

    @Test
    public void loggedInUserGetsTheServersSubscriptionFlag() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        splash.prefs.putString2("first", "true");
        splash.prefs.putString2("LOGGED", "TRUE");
        splash.prefs.putString2("ID_USER", "1");
        splash.prefs.putString2("NEW_SUBSCRIBE_ENABLED", "UNKNOWN");
        assertEquals(HomeActivity.class, AppHost.next(10000).getClass());
        assertEquals("TRUE", new EncryptedPrefs(splash).getString2("NEW_SUBSCRIBE_ENABLED"));
    }

    @Test
    public void deepLinksOpenThePosterOrTheChannel() throws Exception {
        Activity next = launch(new Intent(Intent.ACTION_VIEW, Uri.parse("webseries://poster/1")));
        assertEquals(MovieActivity.class, next.getClass());
        assertEquals(1, next.getIntent().getIntExtra("id", 0));
        next = launch(new Intent(Intent.ACTION_VIEW, Uri.parse("webseries://channel/2")));
        assertEquals(ChannelActivity.class, next.getClass());
        assertEquals(2, next.getIntent().getIntExtra("id", 0));
    }

    private static Activity launch(Intent link) throws Exception {
        Robolectric.buildActivity(LoadActivity.class, link).setup();
        return AppHost.next(10000);
    }

    /** An install older than the server's minimum version is asked to update. */
    @Test
    public void oldVersionGetsTheUpdateDialog() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = 0;
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        AlertDialog dialog = updateDialog(null);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(Intent.ACTION_VIEW, shadowOf(app).getNextStartedActivity().getAction());
        assertTrue(splash.isFinishing());

        // From a link, the update can wait: "later" goes on to the intro.
        Robolectric.buildActivity(LoadActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("webseries://home/0"))).setup();
        updateDialog(dialog).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(IntroActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    /** Waits for an update dialog other than previous. */
    private static AlertDialog updateDialog(AlertDialog previous) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (ShadowAlertDialog.getLatestAlertDialog() == previous || !ShadowAlertDialog.getLatestAlertDialog().isShowing()) {
            assertTrue(System.currentTimeMillis() < end);
            shadowOf(android.os.Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("A new version of the app is out: please update it to go on.", shadowOf(dialog).getMessage().toString());
        return dialog;
    }
}
