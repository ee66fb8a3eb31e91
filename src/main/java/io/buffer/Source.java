/*
 * Declares the basic byte source: read takes a Buffer and a byte count and returns a long.
 */
package io.buffer;

import java.io.Closeable;

public interface Source extends Closeable {
    long read(Buffer buffer, long byteCount);

    Timeout timeout();
}
