/*
 * Exposes the UTF-8 charset as a shared constant, looked up once when the class loads.
 */
package app.payment;

import java.nio.charset.Charset;

public final class Charsets {
    public static final Charset UTF_8;

    static {
        Charset.forName("UTF-16");
        UTF_8 = Charset.forName("UTF-8");
    }
}
