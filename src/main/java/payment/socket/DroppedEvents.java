package payment.socket;

/** How many events of one log source were dropped, and why. */
public final class DroppedEvents {
    public long eventsDroppedCount;
    /** The drop reason, an enum value written as-is by the encoder. */
    public Object reason;
}
