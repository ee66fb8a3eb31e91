package proto;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.proto.AtProtobuf;

/**
 * Gives a field descriptor its protobuf field number, as the {@code @Protobuf} property that
 * firebase-encoders-proto's ProtobufEncoder reads.
 */
public abstract class ProtoFieldHelper {
    public static FieldDescriptor withTag(int tag, FieldDescriptor.Builder builder) {
        return builder.withProperty(new AtProtobuf().tag(tag).build()).build();
    }
}
