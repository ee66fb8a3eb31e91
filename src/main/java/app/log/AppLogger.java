package app.log;

import android.util.Log;

/** Debug log of the app. */
public abstract class AppLogger {
    public static void log(String message) {
        Log.d("AppLogger", message);
    }
}
