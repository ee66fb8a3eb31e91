package proto;

import com.google.firebase.encoders.FieldDescriptor;

import java.lang.annotation.Annotation;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Gives a field descriptor its protobuf field number, as a {@link Protobuf} property that a
 * protobuf encoder reads with {@code descriptor.getProperty(Protobuf.class).tag()}.
 */
public abstract class ProtoFieldHelper {
    /** Protobuf field number of a descriptor. */
    @Retention(RetentionPolicy.RUNTIME)
    public @interface Protobuf {
        int tag();
    }

    public static FieldDescriptor withTag(final int tag, FieldDescriptor.Builder builder) {
        return builder.withProperty(new Protobuf() {
            @Override
            public int tag() {
                return tag;
            }

            @Override
            public Class<? extends Annotation> annotationType() {
                return Protobuf.class;
            }
        }).build();
    }
}
