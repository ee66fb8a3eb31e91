package app.event;

/** Turns an event payload into the bytes that are sent (a byte[]). */
public interface PayloadTransformer {
    Object apply(Object payload);
}
