package utils;

import android.util.Log;

import storage.secure.EncryptedPrefs;

/** The app's own small helpers: a stored number, string joins, a log line, a map capacity. */
public final class ValueHelpers {
    /** The int stored as text under key, e.g. storedInt(prefs, "ID_USER"). */
    public static Integer storedInt(EncryptedPrefs prefs, String key) {
        return Integer.parseInt(prefs.getString2(key));
    }

    public static String concat(String a, String b) {
        return a + b;
    }

    /** Appends value and end to sb and returns the whole text (the toString of value classes). */
    public static String join(StringBuilder sb, Object value, String end) {
        return sb.append(value).append(end).toString();
    }

    /** Logs message + number under tag. */
    public static void log(String message, int number, String tag) {
        Log.d(tag, message + number);
    }

    /** size * num / den + extra, e.g. capacity(n, 4, 3, 1): a hash map capacity that holds n entries. */
    public static int capacity(int size, int num, int den, int extra) {
        return size * num / den + extra;
    }
}
