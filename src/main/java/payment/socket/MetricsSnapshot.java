package payment.socket;

import java.util.List;

/** Client metrics for one time window: per-source drops ({@link LogSourceDrop}) and global stats. */
public final class MetricsSnapshot {
    public TimeRange window;
    public List logSourceMetrics;
    public GlobalStats globalMetrics;
    public String appNamespace;
}
