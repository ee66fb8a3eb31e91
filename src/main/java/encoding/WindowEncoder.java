/*
 * Writes a MetricsSnapshot as four fields under tags 1 to 4: its time window, log source metrics,
 * global metrics and app namespace. Each value is handed to the context as it is. The TimeRange
 * window is encoded by the TimeWindowEncoder registered in EncoderConfigurator, and the context
 * encodes the other values according to their types.
 */
package encoding;

import java.io.IOException;

import payment.socket.MetricsSnapshot;
import payment.socket.TimeRange;
import proto.ProtoFieldHelper;

public final class WindowEncoder implements com.google.firebase.encoders.ObjectEncoder {
    public static final WindowEncoder INSTANCE = new WindowEncoder();
    public static final com.google.firebase.encoders.FieldDescriptor windowDescriptor = ProtoFieldHelper.withTag(1, com.google.firebase.encoders.FieldDescriptor.builder("window"));
    public static final com.google.firebase.encoders.FieldDescriptor logSourceMetricsDescriptor = ProtoFieldHelper.withTag(2, com.google.firebase.encoders.FieldDescriptor.builder("logSourceMetrics"));
    public static final com.google.firebase.encoders.FieldDescriptor globalMetricsDescriptor = ProtoFieldHelper.withTag(3, com.google.firebase.encoders.FieldDescriptor.builder("globalMetrics"));
    public static final com.google.firebase.encoders.FieldDescriptor appNamespaceDescriptor = ProtoFieldHelper.withTag(4, com.google.firebase.encoders.FieldDescriptor.builder("appNamespace"));

    @Override
    public final void encode(Object obj, Object encoderContext) throws IOException {
        MetricsSnapshot windowMetrics = (MetricsSnapshot) obj;
        com.google.firebase.encoders.ObjectEncoderContext context = (com.google.firebase.encoders.ObjectEncoderContext) encoderContext;
        TimeRange window = windowMetrics.window;
        context.add(windowDescriptor, window);
        context.add(logSourceMetricsDescriptor, windowMetrics.logSourceMetrics);
        context.add(globalMetricsDescriptor, windowMetrics.globalMetrics);
        context.add(appNamespaceDescriptor, windowMetrics.appNamespace);
    }
}
