/*
 * Holds the ad SDK configuration that fastjson fills from JSON: each @JSONField maps a JSON key to
 * a public field, and fields without the annotation bind by their own name. The nested static
 * classes describe nested objects and list items: pool lists, frequency settings, impression
 * limits and per-position ad types. Primitive fields fall back to 0 or false when their key is
 * absent, while boxed ones such as uploadRate stay null. PositionLimit differs from the rest: two
 * of its fields hold JSON text that its getters parse on first use and then cache.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 广告配置信息
 */
public class AdConfig3 {
    public static final int STATUS_OFF = 0;

    public static final int STATUS_ON = 1;

    /**
     * Kept as an unparsed string; nothing in this class parses it.
     */
    @JSONField(name = "appSourceConfig")
    public String appSourceConfig;

    /**
     * Shares the BasePoolConfig item type with highPoolConfigList, so a change to that class
     * affects both pools.
     */
    @JSONField(name = "basePoolConfigList")
    public List<BasePoolConfig> basePoolConfigList;

    @JSONField(name = "bidCacheLimit")
    public int bidCacheLimit;

    @JSONField(name = "bidCacheTime")
    public int bidCacheTime;

    public int bidLimit;

    @JSONField(name = "positionAdTypeConfigs")
    public List<PositionAdType> positionAdTypeConfigs;

    @JSONField(name = "closePositionList")
    public List<String> closePositionList;

    @JSONField(name = "ip")
    public String ip;

    @JSONField(name = "faPrice")
    public String faPrice;

    @JSONField(name = "filterEventList")
    public List<String> filterEventList;

    @JSONField(name = "highPoolConfigList")
    public List<BasePoolConfig> highPoolConfigList;

    /**
     * The JSON key is adReqFreqConfigDto, not the field name, so the annotation must keep that key
     * if the field is renamed.
     */
    @JSONField(name = "adReqFreqConfigDto")
    public ReqFreqConfig adReqFreqConfig;

    public String configLabel;

    public String configExtra;

    public int presetStrategyTimeout;

    @JSONField(name = "impressionLimits")
    public List<ImpressionLimit> impressionLimits;

    @JSONField(name = "ksMediaId")
    public String ksMediaId;

    @JSONField(name = "projectId")
    public String projectId;

    public PoolCounts poolCounts;

    public int poolSize;

    @JSONField(name = "riskShowEcpm")
    public RiskEcpmConfig riskShowEcpm;

    /**
     * Boxed so that a missing key leaves null and can be told apart from an explicit 0, unlike the
     * primitive uploadMarkStatus below.
     */
    @JSONField(name = "uploadRate")
    public Integer uploadRate;

    @JSONField(name = "uploadMarkStatus")
    public int uploadMarkStatus;

    /**
     * Read from the key isUserMustang; it stays false when the key is absent.
     */
    @JSONField(name = "isUserMustang")
    public boolean userMustang;

    @JSONField(name = "uploadMissPosition")
    public List<String> uploadMissPosition;

    @JSONField(name = "wiPrice")
    public String wiPrice;

    /**
     * Groups the per-platform limits that apply to one ad position type, which is given as a
     * string.
     */
    public static final class ImpressionLimit {
        @JSONField(name = "adPositionType")
        public String adPositionType;

        @JSONField(name = "platformLimits")
        public List<PlatformLimit> platformLimits;
    }

    /**
     * One platform's entry in an ImpressionLimit; limitedTime is an int and reads as 0 when the
     * key is missing.
     */
    public static final class PlatformLimit {
        @JSONField(name = "limitedBidding")
        public boolean limitedBidding;

        @JSONField(name = "limitedPlatform")
        public String limitedPlatform;

        @JSONField(name = "limitedTime")
        public int limitedTime;
    }

    /**
     * Request-frequency and cache settings; thresholdValue and shareEcpm are Double and stay null
     * when absent, while the int status fields default to 0.
     */
    public static class ReqFreqConfig {
        public boolean freqFlag;

        public Double thresholdValue;

        @JSONField(name = "bidCacheStatus")
        public boolean bidCacheStatus;

        @JSONField(name = "clientBid")
        public boolean clientBid;

        /**
         * Declared as the concrete ArrayList type, so fastjson builds an ArrayList for this key.
         */
        @JSONField(name = "fillAudience")
        public ArrayList<String> fillAudience;

        @JSONField(name = "fillSkipRate")
        public int fillSkipRate;

        @JSONField(name = "freqAdIdCeil")
        public int freqAdIdCeil;

        @JSONField(name = "freqTime")
        public int freqTime;

        @JSONField(name = "mergeStatus")
        public boolean mergeStatus;

        @JSONField(name = "shareEcpm")
        public Double shareEcpm;

        @JSONField(name = "shareStatus")
        public boolean shareStatus;

        @JSONField(name = "unusedSharePoolPositionList")
        public List<String> unusedSharePoolPositionList;

        /**
         * Each item pairs an ecpm value with a position type.
         */
        @JSONField(name = "highPriceUnShowRecycleFields")
        public List<PositionEcpmConfig> highPriceUnShowRecycleFields;

        @JSONField(name = "firstUnshowRecycleStatus")
        public int firstUnshowRecycleStatus;

        @JSONField(name = "highPriceBackendNotify")
        public int highPriceBackendNotify;

