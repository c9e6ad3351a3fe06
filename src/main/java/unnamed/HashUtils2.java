/*
 * Produces hex-string digests of strings and files. shortHash and hash digest a string's bytes
 * with a MessageDigest and convert the result through bytesToHex, while fileHash memory-maps a
 * file and formats its digest through BigInteger. Failures are printed, not thrown.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;

public class HashUtils2 {

  public static String shortHash(String s) {
    String hash = null;
    try {
      byte[] b = MessageDigest.getInstance(StringDecoder.decode(new byte[]{},
              new byte[]{})).digest(s.getBytes());
      hash = bytesToHex(b);
    } catch (Exception e) {
      e.printStackTrace();
    }
    // A 32-character hex result, which comes from a 16-byte digest, is cut to its middle 16
    // characters, indices 8 to 23. Any other length, or a failed digest, returns the input
    // unchanged.
    if (hash != null && hash.length() == 32) {
      return hash.substring(8, 24);
    }
    return s;
  }

  // Returns a copy of the input if the digest cannot be computed
  public static String hash(String s) {
    String hash = null;
    try {
      hash = new String(s);
      byte[] b = MessageDigest.getInstance(StringDecoder.decode(new byte[]{},
              new byte[]{})).digest(hash.getBytes());

      hash = bytesToHex(b);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return hash;
  }

  public static String fileHash(File file) {
    String hashtext = null;
    FileInputStream fis = null;
    try {
      fis = new FileInputStream(file);
      FileChannel ch = fis.getChannel();
      MappedByteBuffer byteBuffer = ch.map(FileChannel.MapMode.READ_ONLY, 0, file.length());

      MessageDigest algorithm = MessageDigest.getInstance(StringDecoder.decode(new byte[]{},
              new byte[]{}));
      algorithm.update(byteBuffer);

      // Signum 1 reads the digest as non-negative. toString(16) drops leading zeros, so the text
      // can be shorter than what bytesToHex would give. It stays null if any step above fails.
      BigInteger hash = new BigInteger(1, algorithm.digest());
      hashtext = hash.toString(16);
    } catch (Exception e) {
      e.printStackTrace();
    } finally {
      if (fis != null) {
        try {
          fis.close();
        } catch (IOException e) {
          e.printStackTrace();
        }
      }
    }
    return hashtext;
  }

  public static String bytesToHex(byte[] b) {
    StringBuffer buf = new StringBuffer();
    for (int offset = 0; offset < b.length; offset++) {
      buf.append(byteToHex(b[offset]));
    }
    return buf.toString();
  }

  private static String byteToHex(byte bt) {
    int a = bt;
    // Maps a signed byte to 0..255 and splits it into its high and low nibbles. For example, byte
    // -1 becomes 255, giving m 15 and n 15.
    if (a < 0) {
      a = a + 256;
    }
    int m = a / 16;
    int n = a % 16;
    return hexDigits[m] + hexDigits[n];
  }

  private static final String[] hexDigits = {};
}
