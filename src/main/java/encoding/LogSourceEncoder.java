/*
 * Writes a LogSourceDrop value through a Firebase ObjectEncoderContext: the string log source
 * under tag 1 and its logEventDropped value under tag 2. EncoderConfigurator registers it for
 * LogSourceDrop.
 */
package encoding;

import java.io.IOException;

import payment.socket.LogSourceDrop;
import proto.ProtoFieldHelper;

public final class LogSourceEncoder implements com.google.firebase.encoders.ObjectEncoder {
    public static final LogSourceEncoder INSTANCE = new LogSourceEncoder();
    public static final com.google.firebase.encoders.FieldDescriptor logSourceDescriptor = ProtoFieldHelper.withTag(1, com.google.firebase.encoders.FieldDescriptor.builder("logSource"));
    public static final com.google.firebase.encoders.FieldDescriptor logEventDroppedDescriptor = ProtoFieldHelper.withTag(2, com.google.firebase.encoders.FieldDescriptor.builder("logEventDropped"));

    @Override
    public final void encode(Object obj, Object encoderContext) throws IOException {
        LogSourceDrop value = (LogSourceDrop) obj;
        com.google.firebase.encoders.ObjectEncoderContext context = (com.google.firebase.encoders.ObjectEncoderContext) encoderContext;
        // The log source is passed to the context as it is; this encoder adds no null check.
        String logSource = value.logSource;
        context.add(logSourceDescriptor, logSource);
        context.add(logEventDroppedDescriptor, value.logEventDropped);
    }
}
