package utils;

import java.util.HashMap;

import storage.secure.EncryptedPrefs;

/** The app's own small helpers for stored flags and event maps. */
public final class AppHelpers {
    /** True when the value stored under key equals value, e.g. isStored(prefs, "LOGGED", "TRUE"). */
    public static boolean isStored(EncryptedPrefs prefs, String key, String value) {
        return prefs.getString2(key).equals(value);
    }

    /** A map of the two pairs (k1, v1) and (k2, v2). */
    public static HashMap<String, String> mapOf(String k1, String v1, String k2, String v2) {
        HashMap<String, String> map = new HashMap<>();
        map.put(k1, v1);
        map.put(k2, v2);
        return map;
    }
}
