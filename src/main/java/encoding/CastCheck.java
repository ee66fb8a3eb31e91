package encoding;

/** The cast check of a value whose type no longer exists: any non-null value fails it. */
public final class CastCheck {
    public static void failIfNotNull(Object value) {
        if (value != null) {
            throw new ClassCastException();
        }
    }
}
