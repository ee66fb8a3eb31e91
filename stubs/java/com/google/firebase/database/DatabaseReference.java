// Stand-in for Firebase's DatabaseReference: a path in the in-memory tree of FirebaseDatabase.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;

public class DatabaseReference {
    private final FirebaseDatabase database;
    /** Keys from the root, joined by "/"; "" is the root. */
    public final String path;

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    public DatabaseReference child(String pathString) {
        String joined = String.join("/", FirebaseDatabase.segments(path + "/" + pathString));
        return new DatabaseReference(database, joined);
    }

    /** A child under a new key that sorts after all keys pushed before. */
    public DatabaseReference push() {
        return child(database.nextPushKey());
    }

    /** Stores value (an object is kept as its fields, through Gson); null removes the node. */
    public Task<Void> setValue(Object value) {
        database.set(path, value == null ? null : FirebaseDatabase.GSON.toJsonTree(value));
        return Task.forResult(null);
    }

    /** Calls the listener now with the current data, and again after every change on this path. */
    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        database.addListener(path, listener);
        database.notify(path, listener);
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        database.removeListener(listener);
    }
}
