/*
 * Reads a byte array through a LookaheadInputStream that holds back the last blockSize bytes, and
 * passes every other byte through cipher.h in place in the caller's array. When the source ends,
 * or on close, finishDecryption hands the held-back tail to cipher.a and then calls cipher.c, at
 * most once. Only array reads and skip work; single-byte read, mark and reset throw.
 */
package app.stream;

import com.facebook.crypto.cipher.NativeGCMCipher;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class DecryptingInputStream extends InputStream {
  public final LookaheadInputStream input;
  public final NativeGCMCipher cipher;
  public byte[] skipBuffer;
  public boolean finished = false;
    public DecryptingInputStream(final ByteArrayInputStream input, final NativeGCMCipher cipher,
                                 final int blockSize
    ) {
        this.input = new LookaheadInputStream(input, blockSize);
        this.cipher = cipher;
    }

    @Override
    public int available() throws IOException {
        return this.input.available();
    }

    @Override
    public void close() throws IOException {
        try {
            // Runs the tail step before closing the source; the finally still closes it if that
            // step throws.
            finishDecryption();
        } finally {
            input.close();
        }
    }

    @Override
    public void mark(final int readlimit) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean markSupported() {
        return false;
    }

    @Override
    public int read() {
        throw new UnsupportedOperationException();
    }

    @Override
    public synchronized void reset() {
        throw new UnsupportedOperationException();
    }

    @Override
    public long skip(long n) throws IOException {
        // Skipped bytes still pass through the cipher, via one lazily made 256-byte buffer;
        // skip(600) requests 256, 256, then 88.
        if (this.skipBuffer == null) {
            this.skipBuffer = new byte[256];
        }
        long total = 0;
        while (n > 0) {
            int toRead = (int) Math.min(n, 256);
            int read = read(this.skipBuffer, 0, toRead);
            if (read < 0) {
                break;
            }
            n -= read;
            total += read;
        }
        return total;
    }

    @Override
    public int read(byte[] b) throws IOException {
        return read(b, 0, b.length);
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        if (b.length < off + len) {
            throw new ArrayIndexOutOfBoundsException(off+len);
        }
        int size = this.input.read(b, off, len);
        // End of data runs the tail step before -1 reaches the caller.
        if (size == -1) {
            finishDecryption();
            return -1;
        }

        // Output overwrites the input at the same offset, and the value cipher.h returns is passed
        // back as the byte count.
        return this.cipher.h(b, off, size, b, off);
    }

    // Checks the held-back tail against the cipher once, then releases the cipher.
    public void finishDecryption() throws IOException {
        if (this.finished) {
            return;
        }
        // Set before the work, so a tail check that throws is not retried by close.
        this.finished = true;
        try {
            // bufferedLength falls short of tailSize when the source held fewer than blockSize
            // bytes.
            if (this.input.bufferedLength != this.input.tailSize) {
                throw new IOException("Not enough tail data");
            }

            final byte[] tail = this.input.tailBuffer;
            this.cipher.a(tail, tail.length);
        } finally {
            this.cipher.c();
        }
    }
}
