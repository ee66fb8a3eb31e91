/*
 * Writes a GlobalStats value as a single nested storageMetrics field under tag 1. The StorageStats
 * inside is added as an object, and EncoderConfigurator registers CacheSizeEncoder to encode that
 * type.
 */
package encoding;

import java.io.IOException;

import payment.socket.GlobalStats;
import payment.socket.StorageStats;
import proto.ProtoFieldHelper;

public final class StorageMetricsEncoder implements com.google.firebase.encoders.ObjectEncoder {
    public static final StorageMetricsEncoder INSTANCE = new StorageMetricsEncoder();
    public static final com.google.firebase.encoders.FieldDescriptor storageMetricsDescriptor = ProtoFieldHelper.withTag(1, com.google.firebase.encoders.FieldDescriptor.builder("storageMetrics"));

    @Override
    public final void encode(Object obj, Object encoderContext) throws IOException {
        GlobalStats metrics = (GlobalStats) obj;
        com.google.firebase.encoders.ObjectEncoderContext context = (com.google.firebase.encoders.ObjectEncoderContext) encoderContext;
        StorageStats storage = metrics.storageMetrics;
        context.add(storageMetricsDescriptor, storage);
    }
}
