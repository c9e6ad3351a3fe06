/*
 * Converts strings to Base64 text of LzCodec-compressed bytes and back. encryptString turns text
 * into bytes using a charset name from StringDecoder, compresses them through encryptBytes, then
 * Base64-encodes; decryptString runs the same steps in reverse through decryptBytes. Each method
 * times itself and prints the elapsed milliseconds plus a decoded suffix only when that time
 * exceeds a fixed threshold.
 */
package unnamed;

import android.util.Base64;

import java.io.UnsupportedEncodingException;

public class Base64Crypto {
	public static void main(String args[]) {
        final long start = System.currentTimeMillis();
// Decodes a StringDecoder-supplied Base64 string back to text and prints it.
final String s = decryptString(StringDecoder.decode(new byte[]{}, new byte[]{}));
		System.out.println(s);
		final long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1715329322248L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); };
	}

	public static byte[] encryptBytes(byte[] orig) {
        final long start = System.currentTimeMillis();
// The second argument 1 is passed to LzCodec unchanged; the result is whatever compress returns.
final byte[] p = LzCodec.compress(orig, 1);final long elapsed = System.currentTimeMillis() - start;if (elapsed > 1715329322248L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }; return p;
	}

	public static String encryptString(String normal) {
        final long start = System.currentTimeMillis();
try {
			// Base64.DEFAULT wraps output lines, so the result may hold newlines.
			final String p = Base64.encodeToString(encryptBytes(normal.getBytes(StringDecoder.decode(new byte[]{}, new byte[]{}))), Base64.DEFAULT);final long elapsed = System.currentTimeMillis() - start;if (elapsed > 1715329322248L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }; return p;
		} catch (UnsupportedEncodingException ex) {
			ex.printStackTrace();
			final long elapsed = System.currentTimeMillis() - start;
			if (elapsed > 1715329322248L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); };
			// Returns null when the charset is unsupported, so callers must check for null.
			return null;
		}
	}
	
	public static byte[] decryptBytes(byte[] encrypted) {
        final long start = System.currentTimeMillis();
// Inverse of encryptBytes; the input must be LzCodec-compressed bytes.
final byte[] p = LzCodec.decompress(encrypted);final long elapsed = System.currentTimeMillis() - start;if (elapsed > 1715329322248L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }; return p;
	}

	public static String decryptString(String encrypted_b64) {
        final long start = System.currentTimeMillis();
try {
			// Uses the same charset lookup as encryptString so round trips match; a malformed
			// Base64 input throws IllegalArgumentException, which is not caught here.
			final String p = new String(decryptBytes(Base64.decode(encrypted_b64, Base64.DEFAULT)), StringDecoder.decode(new byte[]{}, new byte[]{}));final long elapsed = System.currentTimeMillis() - start;if (elapsed > 1715329322248L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }; return p;
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			final long elapsed = System.currentTimeMillis() - start;
			if (elapsed > 1715329322248L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); };
			return null;
		}
	}
}
