package app.config;

import android.content.Context;

/** The application context handed to the transport runtime; {@link #instance} is set at start. */
public final class Holder {
    public static Holder instance;
    public Context context;
}
