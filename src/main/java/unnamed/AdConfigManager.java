/*
 * Keeps per-placement ad rules that hold back ads for newly registered users. Rule JSON arrives
 * through updateConfigs. It is parsed at once into a map keyed by placement and written to MMKV on
 * a pool thread. While the map is still null, getAdConfigs reloads the stored JSON. isLimited
 * looks up a placement's rule and compares the days since registration and the app's launch count
 * with the rule's two limits. Only one shared instance exists, reached through the holder class.
 */
package unnamed;

import com.talratra.guang.base.beans.UserInfo;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.tencent.mmkv.MMKV;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdConfigManager {

    /**
     * MMKV key under which the raw JSON array from updateConfigs is stored and read back by
     * getAdConfigs.
     */
    private static final String storageKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{}) + AdConfigManager.class.getSimpleName();

    /**
     * Maps a placement id to its rule. It is null until a parse assigns it, so getAdConfigs tries
     * the stored JSON again on each call until then.
     */
    private Map<String,AdConfig> adConfigs = null;
    private final MMKV mmkv;

    private static final String cacheKeyPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * If nothing was stored, decodeString yields the empty default and the map may stay null,
     * which isLimited treats as no limit.
     */
    private Map<String, AdConfig> getAdConfigs() {
        if (this.adConfigs == null) {
            String cache = this.mmkv.decodeString(storageKey, "");
            parseAdConfigs(cache);
        }
        return this.adConfigs;
    }

    /**
     * 获取 AdConfigManager 的实例
     */
    public static AdConfigManager getInstance() {
        return AdConfigManager.InstanceHolder.getInstance();
    }

    /**
     * Without a device identifier the method returns before parsing, keeping whatever map was
     * already there.
     */
    private void parseAdConfigs(String configs) {
        final String deviceId = DeviceParams.getDeviceIdentifier(AppSystemUtils.getApplication());
        if (TextUtils.isEmpty(deviceId)) {
            return;
        }
        try {
            if (configs != null) {
                List<AdConfig> adConfigList = JSON.parseArray(configs, AdConfig.class);
                if (adConfigList != null) {
                    // The new map replaces the old one before it is filled, so an exception during
                    // the loop leaves only the entries added so far.
                    this.adConfigs = new HashMap<>();
                    for (AdConfig adConfig : adConfigList) {
                        // A rule is kept only when at least one of its groups passes
                        // ConfigChecker. Several valid groups just put the same entry again, and a
                        // later rule with the same placement replaces an earlier one.
                        String[] strings = adConfig.splitUserGroup();
                        for (String group : strings) {
                            if (ConfigChecker.isGroupValid(group)) {
                                adConfigs.put(adConfig.adPlacement, adConfig);
                            }
                        }
                    }
                }
            }
        } catch (Exception ex) {
        }
    }

    private void persistConfigs(String config) {
        try {
            mmkv.encode(storageKey, config);
        } catch (Exception ex) {
        }
    }

    /**
     * Empty input is ignored. The text is stored as given even if parsing keeps no rules, so the
     * next cold load sees the same input.
     */
    public void updateConfigs(final String config) {
        if (!TextUtils.isEmpty(config)) {
            parseAdConfigs(config);
            // Storage is written on a pool thread so the caller does not wait for it; the
            // in-memory map has already been updated by this point.
            ThreadPoolManager.getInstance().execute(() -> persistConfigs(config));
        }
    }

    /**
     * 如果当前时间符合此广告的新用户限制规则（注册天数内且启动次数未超），返回true。否则返回false
     */
    public boolean isLimited(String adPlacementId) {
        // 以下日志字符串仅被拼接，未被输出
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String startLog = adPlacementId + StringDecoder.decode(new byte[]{}, new byte[]{});
        // Every early return below yields false, so a placement with no loaded rule is never
        // limited.
        Map<String, AdConfig> adConfigs = getAdConfigs();
        if (adConfigs == null) {
            String reasonLog = adPlacementId + StringDecoder.decode(new byte[]{}, new byte[]{});
            String resultLog = adPlacementId + StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return false;
        }
        if (adConfigs.isEmpty()) {
            String reasonLog = adPlacementId + StringDecoder.decode(new byte[]{}, new byte[]{});
            String resultLog = adPlacementId + StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return false;
        }
        if (!adConfigs.containsKey(adPlacementId)) {
            String reasonLog = adPlacementId + StringDecoder.decode(new byte[]{}, new byte[]{});
            String resultLog = adPlacementId + StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return false;
        }
        AdConfig config = adConfigs.get(adPlacementId);
        if (config != null) {
            String foundLog = adPlacementId + StringDecoder.decode(new byte[]{}, new byte[]{});
            String dayAndTimes = config.dayAndTimes;
            try {
                // The rule needs two numeric parts, registration days first and launch limit
                // second. A null rule, a missing part or a non-number ends in the catch and
                // returns false.
                String[] strings = dayAndTimes.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                int registerDays = Integer.parseInt(strings[0]);
                int limitTimes = Integer.parseInt(strings[1]);
                String daysLog = adPlacementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + registerDays;
                String timesLog = adPlacementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + limitTimes;
                UserInfo userInfo = ComponentManager.Companion.getInstance().getUserService().getUserInfo();
                long currentTime = System.currentTimeMillis();
                // With no user info the registration time falls back to the current time, so the
                // span is measured from now to now.
                long registerTimes = DateUtils2.daysBetweenMillis(userInfo != null ? userInfo.getCtime() : currentTime, System.currentTimeMillis());
                String registerLog = adPlacementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + registerTimes
                        + StringDecoder.decode(new byte[]{}, new byte[]{});

                // Example: with limits of 3 days and 5 launches, a user registered 1 day ago with
                // 4 launches gets true, and with 6 launches gets false. At 3 days the check 3 < 3
                // fails and the result is false.
                if (registerTimes < registerDays) {
                    String withinDaysLog = adPlacementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + registerTimes;
                    // A launch limit of -1 means any launch count is within the limit.
                    if (limitTimes == -1) {
                        String limitLog = adPlacementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + limitTimes;
                        String resultLog = adPlacementId + StringDecoder.decode(new byte[]{}, new byte[]{});
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        return true;
                    }
                    long launchCount = AppPrefs.getLaunchCount();
                    String launchLog = adPlacementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + launchCount
                            + StringDecoder.decode(new byte[]{}, new byte[]{});
                    // The bound is inclusive, so a launch count equal to the limit still returns
                    // true.
                    if (launchCount <= limitTimes) {
                        String limitLog = adPlacementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + limitTimes;
                        String resultLog = adPlacementId + StringDecoder.decode(new byte[]{}, new byte[]{});
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        return true;
                    }
                    String limitLog = adPlacementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + registerTimes;
                    String resultLog = adPlacementId + StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    return false;
                }
                String outsideDaysLog = adPlacementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + registerTimes;
                String resultLog = adPlacementId + StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                return false;
            } catch (Exception ex) {
                String errorLog = adPlacementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + ex.toString();
                String resultLog = adPlacementId + StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                return false;
            }
        } else {
            String reasonLog = adPlacementId + StringDecoder.decode(new byte[]{}, new byte[]{});
            String resultLog = adPlacementId + StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return false;
        }
    }

    private AdConfigManager() {
        // Each manager reads and writes one named MMKV store obtained from MmkvCache.
        this.mmkv = MmkvCache.getInstance().getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * One rule as parsed by fastjson from the config array; the field names match the JSON keys.
     */
    public static class AdConfig {

        /**
         * 广告的位置标识符
         */
        @JSONField(name = "adPlacement")
        public String adPlacement;

        /**
         * 用户组配置，拆分后逐项校验
         */
        @JSONField(name = "userGroup")
        public String userGroup;

        /**
         * 注册天数与启动次数限制，次数为-1表示不限制次数。
         */
        @JSONField(name = "dayAndTimes")
        public String dayAndTimes;

        /**
         * A null group string gives an empty array, so the rule matches no group and is left out
         * of the map.
         */
        public String[] splitUserGroup() {
            if (this.userGroup != null) {
                return this.userGroup.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return new String[0];
        }
    }

    public static final class InstanceHolder {

        /**
         * Created when InstanceHolder is first loaded, which the JVM does once and thread-safely
         * on the first getInstance call.
         */
        private static final AdConfigManager instance = new AdConfigManager();

        private InstanceHolder() {
        }

        public static AdConfigManager getInstance() {
            return instance;
        }
    }
}
