/*
 * Encrypts and decrypts strings with a symmetric cipher whose algorithm and transformation names
 * come from StringDecoder. Both directions first fit the key and the IV to 16 characters with
 * padKey and then use their default-charset bytes. Encryption returns Base64 text. Decryption
 * expects that Base64 text and returns UTF-8 plaintext. Decryption succeeds only with the same key
 * and IV strings, after padding, that were used to encrypt.
 */
package unnamed;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesCrypto {

    /**
     * Padding happens before the bytes are taken, so keys of any length reach SecretKeySpec.
     * Because getBytes() uses the platform default charset, a 16-character key with non-ASCII
     * characters gives more than 16 bytes. Exceptions from Cipher, such as an unsupported key
     * size, propagate to the caller.
     */
    public static String encrypt(String data, String secretKey, String iv) throws Exception {
        iv = padKey(iv);
        secretKey = padKey(secretKey);
        byte[] raw = secretKey.getBytes();
        SecretKeySpec skeySpec = new SecretKeySpec(raw, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Cipher cipher = Cipher.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{}));
        IvParameterSpec ivParameterSpec = new IvParameterSpec(iv.getBytes());
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec, ivParameterSpec);
        byte[] result = cipher.doFinal(data.getBytes(StandardCharsets.UTF_8));
        // NO_WRAP keeps the Base64 output on a single line.
        return new String(Base64.encode(result, Base64.NO_WRAP), StandardCharsets.UTF_8).trim();
    }

    /**
     * This must be given the same key and IV strings that encrypt received. A wrong key, a wrong
     * IV or corrupted input surfaces as an exception from doFinal or Base64.decode.
     */
    public static String decrypt(String encrypted, String secretKey, String iv) throws Exception {
        iv = padKey(iv);
        secretKey = padKey(secretKey);
        byte[] raw = secretKey.getBytes();
        SecretKeySpec skeySpec = new SecretKeySpec(raw, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Cipher cipher = Cipher.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{}));
        IvParameterSpec ivParameterSpec = new IvParameterSpec(iv.getBytes());
        cipher.init(Cipher.DECRYPT_MODE, skeySpec, ivParameterSpec);
        byte[] decoded = Base64.decode(encrypted, Base64.DEFAULT);
        byte[] original = cipher.doFinal(decoded);
        return new String(original, StandardCharsets.UTF_8);
    }

    /**
     * 补足key的长度：1. key不能小于16位 2. key不能大于16位
     *
     * @param key 密钥
     * @return 处理后的密钥
     */
    private static String padKey(String key) {
        int xSize = key.length();
        // A negative x is the number of characters missing, and a positive x is the number of
        // extra characters. A null key throws at length().
        int x = xSize - 16;
        if (x < 0) {
            StringBuilder keyBuilder = new StringBuilder("");
            // The filler goes in front of the key. A 10-character key gives x = -6, so the decoded
            // string is appended six times before the key. The result has 16 characters only if
            // that string has length 1.
            for (int i = 0; i < -x; i++) {
                keyBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return keyBuilder.append(key).toString();
        } else if (x > 0) {
            // For a 20-character key, x = 4, and the first 16 characters are kept.
            return key.substring(0, 16);
        } else {
            return key;
        }
    }
}
