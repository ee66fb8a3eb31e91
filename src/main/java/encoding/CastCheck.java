package android.support.v4.media;

/** The cast check of a value whose type no longer exists: any non-null value fails it. */
public final class MediaBrowserCompat$MediaBrowserImplApi21$$ExternalSyntheticThrowCCEIfNotNull1 {
    public static void m(Object value) {
        if (value != null) {
            throw new ClassCastException();
        }
    }
}
