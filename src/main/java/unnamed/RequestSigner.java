/*
 * Adds two fields to a JSONObject: a cached value made by passing the provider's vendor through
 * StringCrypto.encrypt, and an uppercase hex HMAC keyed by the provider's user id. The HMAC covers
 * a string built from two text fields and one number in the same JSON. addSignature is the only
 * public entry, and it leaves the JSON unchanged when either value comes out empty.
 */
package unnamed;

import android.text.TextUtils;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

public class RequestSigner {
    // Names/algorithms
    private static final String appKeyParamName = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String signatureParamName = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String hmacAlgorithm = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String charsetName = StringDecoder.decode(new byte[]{}, new byte[]{});

    // Cache for secret
    private static volatile String cachedSecret;

    private static String fetchSecret() {
        ConfigProvider provider = ComponentRegistry.get(ConfigProvider.class);
        String vendor = provider.getVendor();
        return vendor;
    }

    /**
     * An empty vendor or an encryption exception leaves the cache null, so the next call fetches
     * again.
     */
    private static String getSecret() {
        if (cachedSecret == null) {
            synchronized (RequestSigner.class) {
                String s = fetchSecret();
                if (!TextUtils.isEmpty(s)) {
                    try {
                        cachedSecret = StringCrypto.encrypt(s);
                    } catch (Exception e) { e.printStackTrace(); }
                } else {
                    cachedSecret = null;
                }
            }
        }
        String out = cachedSecret;
        return out;
    }

    /**
     * The user id returned here is the HMAC key used by computeSignature.
     */
    private static String fetchAppId() {
        ConfigProvider provider = ComponentRegistry.get(ConfigProvider.class);
        String userId = provider.getUserId();
        return userId;
    }

    private static String hmacHex(String key, String message) throws Exception {
        SecretKeySpec sk = new SecretKeySpec(key.getBytes(charsetName), hmacAlgorithm);
        Mac mac = Mac.getInstance(hmacAlgorithm);
        mac.init(sk);
        byte[] output = mac.doFinal(message.getBytes(charsetName));
        StringBuilder str = new StringBuilder();
        for (byte b : output) {
            // OR with 0x100 forces three hex digits and substring keeps the last two, so byte 0x0A
            // becomes "10a" and then "0a".
            str.append(Integer.toHexString((b & 0xFF) | 0x100).substring(1, 3));
        }
        String hex = str.toString();
        // Gives "0A" for that byte, so the output is two uppercase digits per MAC byte.
        return hex.toUpperCase();
    }

    private static String buildSignBase(JSONObject json) {
        // When the first field is empty but the alternate field exists, the alternate value is
        // decrypted; on failure the undecrypted value stays.
        String idValue = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (TextUtils.isEmpty(idValue) && json.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            idValue = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            try {
                idValue = StringCrypto.decrypt(idValue);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        String firstValue = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A missing number contributes 0 to the base string.
        long number = json.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + firstValue + StringDecoder.decode(new byte[]{}, new byte[]{}) + idValue + StringDecoder.decode(new byte[]{}, new byte[]{}) + number;
    }

    private static String computeSignature(JSONObject json) {
        String secret = fetchAppId();
        // Without a user id there is no key, so no signature is produced.
        if (TextUtils.isEmpty(secret)) return null;
        String base = buildSignBase(json);
        try {
            return hmacHex(secret, base);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static void addSignature(JSONObject json) {
        String secret = getSecret();
        // Both values are computed before either one is checked.
        String signature = computeSignature(json);

        // Either value missing means neither field is written.
        if (TextUtils.isEmpty(secret) || TextUtils.isEmpty(signature)) return;
        try {
            json.put(appKeyParamName, secret);
            json.put(signatureParamName, signature);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
