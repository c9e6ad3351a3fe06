/*
 * Saves a config JSON string in an MMKV store and reads it back, either as raw text or parsed into
 * AdStats with fastjson. Both save and load use the same store id and key, so a load returns
 * whatever the last save wrote to that store.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.tencent.mmkv.MMKV;

public class ConfigStore {

    private static final String STORE_ID =
            StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String KEY_CONFIG =
            StringDecoder.decode(new byte[]{}, new byte[]{});

    public static void saveConfigJson(String configJson) {
        MMKV mmkv = MmkvCache.getInstance().getMmkv(STORE_ID);
        if (mmkv != null) {
            mmkv.encode(KEY_CONFIG, configJson);
        }
    }

    public static AdStats loadConfig() {
        String configJson = loadConfigJson();
        try {
            // Any exception from fastjson is swallowed and turned into null, so callers must
            // null-check the result.
            return JSON.parseObject(configJson, AdStats.class);
        } catch (Exception e) {
            return null;
        }
    }

    public static String loadConfigJson() {
        MMKV mmkv = MmkvCache.getInstance().getMmkv(STORE_ID);
        if (mmkv != null) {
            // A missing key gives the default empty string, and a missing store gives the same
            // below, so callers never get null text.
            return mmkv.decodeString(KEY_CONFIG, "");
        }
        return "";
    }
}
