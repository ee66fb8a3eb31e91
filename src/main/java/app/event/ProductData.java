package app.event;

/** Optional product information attached to a {@link StoredEvent}; compared by identity. */
public final class ProductData {
}
