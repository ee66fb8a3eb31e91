/*
 * Declares a byte sink that exposes its own Buffer and whose write methods return the sink itself,
 * so calls can be chained. It can also be used as an NIO WritableByteChannel.
 */
package io.buffer;

import java.io.IOException;
import java.nio.channels.WritableByteChannel;

public interface BufferedSink extends Sink, WritableByteChannel {
    Buffer buffer();

    BufferedSink emit();

    BufferedSink emitCompleteSegments();

    @Override
    void flush() throws IOException;

    long writeAll(Source source);

    BufferedSink writeByte(int value);

    BufferedSink writeDecimalLong(long value);

    BufferedSink writeHexadecimalUnsignedLong(long value);

    BufferedSink writeInt(int value);

    BufferedSink writeShort(int value);

    BufferedSink writeUtf8(String string);

    BufferedSink write(ByteStringWrapper byteString);

    BufferedSink write(byte[] bytes);

    BufferedSink write(byte[] bytes, int offset, int length);
}
