package app.json;

import java.util.LinkedHashMap;
import java.util.Map;

/** Least-recently-used cache: keeps at most owner.size entries, dropping the eldest. */
public final class LruMap extends LinkedHashMap {
    public final TokenBuffer owner;

    public LruMap(TokenBuffer owner, int initialCapacity) {
        super(initialCapacity, 0.75f, true);
        this.owner = owner;
    }

    @Override
    protected boolean removeEldestEntry(Map.Entry eldest) {
        return size() > owner.size;
    }
}
