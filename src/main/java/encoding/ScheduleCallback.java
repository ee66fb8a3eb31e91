package encoding;

/**
 * The schedule callback handed with a transport event (encoding.ResponseHandler.send, kind 11):
 * the outcome of the send is not looked at.
 */
public final class ScheduleCallback {
    public final int kind;

    public ScheduleCallback(int kind) {
        this.kind = kind;
    }
}
