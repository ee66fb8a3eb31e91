package config;

import android.content.Context;
import android.os.IBinder;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.inputmethod.InputMethodManager;

/** Small helpers of the payment screens: debug log, stored settings, keyboard. */
public abstract class ConfigUtils {
    public static void log(String tag, String message) {
        Log.d(tag, message);
    }

    /** A value from the default shared preferences; null when absent. */
    public static String getString(Context context, String key) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key, null);
    }

    /** Hides the soft keyboard shown for the window of the given token. */
    public static void hideKeyboard(Context context, IBinder windowToken) {
        ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(windowToken, 0);
    }
}
