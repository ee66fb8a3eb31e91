package encoding;

/** Where and how urgently an event goes; {@link TransportContextImpl} is the value itself. */
public abstract class TransportContextBase {
    public static TransportContextBuilder builder() {
        return new TransportContextBuilder();
    }
}
