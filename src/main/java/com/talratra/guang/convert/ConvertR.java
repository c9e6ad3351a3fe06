/*
 * Decrypts server data with an RSA private key. The Base64-decoded ciphertext is split into blocks
 * the size of the modulus, each block is decrypted with PKCS#1 padding, and the plain bytes are
 * joined and read as UTF-8. Any failure, from bad Base64 to a wrong key, ends in null rather than
 * an exception.
 */
package com.talratra.guang.convert;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.interfaces.RSAPrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * The protocol's RSA codec: text the server encrypted with the app's public key (Base64) is
 * decrypted with the private key (Base64 PKCS#8), block by block; null when either is unusable.
 */
public final class ConvertR {

    private ConvertR() {
    }

    public static String decryptByPrivate(String data, String privateKey) {
        try {
            byte[] keyBytes = Base64.decode(privateKey, Base64.DEFAULT);
            RSAPrivateKey key = (RSAPrivateKey) KeyFactory.getInstance("RSA")
                    .generatePrivate(new PKCS8EncodedKeySpec(keyBytes));
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, key);
            byte[] input = Base64.decode(data, Base64.DEFAULT);
            // The block size is the key size in bytes. For example, a 2048-bit key gives 256-byte
            // blocks, so a 512-byte input is decrypted as two blocks whose outputs are
            // concatenated.
            int block = key.getModulus().bitLength() / 8;
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            for (int offset = 0; offset < input.length; offset += block) {
                // Each block gets its own doFinal, which resets the cipher, so blocks are
                // decrypted independently.
                out.write(cipher.doFinal(input, offset, Math.min(block, input.length - offset)));
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (Exception e) {
            // Catching Exception turns every failure into null, so callers must check the result
            // for null.
            return null;
        }
    }
}
