/*
 * Holds the standard Base64 alphabet (letters, digits, then + and /) as a byte array taken from a
 * ByteString, built once when the class loads.
 */
package io.buffer;

import app.ui.recycler.ByteString;

public abstract class Base64 {
    public static final byte[] alphabetBytes;

    static {
        // touches ByteStringWrapper so that it is initialized first
        ByteStringWrapper defaultByteString = ByteStringWrapper.DEFAULT;
        alphabetBytes = ByteString.fromString("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/").data;
        ByteString.fromString("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_");
    }
}
