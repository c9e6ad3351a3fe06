/*
 * Converts org.json objects into SDK model objects: ad info, request configs, their nested timed
 * switch, and holders of three string lists. parseConfig and parseItem fill the shared request
 * fields through fillConfig, and in debug builds each public parser logs its result serialized
 * with fastjson. Every method also measures its own run time against a fixed threshold. Missing
 * keys fall back to per-field defaults rather than failing.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ConfigParser {

    private static List<String> parseStringList(JSONArray array) {
        long startTime = System.currentTimeMillis();
        List<String> imageUrls = new ArrayList<>();
        // Null or empty arrays give an empty, never null, list; entries are read with optString
        // and empty ones dropped, so ["a", "", "b"] yields [a, b].
        if (array != null && array.length() > 0) {
            for (int i = 0; i < array.length(); ++i) {
                String imageUrl = array.optString(i);
                if (!TextUtils.isEmpty(imageUrl)) {
                    imageUrls.add(imageUrl);
                }
            }
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1715329322755L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageUrls;
    }

    public static AdInfo3 parseConfig(JSONObject json) {
        long startTime = System.currentTimeMillis();
        // Always returns an object; a null json skips fillConfig and every read below, leaving all
        // fields at their initial values.
        AdInfo3 config = new AdInfo3();
        if (json != null) {
            // AdInfo3 is passed as a RequestConfig, so the shared request fields are filled first
            // and the ad-specific reads follow.
            fillConfig(config, json);
            config.clickable = json.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
            config.adTitle = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            config.imageUrl = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            config.brandName = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            config.landingUrl = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            config.closable = json.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
            config.skippable = json.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
            // The expiry is assigned only when its key exists, so an absent key keeps the field's
            // initial value instead of forcing 0.
            if (json.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                config.expireTime = json.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            }
            config.interactive = json.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
            config.adDesc = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            config.buttonText = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // A missing image list yields an empty list, not null.
            config.imageUrls = parseStringList(json.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{})));
            config.dspName = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            config.iconUrl = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Serializing the whole config happens only in debug builds.
        if (SdkCore.isDebugBuild()) {
            Logger2.infoMessage(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(config));
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1715329322755L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return config;
    }

    public static StringListHolder parseConfigString(String configStr) {
        long startTime = System.currentTimeMillis();
        // Null or empty input returns null, unlike parseConfig, which always returns an object.
        if (TextUtils.isEmpty(configStr)) {
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1715329322755L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        StringListHolder holder = new StringListHolder();
        // Only the JSONObject constructor can throw here, so malformed input prints the exception
        // and still returns a holder whose lists keep their initial values.
        try {
            JSONObject json = new JSONObject(configStr);
            // The three lists are read independently; a missing key gives an empty list for that
            // slot.
            holder.thirdItems = parseStringList(json.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{})));
            holder.secondItems = parseStringList(json.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{})));
            holder.firstItems = parseStringList(json.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{})));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (SdkCore.isDebugBuild()) {
            Logger2.infoMessage(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(holder));
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1715329322755L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return holder;
    }

    private static void fillConfig(RequestConfig config, JSONObject json) {
        long startTime = System.currentTimeMillis();
        // A null json returns early and leaves config unchanged.
        if (json == null) {
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1715329322755L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        config.url = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Defaults when a key is missing: enabled true, status 0, maxAttempts 1, timeout 0, the
        // other flags false, strings empty.
        config.enabled = json.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        config.statusCode = json.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        config.maxAttempts = json.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
        // The nested object is parsed by parseSwitch; when it is absent the listener field becomes
        // null.
        config.listener = parseSwitch(json.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{})));
        config.verbose = json.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        config.message = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        config.cancelled = json.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        config.tags = parseStringList(json.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{})));
        config.timeoutMillis = json.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1715329322755L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private static TimedState parseSwitch(JSONObject json) {
        long startTime = System.currentTimeMillis();
        // Returns null when the nested object is absent; otherwise enabled defaults to false and
        // timeMillis to 0.
        if (json == null) {
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1715329322755L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        TimedState state = new TimedState();
        state.enabled = json.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        state.timeMillis = json.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1715329322755L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return state;
    }

    public static RequestConfig parseItem(JSONObject json) {
        long startTime = System.currentTimeMillis();
        // Never returns null: a null json passes through fillConfig unchanged, giving a config
        // with its initial field values.
        RequestConfig config = new RequestConfig();
        fillConfig(config, json);
        if (SdkCore.isDebugBuild()) {
            Logger2.infoMessage(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(config));
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1715329322755L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return config;
    }
}
