package host;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.belvotec.webseries.ui.activities.SplashActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's host here (no test): starts the stand-in server on 127.0.0.1:8089, launches the
 * launcher activity under Robolectric, and follows each screen that the app's own code opens,
 * printing the texts its visible views show. With "again" the launcher runs a second time in the
 * same install, which is then no longer a first run.
 */
@RunWith(RobolectricTestRunner.class)
public class AppHost {
    public static void main(String[] args) throws Exception {
        // The test method runs in Robolectric's own class loader, so the argument goes by a property.
        System.setProperty("apphost.launches", args.length > 0 && args[0].equals("again") ? "2" : "1");
        StubServer server = startServer();
        boolean ok = new JUnitCore().run(Request.method(AppHost.class, "start")).wasSuccessful();
        server.stop();
        System.exit(ok ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        int launches = Integer.parseInt(System.getProperty("apphost.launches", "1"));
        for (int i = 1; i <= launches; i++) {
            System.out.println("== launch " + i);
            Activity screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
            while (screen != null) {
                print(screen);
                screen = next(10000);
            }
        }
    }

    /**
     * Starts the stand-in server on the app's port (8089), waiting up to five minutes while another
     * run on this machine holds the port.
     */
    public static StubServer startServer() throws Exception {
        long end = System.currentTimeMillis() + 300000;
        while (true) {
            try {
                return StubServer.start(8089);
            } catch (java.net.BindException busy) {
                if (System.currentTimeMillis() > end) {
                    throw busy;
                }
                Thread.sleep(500);
            }
        }
    }

    /**
     * Runs the main looper until the app starts another activity (then creates and shows it) or the
     * time runs out (then null). Dialogs that show meanwhile are printed.
     */
    public static Activity next(long timeoutMs) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        long end = System.currentTimeMillis() + timeoutMs;
        Dialog shown = ShadowDialog.getLatestDialog();
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent intent = shadowOf(app).getNextStartedActivity();
            if (intent != null && intent.getComponent() != null) {
                Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                return Robolectric.buildActivity(type, intent).setup().get();
            }
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog != shown && dialog.isShowing()) {
                shown = dialog;
                System.out.println("-- dialog: " + texts(dialog.getWindow().getDecorView()));
            }
            Thread.sleep(50);
        }
        return null;
    }

    /** Runs the main looper until the condition holds; after 10 s the wait fails. */
    public static void until(java.util.function.BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    static void print(Activity screen) {
        System.out.println("-- " + screen.getClass().getSimpleName() + ": " + texts(screen.getWindow().getDecorView()));
    }

    /** The texts (or, for empty fields, the hints) of the visible views, in layout order. */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view.getVisibility() == View.VISIBLE) {
            if (view instanceof TextView) {
                CharSequence text = ((TextView) view).getText();
                if (text.length() == 0 && view instanceof EditText && ((EditText) view).getHint() != null) {
                    text = "[" + ((EditText) view).getHint() + "]";
                }
                if (text.length() > 0) {
                    out.append(" | ").append(text);
                }
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    out.append(texts(((ViewGroup) view).getChildAt(i)));
                }
            }
        }
        return out.toString();
    }
}
