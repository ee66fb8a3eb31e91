// Stand-in for Hawk: a key-value store in SharedPreferences. Each value is kept as its class name
// (for a list, ArrayList and the class of its first element) and its Gson JSON, so get() gives back
// the same type, lists of app model objects included.
package com.orhanobut.hawk;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public final class Hawk {
    private static final Gson GSON = new Gson();
    static SharedPreferences prefs;

    private Hawk() {
    }

    public static HawkBuilder init(Context context) {
        return new HawkBuilder(context);
    }

    /** Stores the value (null deletes the key); true when written. */
    public static <T> boolean put(String key, T value) {
        if (value == null) return delete(key);
        String type = value.getClass().getName();
        if (value instanceof List) {
            List<?> list = (List<?>) value;
            type = ArrayList.class.getName() + (list.isEmpty() || list.get(0) == null ? "" : "|" + list.get(0).getClass().getName());
        }
        return prefs.edit().putString(key, type + "\n" + GSON.toJson(value)).commit();
    }

    /** The stored value, or null when the key is absent. */
    public static <T> T get(String key) {
        return get(key, null);
    }

    /** The stored value, or defaultValue when the key is absent or unreadable. */
    @SuppressWarnings("unchecked")
    public static <T> T get(String key, T defaultValue) {
        String stored = prefs.getString(key, null);
        if (stored == null) return defaultValue;
        int newline = stored.indexOf('\n');
        String[] types = stored.substring(0, newline).split("\\|");
        try {
            Class<?> type = Class.forName(types[0]);
            Type full = types.length > 1 ? TypeToken.getParameterized(type, Class.forName(types[1])).getType() : type;
            return (T) GSON.fromJson(stored.substring(newline + 1), full);
        } catch (Exception e) {
            return defaultValue;
        }
    }

    public static boolean contains(String key) {
        return prefs.contains(key);
    }

    public static boolean delete(String key) {
        return prefs.edit().remove(key).commit();
    }
}