        @JSONField(name = "highPriceCacheTime")
        public int highPriceCacheTime;

        @JSONField(name = "highPriceUnshowRecycleStatus")
        public int highPriceUnshowRecycleStatus;
    }

    public static class PositionEcpmConfig {
        @JSONField(name = "ecpm")
        public Double ecpm;

        @JSONField(name = "positionType")
        public int positionType;
    }

    /**
     * The JSON key positionId holds a list, bound to the plural field positionIds.
     */
    public static class BasePoolConfig {
        @JSONField(name = "positionId")
        public List<String> positionIds;

        @JSONField(name = "poolId")
        public String poolId;

        @JSONField(name = "adType")
        public int adType;
    }

    /**
     * No annotations here, so each count binds by its field name, such as midPoolCount.
     */
    public static class PoolCounts {
        public int basePoolCount;

        public int fallbackPoolCount;

        public int highPoolCount;

        public int lowPoolCount;

        public int midPoolCount;
    }

    /**
     * id is deprecated but is still bound from the id key; adType, expireTime and overTime default
     * to 0 when they are absent.
     */
    public static class PositionAdType {
        @Deprecated
        @JSONField(name = "id")
        public int id;

        @JSONField(name = "adType")
        public int adType;

        @JSONField(name = "expireTime")
        public int expireTime;

        @JSONField(name = "overTime")
        public int overTime;

        public static PositionAdType createDefault() {
            long timeMillis = System.currentTimeMillis();
            // Every call returns a new instance, so callers may change it freely; only expireTime
            // (30) and overTime (5000) are set, and id and adType stay 0.
            PositionAdType adConfig = new PositionAdType();
            adConfig.expireTime = 30;
            adConfig.overTime = 5000;
            long timeMillis2 = System.currentTimeMillis() - timeMillis;
            if (timeMillis2 > 1715329322686L) {
                System.out.println(timeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adConfig;
        }
    }

    /**
     * platformLimit and positionTypeLimit hold JSON text, not objects; the getters below parse
     * that text into the private fields on the first call and reuse the result afterwards.
     */
    @Deprecated
    public static class PositionLimit {
        @JSONField(name = "platformLimit")
        public String platformLimit;
        @JSONField(name = "positionTypeLimit")
        public String positionTypeLimit;
        @JSONField(name = "positionTypeLimitStatus")
        public int positionTypeLimitStatus;
        /**
         * Null until getPositionLimitMap first parses a non-null positionTypeLimit.
         */
        private Map<Integer, Integer> positionLimitMap;
        private SdkLimit frequencyLimit;

        /**
         * 懒解析positionTypeLimit为Map，未配置时返回null
         */
        public Map<Integer, Integer> getPositionLimitMap() {
            long currentTimeMillis = System.currentTimeMillis();
            String limit = this.positionTypeLimit;
            // With no text configured, the getter returns null and leaves the cache untouched, so
            // a later assignment is still parsed.
            if (limit == null) {
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1715329322685L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }
            // Once the map is cached, it is returned even if positionTypeLimit is reassigned, so
            // the string must be set before the first call.
            if (this.positionLimitMap == null) {
                // The anonymous TypeReference keeps the generic type, so keys and values come back
                // as Integer; for example {"1":3} gives a map from 1 to 3.
                this.positionLimitMap = (Map) JSON.parseObject(limit, new TypeReference<Map<Integer, Integer>>() {
                }.getType());
            }
            Map<Integer, Integer> map = this.positionLimitMap;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715329322685L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return map;
        }

        /**
         * 懒解析platformLimit为SdkLimit，未配置时返回null
         */
        public SdkLimit getFrequencyLimit() {
            long currentTimeMillis = System.currentTimeMillis();
            String limit = this.platformLimit;
            // Follows the same rules as getPositionLimitMap: null text returns null, and the first
            // parse is cached for good.
            if (limit == null) {
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1715329322685L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }
            if (this.frequencyLimit == null) {
                // Keys missing from the text leave the matching SdkLimit field at 0.
                this.frequencyLimit = JSON.parseObject(limit, SdkLimit.class);
            }
            SdkLimit sdkLimit = this.frequencyLimit;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715329322685L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return sdkLimit;
        }

        public boolean isPositionLimited() {
            long currentTimeMillis = System.currentTimeMillis();
            // Any nonzero status counts as limited; for example, 2 gives true.
            boolean z = this.positionTypeLimitStatus != 0;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715329322685L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return z;
        }

        /**
         * Per-platform integer caps plus a total, filled from the platformLimit JSON text.
         */
        public static class SdkLimit {
            @JSONField(name = "bdLimit")
            public int bdLimit;

            @JSONField(name = "csjLimit")
            public int csjLimit;

            @JSONField(name = "gdtLimit")
            public int gdtLimit;

            @JSONField(name = "ksLimit")
            public int ksLimit;

            @JSONField(name = "totalLimit")
            public int totalLimit;
        }
    }

    /**
     * Wraps one primitive double, so a missing riskEcpm key reads as 0.0.
     */
    public static class RiskEcpmConfig {
        @JSONField(name = "riskEcpm")
        public double riskEcpm;
    }

    /** The config's status: STATUS_ON or STATUS_OFF. */
    @JSONField(name = "status")
    public int status;
}
