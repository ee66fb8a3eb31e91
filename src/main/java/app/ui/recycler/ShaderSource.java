package app.ui.recycler;

import java.nio.charset.StandardCharsets;

/** An immutable byte string, here made from the UTF-8 bytes of a text. */
public final class ShaderSource {
    public final byte[] data;

    public ShaderSource(byte[] data) {
        this.data = data;
    }

    public static ShaderSource fromString(String text) {
        return new ShaderSource(text.getBytes(StandardCharsets.UTF_8));
    }
}
