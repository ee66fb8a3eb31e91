// Stand-in for Timber: logs through android.util.Log under the tag "Timber".
package timber.log;

import android.util.Log;

public final class Timber {
    private Timber() {
    }

    /** Logs an error; the message is a format string when args are given. */
    public static void e(String message, Object... args) {
        Log.e("Timber", args.length == 0 ? message : String.format(message, args));
    }
}
