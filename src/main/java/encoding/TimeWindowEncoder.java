/*
 * Writes a TimeRange as startMs and endMs long fields under tags 1 and 2; WindowEncoder adds one
 * as the window of a MetricsSnapshot.
 */
package encoding;

import java.io.IOException;

import payment.socket.TimeRange;
import proto.ProtoFieldHelper;

public final class TimeWindowEncoder implements com.google.firebase.encoders.ObjectEncoder {
    public static final TimeWindowEncoder INSTANCE = new TimeWindowEncoder();
    public static final com.google.firebase.encoders.FieldDescriptor startMsDescriptor = ProtoFieldHelper.withTag(1, com.google.firebase.encoders.FieldDescriptor.builder("startMs"));
    public static final com.google.firebase.encoders.FieldDescriptor endMsDescriptor = ProtoFieldHelper.withTag(2, com.google.firebase.encoders.FieldDescriptor.builder("endMs"));

    @Override
    public final void encode(Object obj, Object encoderContext) throws IOException {
        TimeRange window = (TimeRange) obj;
        com.google.firebase.encoders.ObjectEncoderContext context = (com.google.firebase.encoders.ObjectEncoderContext) encoderContext;
        // The values are written as given, with no check that startMs is at most endMs.
        long startMs = window.startMs;
        context.add(startMsDescriptor, startMs);
        context.add(endMsDescriptor, window.endMs);
    }
}
