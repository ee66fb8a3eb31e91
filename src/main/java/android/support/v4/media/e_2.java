package android.support.v4.media;

import android.util.Log;

/** The app's own small helpers: string joins and a log line. */
public final class e_2 {
    /** Logs prefix + text under tag. */
    public static void y(String prefix, String text, String tag) {
        Log.d(tag, prefix + text);
    }

    /** Appends value and end to sb and returns the whole text. */
    public static String o(StringBuilder sb, long value, String end) {
        return sb.append(value).append(end).toString();
    }

    public static String h(String text, int value) {
        return text + value;
    }
}
