/*
 * Declares the basic byte sink: write takes a Buffer and a byte count, alongside flush, close and
 * a Timeout.
 */
package io.buffer;

import java.io.Closeable;
import java.io.Flushable;
import java.io.IOException;

public interface Sink extends Closeable, Flushable {
    void close();

    void flush() throws IOException;

    Timeout timeout();

    void write(Buffer buffer, long byteCount);
}
