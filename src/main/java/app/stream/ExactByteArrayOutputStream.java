/*
 * Hands back the internal buffer itself, uncopied, only when the bytes written exactly fill it;
 * any other count throws IOException.
 */
package app.stream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public final class ExactByteArrayOutputStream extends ByteArrayOutputStream {
    public byte[] toExactByteArray() throws IOException {
        byte[] buf = this.buf;
        if (buf.length != this.count) {
            throw new IOException("Size supplied is too small");
        }
        return buf;
    }
}
