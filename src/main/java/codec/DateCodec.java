package codec;

/** The codec of java.util.Date values. */
public enum DateCodec {
    INSTANCE
}
