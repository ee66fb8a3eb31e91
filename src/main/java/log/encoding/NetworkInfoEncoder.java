/*
 * Writes a NetworkInfo into a Firebase encoder context as two named fields, networkType and then
 * mobileSubtype, taken straight from the object. The single static instance carries no state, so
 * one encoder can be shared. The descriptors are public, so other code can refer to the same field
 * names.
 */
package log.encoding;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

public final class NetworkInfoEncoder implements ObjectEncoder {

    public static final NetworkInfoEncoder instance = new NetworkInfoEncoder();

    public static final FieldDescriptor networkTypeDescriptor = FieldDescriptor.of("networkType");

    public static final FieldDescriptor mobileSubtypeDescriptor = FieldDescriptor.of("mobileSubtype");

    @Override
    public final void encode(final Object obj, final Object objectEncoderContext) throws IOException {
        NetworkInfo val0 = (NetworkInfo) obj;
        ObjectEncoderContext val1 = (ObjectEncoderContext) objectEncoderContext;
        NetworkInfo val2 = val0;
        val1.add(networkTypeDescriptor, val2.networkType);
        val1.add(mobileSubtypeDescriptor, val2.mobileSubtype);
    }

}
