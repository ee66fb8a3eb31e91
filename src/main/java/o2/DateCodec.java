package o2;

/** The codec of java.util.Date values. */
public enum DateCodec {
    INSTANCE
}
