package encoding;

import scheduling.EventScheduler;
import timing.Clock;

/** Clocks that stamp events (wall time and uptime) and the scheduler that sends them. */
public final class TransportRuntime extends TransportRuntimeBase {
    public Clock eventClock;
    public Clock uptimeClock;
    public EventScheduler scheduler;
}
