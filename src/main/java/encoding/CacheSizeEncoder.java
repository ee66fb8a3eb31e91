/*
 * Writes a StorageStats value as two long fields, the current and the maximum cache size, through
 * a Firebase ObjectEncoderContext. EncoderConfigurator registers it for StorageStats, so it also
 * runs when StorageMetricsEncoder nests a StorageStats value.
 */
package encoding;

import java.io.IOException;

import payment.socket.StorageStats;
import proto.ProtoFieldHelper;

public final class CacheSizeEncoder implements com.google.firebase.encoders.ObjectEncoder {
    public static final CacheSizeEncoder INSTANCE = new CacheSizeEncoder();
    /**
     * Tagged 1 through ProtoFieldHelper.withTag; the maximum size below is tagged 2.
     */
    public static final com.google.firebase.encoders.FieldDescriptor currentCacheSizeBytesDescriptor = ProtoFieldHelper.withTag(1, com.google.firebase.encoders.FieldDescriptor.builder("currentCacheSizeBytes"));
    public static final com.google.firebase.encoders.FieldDescriptor maxCacheSizeBytesDescriptor = ProtoFieldHelper.withTag(2, com.google.firebase.encoders.FieldDescriptor.builder("maxCacheSizeBytes"));

    @Override
    public final void encode(Object obj, Object encoderContext) throws IOException {
        StorageStats cache = (StorageStats) obj;
        com.google.firebase.encoders.ObjectEncoderContext context = (com.google.firebase.encoders.ObjectEncoderContext) encoderContext;
        long currentCacheSizeBytes = cache.currentCacheSizeBytes;
        context.add(currentCacheSizeBytesDescriptor, currentCacheSizeBytes);
        context.add(maxCacheSizeBytesDescriptor, cache.maxCacheSizeBytes);
    }
}
