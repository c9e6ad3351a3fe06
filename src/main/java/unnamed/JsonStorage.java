/*
 * Persists one JSON object as a string in a PrefsStore, opened with the SDK's application context
 * and a decoded name. saveConfig writes the object's text under a decoded key. loadConfig reads
 * the same key back and returns an empty object when nothing is stored, or null when the stored
 * text is not valid JSON.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonStorage {
    private final PrefsStore storage;

    public JsonStorage() {
        storage = new PrefsStore(SdkCore.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Nullable
    public JSONObject loadConfig() {
        String raw = readRaw();
        // TextUtils.isEmpty is true for both null and a zero-length string.
        return TextUtils.isEmpty(raw) ? new JSONObject() : parseConfig(raw);
    }

    public void saveConfig(@NonNull JSONObject adSlotConfig) {
        storage.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), adSlotConfig.toString());
    }

    @Nullable
    private JSONObject parseConfig(String raw) {
        JSONObject config;
        try {
            config = new JSONObject(raw);
        } catch (JSONException e) {
            e.printStackTrace();
            config = null;
        }
        return config;
    }

    private String readRaw() {
        return storage.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
