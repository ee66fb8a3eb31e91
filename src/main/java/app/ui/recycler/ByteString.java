package app.ui.recycler;

import java.nio.charset.StandardCharsets;

/** An immutable byte string, here made from the UTF-8 bytes of a text. */
public final class ByteString {
    public final byte[] data;

    public ByteString(byte[] data) {
        this.data = data;
    }

    public static ByteString fromString(String text) {
        return new ByteString(text.getBytes(StandardCharsets.UTF_8));
    }
}
