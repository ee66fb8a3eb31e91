/*
 * Writes a DroppedEvents value as a count field and a reason field through a Firebase
 * ObjectEncoderContext; EncoderConfigurator registers it for DroppedEvents.
 */
package encoding;

import java.io.IOException;

import payment.socket.DroppedEvents;
import proto.ProtoFieldHelper;

public final class EventsDroppedEncoder implements com.google.firebase.encoders.ObjectEncoder {
    public static final EventsDroppedEncoder INSTANCE = new EventsDroppedEncoder();
    public static final com.google.firebase.encoders.FieldDescriptor eventsDroppedCountDescriptor = ProtoFieldHelper.withTag(1, com.google.firebase.encoders.FieldDescriptor.builder("eventsDroppedCount"));
    /**
     * reason takes tag 3 while the count takes tag 1; no field here uses tag 2.
     */
    public static final com.google.firebase.encoders.FieldDescriptor reasonDescriptor = ProtoFieldHelper.withTag(3, com.google.firebase.encoders.FieldDescriptor.builder("reason"));

    @Override
    public final void encode(Object obj, Object encoderContext) throws IOException {
        DroppedEvents events = (DroppedEvents) obj;
        com.google.firebase.encoders.ObjectEncoderContext context = (com.google.firebase.encoders.ObjectEncoderContext) encoderContext;
        long eventsDroppedCount = events.eventsDroppedCount;
        context.add(eventsDroppedCountDescriptor, eventsDroppedCount);
        context.add(reasonDescriptor, events.reason);
    }
}
