package com.belvotec.webseries;

import android.app.Activity;

import com.belvotec.webseries.ui.activities.HomeActivity;
import com.belvotec.webseries.ui.activities.IntroActivity;
import com.belvotec.webseries.ui.activities.SplashActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import host.AppHost;
import server.StubServer;
import storage.secure.EncryptedPrefs;

import static org.junit.Assert.assertEquals;

/** A1: the launcher checks the version with the server and routes. */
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
}
