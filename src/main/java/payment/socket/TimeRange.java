package payment.socket;

/** Time window of a metrics snapshot, in epoch milliseconds. */
public final class TimeRange {
    public long startMs;
    public long endMs;
}
