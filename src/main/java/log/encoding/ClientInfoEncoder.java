/*
 * Writes a ClientInfoHolder into a Firebase encoder context as two named fields, clientType and
 * then androidClientInfo, taken straight from the holder. The single static instance keeps no
 * state, so one encoder can serve every call.
 */
package log.encoding;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

public final class ClientInfoEncoder implements ObjectEncoder {

    public static final ClientInfoEncoder instance = new ClientInfoEncoder();

    public static final FieldDescriptor clientTypeDescriptor = FieldDescriptor.of("clientType");

    public static final FieldDescriptor androidClientInfoDescriptor = FieldDescriptor.of("androidClientInfo");

    @Override
    public final void encode(final Object obj, final Object objectEncoderContext) throws IOException {
        // Both casts throw ClassCastException if another kind of object or context is passed in.
        ClientInfoHolder val0 = (ClientInfoHolder) obj;
        ObjectEncoderContext val1 = (ObjectEncoderContext) objectEncoderContext;
        ClientInfoHolder val2 = val0;
        val1.add(clientTypeDescriptor, val2.clientType);
        val1.add(androidClientInfoDescriptor, val2.androidClientInfo);
    }
}
