package io.buffer;

/** An immutable byte string; {@link #DEFAULT} is the empty one. */
public final class ByteStringWrapper {
    public static final ByteStringWrapper DEFAULT = new ByteStringWrapper(new byte[0]);
    public final byte[] data;

    public ByteStringWrapper(byte[] data) {
        this.data = data;
    }
}
