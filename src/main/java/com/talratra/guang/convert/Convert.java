/*
 * Provides the backend codecs as static helpers: Base64 of UTF-8 text, AES-CBC with PKCS5 padding
 * followed by Base64, and a hex HMAC-SHA256 of a JSON header. One 32-byte value, the SHA-256 of a
 * fixed string computed once at class load, feeds all of them. Its first 16 bytes are the AES key,
 * its last 16 are the IV, and all 32 bytes are the HMAC key. Several public methods are aliases,
 * so encrypt, encryptJson and aEn1 give identical output for the same text.
 */
package com.talratra.guang.convert;

import android.util.Base64;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The backend protocol's codecs: encode/decode (Base64 of UTF-8),
 * encrypt/aEn1 and aDe1 (AES-CBC, Base64), and sign, the HMAC-SHA256 signature of a header object.
 */
public final class Convert {
    /**
     * Changing the hashed string changes every ciphertext and signature, so both ends must derive
     * the same bytes.
     */
    private static final byte[] SECRET = sha256("com.talratra.guang.convert".getBytes(StandardCharsets.UTF_8));

    private Convert() {
    }

    public static String encode(String text) {
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    /**
     * Bad Base64 input makes android.util.Base64 throw IllegalArgumentException.
     */
    public static String decode(String text) {
        return new String(Base64.decode(text, Base64.NO_WRAP), StandardCharsets.UTF_8);
    }

    /**
     * encode(JSONObject) and encodeJson do the same thing: Base64 of the JSON text.
     */
    public static String encode(JSONObject json) {
        return encode(json.toString());
    }

    public static String encrypt(JSONObject json) {
        return aEn1(json.toString());
    }

    public static String encodeJson(JSONObject json) {
        return encode(json.toString());
    }

    public static String encrypt(String text) {
        return aEn1(text);
    }

    public static String encryptJson(JSONObject json) {
        return aEn1(json.toString());
    }

    /**
     * Because the key and IV are fixed, equal inputs always give equal ciphertext.
     */
    public static String aEn1(String text) {
        return Base64.encodeToString(aes(Cipher.ENCRYPT_MODE, text.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
    }

    /**
     * Inverse of aEn1; a corrupted input or bad padding surfaces as the IllegalArgumentException
     * thrown by aes.
     */
    public static String aDe1(String text) {
        return new String(aes(Cipher.DECRYPT_MODE, Base64.decode(text, Base64.NO_WRAP)), StandardCharsets.UTF_8);
    }

    /**
     * The signature covers the exact text of header.toString(), so the receiver must hash the same
     * serialization; a reordered or reformatted header gives a different signature.
     */
    public static String sign(JSONObject header) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(SECRET, "HmacSHA256"));
            byte[] sig = mac.doFinal(header.toString().getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder(sig.length * 2);
            for (byte b : sig) {
                // Each byte becomes two lowercase hex digits, so the result is always 64
                // characters long. The mask turns a negative byte such as -1 into 255, which
                // prints as "ff".
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            // Checked crypto exceptions are rethrown unchecked, so callers need no try block.
            throw new IllegalStateException(e);
        }
    }

    private static byte[] aes(int mode, byte[] input) {
        try {
            // A new Cipher is created for each call, since Cipher instances are not thread-safe.
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            // The 16-byte key makes this AES-128.
            cipher.init(mode, new SecretKeySpec(Arrays.copyOfRange(SECRET, 0, 16), "AES"),
                    new IvParameterSpec(Arrays.copyOfRange(SECRET, 16, 32)));
            return cipher.doFinal(input);
        } catch (Exception e) {
            throw new IllegalArgumentException(e);
        }
    }

    private static byte[] sha256(byte[] input) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(input);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
