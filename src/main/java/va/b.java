package va;

import android.util.Log;

/** The custom browser's debug log. */
public final class b {
    public static void d(String message) {
        Log.d("CustomBrowser", message);
    }
}
