package encoding;

/** The client-metrics message as a whole; registered with ClientMetricsEncoder, never encoded. */
public final class ClientMetricsWrapper {
}
