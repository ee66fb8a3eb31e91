/*
 * Keeps a fixed TouchListener plus mutable slop (16) and lastEventTime (0) fields that this class
 * never updates.
 */
package app.resources;

public final class TouchTracker {
    public final TouchListener listener;
    public int slop = 16;
    public long lastEventTime = 0;
    public TouchTracker(TouchListener listener) {
        this.slop = 16;
        this.listener = listener;
    }

}
