package payment.socket;

/** Client-metrics storage figures: bytes in the event cache now, and its limit. */
public final class StorageStats {
    public long currentCacheSizeBytes;
    public long maxCacheSizeBytes;
}
