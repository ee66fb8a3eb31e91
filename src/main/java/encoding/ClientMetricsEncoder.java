package encoding;


/**
 * Registered for ClientMetricsWrapper; encode never returns normally, so that type produces no
 * output.
 */
public final class ClientMetricsEncoder implements com.google.firebase.encoders.ObjectEncoder {
    public static final ClientMetricsEncoder INSTANCE = new ClientMetricsEncoder();

    static {
        com.google.firebase.encoders.FieldDescriptor.of("clientMetrics");
    }

    @Override
    public final void encode(Object obj, Object encoderContext) {
        // The encoded type no longer exists, so any non-null value fails here.
        CastCheck.failIfNotNull(obj);
        com.google.firebase.encoders.ObjectEncoderContext context = (com.google.firebase.encoders.ObjectEncoderContext) encoderContext;
        throw null;
    }
}
