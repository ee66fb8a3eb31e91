package classfile;

import java.io.ByteArrayOutputStream;

/** A growing byte buffer of class-file data, written big-endian. */
public final class AttributeBuffer extends ByteArrayOutputStream {
    public void putShort(int value) {
        write(value >>> 8);
        write(value);
    }

    public void putInt(int value) {
        putShort(value >>> 16);
        putShort(value);
    }
}
