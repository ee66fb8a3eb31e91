package app.res;

import android.util.SparseArray;

/** Names of the data-binding variable ids (the BR table) by id, for DataBinderMapperImpl. */
public final class BrIds {
    public static final SparseArray<String> ids = new SparseArray<>();

    static {
        ids.put(0, "_all");
        // The player bindings take their PlayerControls item as variable 5 (setVariable).
        ids.put(5, "videoItem");
    }
}
