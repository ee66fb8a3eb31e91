/*
 * Builds a table once, at class load, from each ConsentStatus ordinal to a small case number:
 * PERSONALIZED 1, NON_PERSONALIZED 2, UNKNOWN 3.
 */
package app.ui.listeners;

import com.google.ads.consent.ConsentStatus;

/**
 * Maps each {@link ConsentStatus} ordinal to its switch case index.
 */
public abstract class ConsentStatusSwitchMap {

    public static final int[] $SwitchMap$com$google$ads$consent$ConsentStatus = new int[ConsentStatus.values().length];

    static {
        // Each entry is guarded on its own, so a constant missing at run time leaves only its own
        // slot at 0.
        try {
            $SwitchMap$com$google$ads$consent$ConsentStatus[ConsentStatus.PERSONALIZED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$ads$consent$ConsentStatus[ConsentStatus.NON_PERSONALIZED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$ads$consent$ConsentStatus[ConsentStatus.UNKNOWN.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
