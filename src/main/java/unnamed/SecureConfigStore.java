/*
 * Turns a JSON object whose values are encrypted strings into plain data. Each value is decrypted
 * with the fixed key through ConvertR.decryptByPrivate and then parsed. parseEncryptedMap builds a
 * map from each key to a list of four fields. saveEncryptedConfig rebuilds the object with
 * decrypted nested objects and only logs it. Every public method times itself and prints the
 * elapsed milliseconds only when they exceed a fixed threshold.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.convert.ConvertR;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SecureConfigStore {
    /**
     * Key passed to every decryptByPrivate call; it is computed once when the class loads.
     */
    private static final String secretKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Returns either an empty list, when the text is not valid JSON, or exactly four entries in a
     * fixed order; a missing key yields an empty string in its slot.
     */
    private static List<String> parseFieldList(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        ArrayList<String> arrayList = new ArrayList<>();
        try {
            JSONObject jSONObject = new JSONObject(str);
            String optString = jSONObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
            String optString2 = jSONObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
            String optString3 = jSONObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
            String optString4 = jSONObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
            arrayList.add(optString);
            arrayList.add(optString2);
            arrayList.add(optString3);
            arrayList.add(optString4);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Elapsed milliseconds since entry; the println below runs only when this exceeds the
        // threshold.
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715329322616L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return arrayList;
    }

    /**
     * Example: a key "a" whose value decrypts to a JSON object gives "a" mapped to that object's
     * four fields, read by parseFieldList.
     */
    public static Map<String, List<String>> parseEncryptedMap(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        HashMap<String, List<String>> hashMap = new HashMap<>();
        // Null or empty input returns an empty map without trying to parse.
        if (TextUtils.isEmpty(str)) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1715329322616L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return hashMap;
        }
        try {
            JSONObject jSONObject = new JSONObject(str);
            Iterator<String> keys = jSONObject.keys();
            while (keys.hasNext()) {
                String next = keys.next();
                String optString = jSONObject.optString(next);
                ArrayList<String> arrayList = new ArrayList<>();
                // Every key still gets an entry: an empty value, or a value that decrypts to empty
                // text, maps to an empty list.
                if (!TextUtils.isEmpty(optString)) {
                    String decrypt = decrypt(optString);
                    if (!TextUtils.isEmpty(decrypt)) {
                        // parseFieldList catches its own JSONException, so one bad decrypted value
                        // adds nothing and the loop goes on.
                        arrayList.addAll(parseFieldList(decrypt));
                    }
                }
                hashMap.put(next, arrayList);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1715329322616L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hashMap;
    }

    /**
     * Returns the ConvertR result unchanged, after the same timing check as the other methods.
     */
    public static String decrypt(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        String decryptByPrivate = ConvertR.decryptByPrivate(str, secretKey);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715329322616L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return decryptByPrivate;
    }

    public static void saveEncryptedConfig(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        // Does nothing unless SdkCore.isDebugBuild() returns true.
        if (!SdkCore.isDebugBuild()) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1715329322616L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        // Empty input is logged as a warning and skipped.
        if (TextUtils.isEmpty(str)) {
            Logger2.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis3 > 1715329322616L) {
                System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        JSONObject jSONObject;
        try {
            jSONObject = new JSONObject(str);
            Iterator<String> keys = jSONObject.keys();
            while (keys.hasNext()) {
                String next = keys.next();
                String optString = jSONObject.optString(next);
                if (!TextUtils.isEmpty(optString)) {
                    // Replaces the encrypted string in place with the decrypted text parsed as a
                    // JSON object.
                    jSONObject.put(next, new JSONObject(decrypt(optString)));
                }
            }
        } catch (JSONException e) {
            // If any value fails to decrypt into valid JSON, all earlier replacements are
            // discarded and an empty object is logged instead.
            e.printStackTrace();
            jSONObject = new JSONObject();
        }
        // The result is only written to the info log, not stored by this method.
        String jSONObject3 = jSONObject.toString();
        Logger2.infoMessage(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + jSONObject3);
        long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis4 > 1715329322616L) {
            System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
