package androidx.compose.ui.graphics;

import android.util.Log;

import storage.secure.EncryptedPrefs;

/** The app's own small helpers: a stored number, string joins, a log line, a map capacity. */
public final class k_2 {
    /** The int stored as text under key, e.g. f(prefs, "ID_USER"). */
    public static Integer f(EncryptedPrefs prefs, String key) {
        return Integer.parseInt(prefs.getString2(key));
    }

    public static String k(String a, String b) {
        return a + b;
    }

    /** Appends value and end to sb and returns the whole text (the toString of value classes). */
    public static String q(StringBuilder sb, Object value, String end) {
        return sb.append(value).append(end).toString();
    }

    /** Logs message + number under tag. */
    public static void y(String message, int number, String tag) {
        Log.d(tag, message + number);
    }

    /** size * num / den + extra, e.g. b(n, 4, 3, 1): a hash map capacity that holds n entries. */
    public static int b(int size, int num, int den, int extra) {
        return size * num / den + extra;
    }
}
