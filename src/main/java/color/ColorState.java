package color;

import java.util.LinkedHashMap;
import java.util.Map;

import app.json.TokenBuffer;

/** Least-recently-used cache: keeps at most owner.size entries, dropping the eldest. */
public final class ColorState extends LinkedHashMap {
    public final TokenBuffer owner;

    public ColorState(TokenBuffer owner, int initialCapacity) {
        super(initialCapacity, 0.75f, true);
        this.owner = owner;
    }

    @Override
    protected boolean removeEldestEntry(Map.Entry eldest) {
        return size() > owner.size;
    }
}
