/*
 * Stores, removes and reads strings in one MMKV instance from MmkvCache, taking key and value from
 * fields of the given JSONObject and prefixing the key with a fixed string. Missing fields read as
 * empty strings; with no MMKV instance, save returns false and remove does nothing.
 */
package unnamed;

import com.tencent.mmkv.MMKV;

import org.json.JSONObject;

public class JsonPrefs {
    private static final String PREFS_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static boolean save(JSONObject data) {
        String prefsKey = data.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String content = data.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        MMKV mMmkv = MmkvCache.getInstance().getMmkv(PREFS_KEY);
        if (mMmkv != null) {
            return mMmkv.encode(StringDecoder.decode(new byte[]{}, new byte[]{}) + prefsKey, content);
        }
        return false;
    }

    public static void remove(JSONObject data) {
        String prefsKey = data.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        MMKV mMmkv = MmkvCache.getInstance().getMmkv(PREFS_KEY);
        if (mMmkv != null) {
            mMmkv.remove(StringDecoder.decode(new byte[]{}, new byte[]{}) + prefsKey);
        }
    }

    public static String load(JSONObject data) {
        String prefsKey = data.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String defValue = data.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        String result = "";
        MMKV mMmkv = MmkvCache.getInstance().getMmkv(PREFS_KEY);
        if (mMmkv != null) {
            result = mMmkv.decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}) + prefsKey, defValue);
        }
        // A result equal to the default, whether stored or from an absent key, triggers a second
        // lookup under a prefixed key in the store from PrefsHelper, whose result is returned.
        if (defValue.equals(result)) {
            result = PrefsHelper.openCacheStore(AppSystemUtils.getApplication()).getString(StringDecoder.decode(new byte[]{}, new byte[]{}) + prefsKey, defValue);
        }
        return result;
    }
}
