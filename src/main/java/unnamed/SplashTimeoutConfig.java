/*
 * Process-wide store for splash settings. Each setter keeps its string in memory and writes it to
 * the default MMKV store. The source lists use a compact format: entries are split into a key, a
 * config name and an optional cap, and the first entry whose key ConfigChecker matches decides the
 * result. The timeout is parsed from a JSON array of FirstSplashTimeoutBean on the first
 * getTimeout call and cached after that.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.syvetor.basis.bean.FirstSplashTimeoutBean;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.tencent.mmkv.MMKV;

import java.util.List;

public class SplashTimeoutConfig {

    private final MMKV mmkv;

    public static final String SPLASH_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    public String mmkvKey;

    private String rawSourceList;

    /**
     * Static getInstance and SingletonHolder.getInstance return this same object; building it
     * calls MMKV.defaultMMKV, so MMKV must be initialized before the class is loaded.
     */
    private static final SplashTimeoutConfig instance = SingletonHolder.getInstance();

    /**
     * -1 means not yet resolved, -2 means resolved with no matching group, and any other value is
     * the chosen timeout.
     */
    private int cachedTimeout;

    private String timeoutJson;

    private final int defaultTimeout;

    private String userGroupConfig;

    public static class SingletonHolder {
        private static final SplashTimeoutConfig INSTANCE = new SplashTimeoutConfig();

        private SingletonHolder() {
        }

        public static SplashTimeoutConfig getInstance() {
            return INSTANCE;
        }
    }

    /**
     * Returns null when the config provider is disabled; a non-empty source from the provider
     * wins; otherwise the cached fallback list is parsed.
     */
    public String getFallbackSource() {
        if (ComponentManager.Companion.getInstance().getConfigProvider().isDisabled()) {
            return null;
        }
        String overrideSource = ComponentManager.Companion.getInstance().getConfigProvider().getSource();
        return (null == overrideSource || overrideSource.isEmpty()) ? parseSource(fallbackSource) : overrideSource;
    }

    /**
     * Filled only by setCacheConfig; this class never reads it back from MMKV, so it stays null
     * until that setter runs.
     */
    private String fallbackSource;

    public static SplashTimeoutConfig getInstance() {
        return instance;
    }

    public String getSourceConfig() {
        return parseSource(rawSourceList);
    }

    public void setRawSourceList(String source) {
        if (!TextUtils.isEmpty(source)) {
            rawSourceList = source;
            mmkv.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), source);
        }
    }

    /**
     * Returns the second element of the first entry whose key matches, and ignores any further
     * elements; null config or no match gives null.
     */
    public String getUserGroupValue() {
        if (null != userGroupConfig) {
            String[] parts = userGroupConfig.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            for (String part : parts) {
                String[] elements = part.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (elements.length > 1) {
                    String key = elements[0];
                    String value = elements[1];
                    if (ConfigChecker.isMatched(key)) {
                        return value;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Example: the array holds group 3 with a null timeout and group 7 with a timeout of 8; if the
     * user group is 3, the timeout is 5, and if it is 9, the result is -2. A parse failure or
     * missing JSON also gives -2. Once the value is no longer -1 it is never recomputed, so a
     * later setTimeoutJson does not change it.
     */
    public int getTimeout() {
        if (-1 == cachedTimeout) {
            if (TextUtils.isEmpty(timeoutJson)) {
                // This is the only stored value this class reloads from MMKV, which lets the
                // timeout survive a restart before setTimeoutJson runs.
                timeoutJson = mmkv.decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            if (!TextUtils.isEmpty(timeoutJson)) {
                List<FirstSplashTimeoutBean> beans;
                try {
                    beans = JSON.parseArray(timeoutJson, FirstSplashTimeoutBean.class);
                } catch (Exception e) {
                    beans = null;
                }
                if (beans != null) {
                    int userGroup = ConfigChecker.getUserGroup();
                    for (FirstSplashTimeoutBean bean : beans) {
                        if (bean.userGroup != null && bean.userGroup == userGroup) {
                            cachedTimeout = bean.timeout == null ? 5 : bean.timeout;
                            break;
                        }
                    }
                }
            }
        }
        if (-1 == cachedTimeout) {
            cachedTimeout = -2;
        }
        return cachedTimeout;
    }

    /**
     * True only when an entry for the current user group was found.
     */
    public boolean hasTimeout() {
        return getTimeout() != -2;
    }

    /**
     * Null or empty input is ignored, so these setters can never clear a stored value.
     */
    public void setUserGroupConfig(String config) {
        if (!TextUtils.isEmpty(config)) {
            userGroupConfig = config;
            mmkv.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), config);
        }
    }

    /**
     * Only the first matching entry counts: if its cap is reached, the result is null and later
     * entries are not tried. Example: an entry with a cap of 3 returns its name while the counter
     * for that name is 2, and null once it reaches 3. A non-numeric cap throws
     * NumberFormatException out of this method.
     */
    public String parseSource(String rawSource) {
        if (rawSource != null) {
            String[] parts = rawSource.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            for (String part : parts) {
                String[] elements = part.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (elements.length > 1) {
                    String key = elements[0];
                    String configName = elements[1];
                    if (ConfigChecker.isMatched(key)) {
                        if (elements.length > 2) {
                            int maxValue = Integer.parseInt(elements[2]);
                            String limitMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + configName + StringDecoder.decode(new byte[]{}, new byte[]{}) + maxValue;
                            int count = ComponentManager.Companion.getInstance().getCounter().getCount(configName);
                            String countMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + configName + StringDecoder.decode(new byte[]{}, new byte[]{}) + count;
                            if (count < maxValue) {
                                return configName;
                            }
                            String reachedMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + configName + StringDecoder.decode(new byte[]{}, new byte[]{});
                            return null;
                        } else {
                            String unlimitedMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + configName + StringDecoder.decode(new byte[]{}, new byte[]{});
                            return configName;
                        }
                    }
                }
            }
        }
        return null;
    }

    public void setTimeoutJson(String json) {
        if (!TextUtils.isEmpty(json)) {
            timeoutJson = json;
            mmkv.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
        }
    }

    private SplashTimeoutConfig() {
        mmkvKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        // -1 forces the first getTimeout call to resolve the value.
        cachedTimeout = -1;
        defaultTimeout = -2;
        mmkv = MMKV.defaultMMKV();
    }

    /**
     * True when any separated element equals the current user group as text; an empty input or any
     * exception gives false.
     */
    private boolean containsCurrentId(String items) {
        if (TextUtils.isEmpty(items)) {
            return false;
        }
        String currentId = String.valueOf(ConfigChecker.getUserGroup());
        try {
            String[] elements = items.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            for (String element : elements) {
                if (currentId.equals(element)) {
                    return true;
                }
            }
            return false;
        } catch (Exception e) {
            return false;
        }
    }

    public void setCacheConfig(String settings) {
        if (!TextUtils.isEmpty(settings)) {
            fallbackSource = settings;
            mmkv.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), settings);
        }
    }
}
