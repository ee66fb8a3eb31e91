package payment.socket;

/** Metrics that belong to no single log source. */
public final class GlobalStats {
    public StorageStats storageMetrics;
}
