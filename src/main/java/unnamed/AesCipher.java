/*
 * Encrypts and decrypts strings with a transformation and key algorithm named by the caller, and
 * passes ciphertext around as Base64 text. Both methods build the key spec from the key string's
 * bytes and the IV spec from the iv string's bytes, then run a single doFinal pass. Decrypt undoes
 * encrypt's steps in reverse: Base64 decoding, then decryption, then UTF-8 decoding. One shared
 * instance comes from getInstance, and the class holds no per-call state.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 加解密工具
 */
public class AesCipher {

    private static AesCipher instance;

    private AesCipher() {
    }

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static AesCipher getInstance() {
        if (instance == null) {
            instance = new AesCipher();
        }
        return instance;
    }

    /**
     * 加密
     *
     * @param value     明文
     * @param secretKey 密钥
     * @param iv        偏移量
     * @param aesiv     Cipher的转换名称
     * @param aes       密钥算法名称
     * @return Base64编码的加密字符串
     * @throws Exception Exception
     */
    public String encrypt(String value, String secretKey, String iv, String aesiv, String aes) throws Exception {
        // Null or empty plaintext returns an empty string and never creates a cipher.
        if (TextUtils.isEmpty(value)) {
            return "";
        }
        Cipher cipher = Cipher.getInstance(aesiv);
        // The key and IV bytes use the platform default charset, so their byte lengths depend on
        // that encoding; cipher.init throws if the key or IV length does not suit the algorithm.
        byte[] raw = secretKey.getBytes();
        SecretKeySpec secretKeySpec = new SecretKeySpec(raw, aes);
        IvParameterSpec ivParameterSpec = new IvParameterSpec(iv.getBytes());
        cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, ivParameterSpec);
        String charset = StandardCharsets.UTF_8.name();
        byte[] encrypted = cipher.doFinal(value.getBytes(charset));
        // NO_WRAP keeps the Base64 output on one line, and trim drops any surrounding whitespace.
        return new String(Base64.encode(encrypted, Base64.NO_WRAP), charset).trim();
    }

    /**
     * 解密
     *
     * @param value     Base64编码的密文
     * @param secretKey 密钥
     * @param iv        偏移量
     * @param aesiv     Cipher的转换名称
     * @param aes       密钥算法名称
     * @return 解密字符串，失败时返回null
     * @throws Exception Exception
     */
    public String decrypt(String value, String secretKey, String iv, String aesiv, String aes) throws Exception {
        // Empty input returns an empty string, as encrypt does, not null.
        if (TextUtils.isEmpty(value)) {
            return "";
        }

        try {
            byte[] raw = secretKey.getBytes(StringDecoder.decode(new byte[]{}, new byte[]{}));
            SecretKeySpec secretKeySpec = new SecretKeySpec(raw, aes);
            Cipher cipher = Cipher.getInstance(aesiv);
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, new IvParameterSpec(iv.getBytes()));
            // DEFAULT decoding accepts encrypt's single-line output and also line-wrapped Base64.
            byte[] encrypted = Base64.decode(value, Base64.DEFAULT);
            byte[] original = cipher.doFinal(encrypted);
            return new String(original, StandardCharsets.UTF_8.name());
        } catch (Exception e) {
            ConfigProvider provider = ComponentRegistry.get(ConfigProvider.class);
            if (provider != null) {
                try {
                    JSONObject jsonObject = new JSONObject();
                    String errorMsg = e.getMessage();
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), errorMsg);
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
                    provider.setExtras(jsonObject);
                } catch (JSONException ignored) {

                }
            }
        }

        return null;
    }
}
