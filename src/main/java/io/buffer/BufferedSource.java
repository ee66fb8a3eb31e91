/*
 * Declares a byte source backed by its own Buffer, with typed reads of bytes, integers, decimal
 * and hexadecimal numbers, strings and lines. It can also be used as an NIO ReadableByteChannel.
 * Several reads declare EOFException for when the data ends before the value is complete.
 */
package io.buffer;

import java.io.EOFException;
import java.nio.channels.ReadableByteChannel;
import java.nio.charset.Charset;

public interface BufferedSource extends Source, ReadableByteChannel {
    Buffer buffer();

    boolean exhausted();

    BufferedSource peek();

    boolean rangeEquals(long offset, ByteStringWrapper byteString);

    long readAll(Buffer sink);

    void readFully(byte[] bytes) throws EOFException;

    void readFully(Buffer sink, long byteCount) throws EOFException;

    byte readByte();

    byte[] readByteArray();

    long readHexadecimalUnsignedLong() throws EOFException;

    ByteStringWrapper readByteString() throws EOFException;

    long readLong() throws EOFException;

    long readDecimalLong() throws EOFException;

    int readInt();

    short readShort() throws EOFException;

    String readUtf8(long byteCount) throws EOFException;

    void require(long byteCount);

    boolean request(long byteCount);

    /**
     * Takes an Options set, whose byte strings are the candidates to match, and returns an int.
     */
    int select(Options options);

    void skip(long byteCount) throws EOFException;

    String readString(Charset charset);

    String readUtf8Line() throws EOFException;

    ByteStringWrapper readByteString(long byteCount) throws EOFException;

    Timeout timeout();
}
