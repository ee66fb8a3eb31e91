/*
 * Holds one media segment's encryption details: the key bytes parsed from an optional hex string,
 * plus a cipher, key URL and IV that callers set afterwards, with hex helpers used for display.
 */
package app.download;

import java.math.BigInteger;

import javax.crypto.Cipher;

/**
 * Aggregator class for encryption information
 */
public final class CryptoInfo {
  public final String uri;
  public Cipher cipher;
  public String keyUrl;
  public byte[] key;
  public byte[] iv;
  public boolean hasKey = false;

  /**
   *
   * @param uri the uri for this segment
   * @param hexEncodedKey optional hex-encoded key
   */
  public CryptoInfo(String uri, String hexEncodedKey) {
    this.uri = uri;
    if (hexEncodedKey != null) {
      this.key = hexToBytes(hexEncodedKey);
      hasKey = true;
    }
  }

  /**
   * Parses the key as one base-16 number and writes its 16 lowest bytes, most significant first.
   * For "0102", 0x02 lands in bytes[15], 0x01 in bytes[14] and the rest stay zero. Longer input
   * loses its high bytes, and non-hex text throws NumberFormatException.
   */
  public static byte[] hexToBytes(String key) {
    byte[] bytes = new byte[16];
    BigInteger bi = new BigInteger(key, 16);
    BigInteger val = new BigInteger("ff", 16);
    int j = 0;

    for (int i = 0; i < 16; i++, j++) {
      BigInteger shifted = bi.shiftRight(i * 8);
      BigInteger and = shifted.and(val);
      bytes[15 - j] = and.byteValue();
    }

    return bytes;
  }

  /**
   * A null buffer gives an empty string, and each byte gives two lowercase digits, so -1 prints as
   * "ff".
   */
  public static String toHex(byte[] buf) {
    StringBuilder result = new StringBuilder();
    if (buf != null) {
      for (byte item : buf) {
        result.append(String.format("%02x", item));
      }
    }
    return result.toString();
  }

  @Override
  public final String toString() {
    return "net.chrislongo.hls.Crypto{" +
        "cipher=" + cipher +
        ", keyUrl='" + keyUrl + '\'' +
        ", key=" + toHex(key) +
        ", iv=" + toHex(iv) +
        '}';
  }
}
