/*
 * Splits a byte-array source so callers get every byte except the final tailSize, which stay in
 * tailBuffer with bufferedLength counting them. Each array read either hands out the oldest tail
 * bytes and refills the tail, or puts the old tail ahead of fresh data in the caller's array and
 * refills the tail. fillBuffer then moves surplus bytes from the caller's array into the tail.
 * endOfStream latches once the source reports -1.
 */
package app.stream;

import java.io.ByteArrayInputStream;
import java.io.FilterInputStream;
import java.io.IOException;

// Withholds the last tailSize bytes of the underlying stream from readers and keeps them in tailBuffer.
public final class LookaheadInputStream extends FilterInputStream {
  public boolean endOfStream;

  public final int tailSize;
  public final byte[] tailBuffer;

  public int bufferedLength;

    public LookaheadInputStream(final ByteArrayInputStream in, final int tailSize) {
        super(in);
        this.tailBuffer = new byte[tailSize];
        this.tailSize = tailSize;
    }

    @Override
    public boolean markSupported() {
        return false;
    }

    @Override
    public int read() throws IOException {
        final byte[] b = new byte[1];
        int status;
        // fillBuffer can return 0 when all fresh bytes went to the tail, so this loops until a
        // byte or -1 arrives.
        do {
            status = read(b, 0 /* off */, 1 /* len */);
        } while (status == 0);

      final int EOS = -1;
      return status == EOS ? EOS : b[0] & 0xFF;
    }

    @Override
    public int read(final byte[] b, final int off, final int len) throws IOException {
      if (this.endOfStream) {
        return -1;
      }

      if (len == 0) {
        return 0;
      }

      int result = 0;
      // A 0 result means everything read was absorbed into the tail, so read again.
      while (result == 0) {
        int read;
        if (len < this.bufferedLength) {
          final int remaining = this.bufferedLength - len;

          System.arraycopy(this.tailBuffer, 0, b, off, len);
          System.arraycopy(this.tailBuffer, len, this.tailBuffer, 0, remaining);

          read = this.in.read(this.tailBuffer, remaining, this.tailSize - remaining);
          if (read == -1) {
            // The source ended, so the tail is put back in its original order and the bytes copied
            // into b are not counted.
            System.arraycopy(this.tailBuffer, 0, this.tailBuffer, len, remaining);
            System.arraycopy(b, off, this.tailBuffer, 0, len);

            this.endOfStream = true;
            result = -1;
          } else {
            result = fillBuffer(len, remaining + read, off, b);
          }
        } else {
          // Fresh data lands after room for the old tail, which is then copied in front. With
          // tailSize 16 and 100 source bytes, two read(b,0,64) calls return 64 and then 20.
          read = this.in.read(b, this.bufferedLength + off, len - this.bufferedLength);
          if (read == -1) {
            this.endOfStream = true;
            result = -1;
          } else {
            if (this.bufferedLength > 0) {
              System.arraycopy(this.tailBuffer, 0, b, off, this.bufferedLength);
            }

            final int totalRead = this.bufferedLength + read;

            read = this.in.read(this.tailBuffer, 0, this.tailSize);
            // The source is exhausted, so the tail only gets what fillBuffer moves over from b.
            if (read == -1) {
              read = 0;
              this.endOfStream = true;
            }

            result = fillBuffer(totalRead, read, off, b);
          }
        }
      }

      return result;
    }

    // Moves the end of the data read into b over to the tail buffer and returns how many bytes stay in b.
    public int fillBuffer(final int readSize, final int readBufferSize, final int off,
                           final byte[] b
    ) {
      // Room left in the tail. With tailSize 16, readBufferSize 12 and readSize 10, room is 4: the
      // last 4 of b's 10 bytes move in, the older 12 shift right, and 6 is returned.
      final int bufferLeftOver = this.tailSize - readBufferSize;
      final int bytesWritten = Math.min(bufferLeftOver, readSize);

      final int offset = Math.max(0, readSize - bufferLeftOver);
      final int src = offset + off;

      if (bytesWritten > 0) {
        if (readBufferSize > 0) {
          System.arraycopy(this.tailBuffer, 0, this.tailBuffer, bytesWritten, readBufferSize);
        }

        System.arraycopy(b, src, this.tailBuffer, 0, bytesWritten);
      }

      this.bufferedLength = readBufferSize + bytesWritten;

      return src - off;
    }
}
