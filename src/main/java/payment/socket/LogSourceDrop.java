package payment.socket;

import java.util.List;

/** Dropped-event counts of one log source: a list of {@link DroppedEvents}. */
public final class LogSourceDrop {
    public String logSource;
    public List logEventDropped;
}
