/*
 * Serves two unrelated uses through the same four fields, depending on which constructor built the
 * instance. Built from a Context, it wraps the private "status_app" shared preferences, and the
 * get, put and remove methods cast the fields on that basis. Built from a SecretKey, it splits the
 * key bytes into an HMAC key and an AES key. The third constructor only stores its arguments.
 */
package storage.secure;

import android.content.Context;
import android.content.SharedPreferences;

import stream.StreamSource;

import crypto.InvalidKeyLengthException;

import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

import kotlin.coroutines.CoroutineContext;

import buffer.BufferPolicy;

public final class EncryptedPrefs{
    public final Object preferences;
    public final int keyLength;
    public final Object macKey;
    public final Object cipherKey;

    public EncryptedPrefs(final Context context) {
        // For a Context-built instance, keyLength is 0, cipherKey holds the Context, preferences
        // the SharedPreferences and macKey that preferences' Editor.
        this.keyLength = 0;
        this.cipherKey = context;
        this.preferences = ((Context) this.cipherKey).getSharedPreferences("status_app", Context.MODE_PRIVATE);
        // One Editor is created here and reused by every put and remove, each of which commits at
        // once, so every change is written before the call returns.
        this.macKey = ((SharedPreferences) this.preferences).edit();
    }

    /**
     * Returns 0 both for a missing key and for a stored 0, so callers cannot tell the two apart.
     */
    public final int getInt2(final String key) {
        return ((SharedPreferences) this.preferences).getInt(key, 0);
    }

    /**
     * A missing key gives the empty string rather than null.
     */
    public final String getString2(final String key) {
        if (((SharedPreferences) this.preferences).contains(key)) {
            return ((SharedPreferences) this.preferences).getString(key, (String) null);
        }
        return "";
    }

    /**
     * Does nothing, and commits nothing, when the key is absent.
     */
    public final void remove(final String key) {
        if (((SharedPreferences) this.preferences).contains(key)) {
            ((SharedPreferences.Editor) this.macKey).remove(key);
            ((SharedPreferences.Editor) this.macKey).commit();
        }
    }

    public final void putInt(final String key, final int value) {
        ((SharedPreferences.Editor) this.macKey).putInt(key, value);
        ((SharedPreferences.Editor) this.macKey).commit();
    }

    public final void putString2(final String key, final String value) {
        ((SharedPreferences.Editor) this.macKey).putString(key, value);
        ((SharedPreferences.Editor) this.macKey).commit();
    }

    /**
     * Splits the encoded key in half: the first half becomes the HMAC key, the second the AES key,
     * and keyLength records the half size in bytes. For a 48-byte key, bytes 0 to 23 form the
     * HMACSHA384 key, bytes 24 to 47 the AES key, and keyLength is 24. The SecretKey itself is
     * kept in preferences.
     */
    public EncryptedPrefs(final SecretKey key)throws InvalidKeyLengthException {
        this.preferences = key;
        final byte[] encoded = key.getEncoded();
        if (encoded.length == 32) {
            this.macKey = new SecretKeySpec(encoded, 0, 16, "HMACSHA256");
            this.cipherKey = new SecretKeySpec(encoded, 16, 16, "AES");
            this.keyLength = 16;
        }
        else if (encoded.length == 48) {
            this.macKey = new SecretKeySpec(encoded, 0, 24, "HMACSHA384");
            this.cipherKey = new SecretKeySpec(encoded, 24, 24, "AES");
            this.keyLength = 24;
        }
        else {
            // Any length other than 32, 48 or 64 bytes ends here with InvalidKeyLengthException,
            // so no instance is built.
            if (encoded.length != 64) {
                throw new InvalidKeyLengthException("Unsupported AES/CBC/PKCS5Padding/HMAC-SHA2 key length, must be 256, 384 or 512 bits");
            }
            this.macKey = new SecretKeySpec(encoded, 0, 32, "HMACSHA512");
            this.cipherKey = new SecretKeySpec(encoded, 32, 32, "AES");
            this.keyLength = 32;
        }
    }

    /**
     * Keeps keyLength as given, and puts the StreamSource in preferences, the BufferPolicy in
     * macKey and the CoroutineContext in cipherKey.
     */
    public EncryptedPrefs(final int keyLength, final CoroutineContext preferences, final BufferPolicy macKey, final StreamSource cipherKey) {
        this.preferences = cipherKey;
        this.keyLength = keyLength;
        this.macKey = macKey;
        this.cipherKey = preferences;
    }
}
