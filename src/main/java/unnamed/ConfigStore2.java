/*
 * Keeps an ad timeout backed by an MMKV store. updateRules parses a JSON array of
 * AdManager3.AdConfig with fastjson, applies it at once and saves the raw text in the background;
 * getTimeoutMillis reuses the applied value or re-parses the saved text, defaulting to 12000 ms. A
 * separate stored timeout is cached and written through the same store.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.tencent.mmkv.MMKV;

import java.util.List;

public class ConfigStore2 {
    private static final String rawKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String listKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String timeoutKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final int defaultTimeoutMillis = 12000;

    public final String logPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Milliseconds from the last applied rules; -1 means none applied yet, which makes
     * getTimeoutMillis try the saved JSON.
     */
    private int timeoutMillis = -1;
    /**
     * Cache for the stored timeout; null until the first read, so the store is read once, and -1
     * is the value when the key is absent.
     */
    private Integer storedTimeout;
    private final MMKV store;

    private ConfigStore2() {
        store = MmkvCache.getInstance().getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static ConfigStore2 getInstance() {
        return InstanceHolder.getInstance();
    }

    public int getStoredTimeout() {
        if (storedTimeout == null) {
            storedTimeout = store.decodeInt(timeoutKey, -1);
        }
        return storedTimeout;
    }

    public void setStoredTimeout(int millis) {
        this.storedTimeout = millis;
        store.encode(timeoutKey, millis);
    }

    public void updateRules(String json) {
        if (!TextUtils.isEmpty(json)) {
            try {
                List<AdManager3.AdConfig> configs = JSON.parseArray(json, AdManager3.AdConfig.class);
                if (configs != null) {
                    applyRules(configs);
                }
            } catch (Exception exception) {
                // ignore
            }
            // Runs whether or not parsing succeeded, so the raw string is saved even if no rule
            // matched.
            ThreadPoolManager.getInstance().execute(() -> persistRaw(json));
        }
    }

    public int getTimeoutMillis() {
        if (timeoutMillis == -1) {
            String json = store.decodeString(rawKey, "");
            if (!TextUtils.isEmpty(json)) {
                try {
                    List<AdManager3.AdConfig> configs = JSON.parseArray(json, AdManager3.AdConfig.class);
                    if (configs != null) {
                        applyRules(configs);
                    }
                } catch (Exception exception) {
                    // ignore
                }
            }
        }
        // Still -1 when nothing is saved, parsing fails, or no group matches; the saved JSON is
        // then re-read on every call.
        if (timeoutMillis == -1) {
            String logStr = StringDecoder.decode(new byte[]{}, new byte[]{});
            return defaultTimeoutMillis;
        } else {
            String logStr = StringDecoder.decode(new byte[]{}, new byte[]{}) + timeoutMillis + StringDecoder.decode(new byte[]{}, new byte[]{});
            return timeoutMillis;
        }
    }

    private void applyRules(List<AdManager3.AdConfig> configs) {
        for (AdManager3.AdConfig config : configs) {
            String[] userGroups = config.getUserGroups();
            for (String userGroup : userGroups) {
                if (ConfigChecker.isValidGroup(userGroup)) {
                    // Seconds to milliseconds, e.g. timeout 8 gives 8000. The break leaves only
                    // the group loop, so a later matching config overwrites an earlier one.
                    timeoutMillis = config.timeout * 1000;
                    break;
                }
            }
        }
    }

    private void persistRaw(String json) {
        try {
            store.encode(rawKey, json);
        } catch (Exception exception) {
            // ignore
        }
    }

    /**
     * Holder idiom: the instance is built when this class is first loaded by getInstance, and JVM
     * class initialization makes that happen once.
     */
    private static final class InstanceHolder {
        private static final ConfigStore2 INSTANCE = new ConfigStore2();

        private InstanceHolder() {
        }

        public static ConfigStore2 getInstance() {
            return INSTANCE;
        }
    }
}
