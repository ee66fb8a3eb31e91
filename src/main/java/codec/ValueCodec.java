package codec;

/** The codec of the PDF value types, kept by its registry (owner); mode 0 or 1. */
public final class ValueCodec {
    public final Object owner;
    public final int mode;

    public ValueCodec(Object owner, int mode) {
        this.owner = owner;
        this.mode = mode;
    }
}
