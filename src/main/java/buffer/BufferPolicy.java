package buffer;

/** How data is buffered while it is encrypted. */
public interface BufferPolicy {
}
