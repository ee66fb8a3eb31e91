/*
 * Writes a BatchedLogRequest into a Firebase encoder context as one field named logRequest, whose
 * value is the batch's whole list. The context is left to encode the elements, and the shared
 * instance keeps no state.
 */
package log.encoding;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

public final class LogRequestEncoder implements ObjectEncoder {

    public static final LogRequestEncoder instance = new LogRequestEncoder();

    public static final FieldDescriptor logRequestDescriptor = FieldDescriptor.of("logRequest");

    @Override
    public final void encode(final Object obj, final Object objectEncoderContext) throws IOException {
        BatchedLogRequest val0 = (BatchedLogRequest) obj;
        ObjectEncoderContext val1 = (ObjectEncoderContext) objectEncoderContext;
        val1.add(logRequestDescriptor, val0.logRequests);
    }
}
