// Stand-in for AndroidX LocalBroadcastManager: delivers broadcasts within the app to the receivers registered here, on the main thread.
package androidx.localbroadcastmanager.content;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

public final class LocalBroadcastManager {
    private static LocalBroadcastManager instance;

    private final Context appContext;
    private final Handler main = new Handler(Looper.getMainLooper());
    /** Registrations as {receiver, filter}. */
    private final ArrayList<Object[]> registrations = new ArrayList<>();

    private LocalBroadcastManager(Context appContext) {
        this.appContext = appContext;
    }

    public static synchronized LocalBroadcastManager getInstance(Context context) {
        if (instance == null) instance = new LocalBroadcastManager(context.getApplicationContext());
        return instance;
    }

    public synchronized void registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        registrations.add(new Object[]{receiver, filter});
    }

    public synchronized void unregisterReceiver(BroadcastReceiver receiver) {
        registrations.removeIf(r -> r[0] == receiver);
    }

    /** Posts the intent to every receiver whose filter matches it; true when there was one. */
    public boolean sendBroadcast(Intent intent) {
        ArrayList<BroadcastReceiver> targets = new ArrayList<>();
        synchronized (this) {
            for (Object[] r : registrations) {
                IntentFilter f = (IntentFilter) r[1];
                if (f.match(intent.getAction(), intent.resolveTypeIfNeeded(appContext.getContentResolver()), intent.getScheme(),
                        intent.getData(), intent.getCategories(), "LocalBroadcastManager") >= 0) {
                    targets.add((BroadcastReceiver) r[0]);
                }
            }
        }
        for (BroadcastReceiver receiver : targets) main.post(() -> receiver.onReceive(appContext, intent));
        return !targets.isEmpty();
    }
}
