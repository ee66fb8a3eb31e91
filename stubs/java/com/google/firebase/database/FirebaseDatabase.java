// Stand-in for FirebaseDatabase: an in-memory JSON tree that keeps what is written and tells the listeners.
package com.google.firebase.database;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * One tree per process. Values are stored as Gson trees; writes and listener calls run at once on
 * the caller's thread.
 */
public class FirebaseDatabase {
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    static final Gson GSON = new Gson();

    private final JsonObject root = new JsonObject();
    private final List<Object[]> listeners = new ArrayList<>();
    private long pushCount;

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, "");
    }

    public DatabaseReference getReference(String path) {
        return getReference().child(path);
    }

    /** A key after every earlier one, so pushed children keep the order they were pushed in. */
    synchronized String nextPushKey() {
        return String.format("-%013d%06d", System.currentTimeMillis(), pushCount++);
    }

    synchronized JsonElement get(String path) {
        JsonElement node = root;
        for (String key : segments(path)) {
            if (!(node instanceof JsonObject) || !((JsonObject) node).has(key)) {
                return null;
            }
            node = ((JsonObject) node).get(key);
        }
        return node;
    }

    /** Writes value (null removes) at path, then calls every listener on the path, above it or below it. */
    void set(String path, JsonElement value) {
        List<Object[]> toCall = new ArrayList<>();
        synchronized (this) {
            String[] keys = segments(path);
            if (keys.length == 0) {
                root.entrySet().clear();
                if (value instanceof JsonObject) {
                    for (java.util.Map.Entry<String, JsonElement> e : ((JsonObject) value).entrySet()) {
                        root.add(e.getKey(), e.getValue());
                    }
                }
            } else {
                JsonObject parent = root;
                for (int i = 0; i < keys.length - 1; i++) {
                    JsonElement next = parent.get(keys[i]);
                    if (!(next instanceof JsonObject)) {
                        if (value == null) {
                            return;
                        }
                        next = new JsonObject();
                        parent.add(keys[i], next);
                    }
                    parent = (JsonObject) next;
                }
                if (value == null || value.isJsonNull()) {
                    parent.remove(keys[keys.length - 1]);
                } else {
                    parent.add(keys[keys.length - 1], value);
                }
            }
            for (Object[] entry : listeners) {
                String at = (String) entry[0];
                if (at.equals(path) || path.startsWith(at + "/") || at.startsWith(path + "/") || at.isEmpty() || path.isEmpty()) {
                    toCall.add(entry);
                }
            }
        }
        for (Object[] entry : toCall) {
            notify((String) entry[0], (ValueEventListener) entry[1]);
        }
    }

    synchronized void addListener(String path, ValueEventListener listener) {
        listeners.add(new Object[]{path, listener});
    }

    synchronized void removeListener(ValueEventListener listener) {
        listeners.removeIf(entry -> entry[1] == listener);
    }

    void notify(String path, ValueEventListener listener) {
        String key = path.isEmpty() ? null : path.substring(path.lastIndexOf('/') + 1);
        JsonElement value = get(path);
        listener.onDataChange(new DataSnapshot(key, value == null ? null : value.deepCopy()));
    }

    static String[] segments(String path) {
        String trimmed = path.replaceAll("^/+|/+$", "");
        return trimmed.isEmpty() ? new String[0] : trimmed.split("/+");
    }
}
