// Stand-in for FirebaseApp: the app-wide handle that the other Firebase stand-ins take their Context from.
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {
    private static FirebaseApp instance;

    public final Context applicationContext;

    FirebaseApp(Context applicationContext) {
        this.applicationContext = applicationContext;
    }

    public static synchronized FirebaseApp initializeApp(Context context) {
        if (instance == null) {
            instance = new FirebaseApp(context.getApplicationContext());
        }
        return instance;
    }

    public static synchronized FirebaseApp getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Default FirebaseApp is not initialized in this process.");
        }
        return instance;
    }

    /** The app's Context, or null before initializeApp. */
    public static synchronized Context contextOrNull() {
        return instance == null ? null : instance.applicationContext;
    }

    public Context getApplicationContext() {
        return applicationContext;
    }
}
