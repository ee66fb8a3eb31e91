// Stand-in for Conceal's NativeGCMCipher, a streaming AES-GCM cipher: decrypts chunk by chunk and checks the tag at the end.
package com.facebook.crypto.cipher;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Decryption only. The plain text of each chunk comes from AES-CTR at GCM's counter (a GCM
 * decrypter would hold it all back until the tag is checked); the same cipher text also goes
 * through a GCM decrypter, which checks the tag in a().
 */
public class NativeGCMCipher {
    private Cipher ctr;
    private Cipher gcm;

    /** key: 16, 24 or 32 bytes; iv: the 12-byte nonce; the tag is 16 bytes. */
    public NativeGCMCipher(byte[] key, byte[] iv) throws GeneralSecurityException {
        if (iv.length != 12) {
            throw new IllegalArgumentException("The nonce must be 12 bytes");
        }
        SecretKeySpec spec = new SecretKeySpec(key, "AES");
        byte[] counter = Arrays.copyOf(iv, 16);
        counter[15] = 2;
        ctr = Cipher.getInstance("AES/CTR/NoPadding");
        ctr.init(Cipher.DECRYPT_MODE, spec, new IvParameterSpec(counter));
        gcm = Cipher.getInstance("AES/GCM/NoPadding");
        gcm.init(Cipher.DECRYPT_MODE, spec, new GCMParameterSpec(128, iv));
    }

    /** Decrypts len bytes of in from inOffset into out at outOffset (may be the same place); returns len. */
    public int h(byte[] in, int inOffset, int len, byte[] out, int outOffset) throws IOException {
        check();
        gcm.update(in, inOffset, len);
        try {
            return ctr.update(in, inOffset, len, out, outOffset);
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
    }

    /** Checks the first tagLength bytes of tag against all that was decrypted; a mismatch throws. */
    public void a(byte[] tag, int tagLength) throws IOException {
        check();
        try {
            gcm.doFinal(tag, 0, tagLength);
        } catch (GeneralSecurityException e) {
            throw new IOException("The tag does not match: the data is not authentic", e);
        }
    }

    /** Releases the cipher; it cannot be used after. */
    public void c() {
        ctr = null;
        gcm = null;
    }

    private void check() {
        if (gcm == null) {
            throw new IllegalStateException("Cipher was destroyed");
        }
    }
}
