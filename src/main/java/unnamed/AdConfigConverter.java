/*
 * Turns protobuf ad configuration responses into the SDK's own config objects. toPositionConfig
 * maps one ad-position response, with its rule lists, into a PositionConfigBean. toGlobalConfig
 * maps the global response into an AdConfig3 and hands each nested message or repeated field to a
 * private convert method. Every converter returns null for null input, so a missing sub-message
 * leaves the matching field null rather than empty. Empty strings, zero ids and empty lists are
 * mostly skipped, so the target keeps its own defaults. Each method also times itself and prints
 * the elapsed milliseconds only when they exceed a fixed threshold.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.data.pb.AdConfigProto;
import com.talratra.guang.adcore.ad.data.pb.GlobalConfigBeanPb;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AdConfigConverter {

    /**
     * Copies the five per-platform parallel numbers into PoolCounts by position rather than by
     * matching names: the first getter feeds lowPoolCount, the second basePoolCount, the third
     * fallbackPoolCount and the fourth highPoolCount, and the catch-all other-platform number
     * feeds midPoolCount.
     */
    private static AdConfig3.PoolCounts convertWaterfallParallel(GlobalConfigBeanPb.WaterfallParallel json) {

        // startTime and threshold drive the timing check repeated before each return; the elapsed
        // milliseconds since entry are printed only when they exceed threshold, and the returned
        // value never depends on it.
        long startTime = System.currentTimeMillis();
        long threshold = 1715329322502L;

        // A null message yields null, and callers assign that null straight into their own fields.
        if (json == null) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > threshold) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        AdConfig3.PoolCounts bean = new AdConfig3.PoolCounts();
        bean.lowPoolCount = json.getCsjParallelNum();
        bean.basePoolCount = json.getGdtParallelNum();
        bean.fallbackPoolCount = json.getBaiduParallelNum();
        bean.highPoolCount = json.getKsParallelNum();
        bean.midPoolCount = json.getElsePlatformParallelNum();

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > threshold) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return bean;
    }

    /**
     * Builds one PositionConfigItem from an ad rule. Strings are set only when non-empty and
     * adStyle only when non-zero, so those keep the item's defaults. The remaining numeric and
     * flag fields are always copied, zeros included.
     */
    private static PositionConfigBean.PositionConfigItem convertAdRuleConfig(AdConfigProto.AdConfigResp.AdRuleConfig json) {

        long startTime = System.currentTimeMillis();
        long threshold = 1715329322502L;

        if (json == null) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > threshold) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        PositionConfigBean.PositionConfigItem bean = new PositionConfigBean.PositionConfigItem();
        if (!TextUtils.isEmpty(json.getAdId())) {
            bean.setAdId(json.getAdId());
        }
        if (!TextUtils.isEmpty(json.getAdName())) {
            bean.setAdName(json.getAdName());
        }
        if (!TextUtils.isEmpty(json.getAdPlatform())) {
            bean.setAdPlatform(json.getAdPlatform());
        }
        if (json.getAdStyle() != 0) {
            bean.setAdStyle(json.getAdStyle());
        }
        bean.setAdType(json.getAdType());
        if (!TextUtils.isEmpty(json.getAdTypeName())) {
            bean.setAdTypeName(json.getAdTypeName());

        }
        bean.setOpenShare(json.getOpenShare());
        // The item's names differ from the response's here: outSort feeds priorityS, inSort feeds
        // weightL, and ecpm becomes thirdEcpm.
        bean.setPriorityS(json.getOutSort());
        bean.setProperty(json.getProperty());
        // The cast narrows revealEcpm to int, so a value outside int range or with a fraction is
        // not kept unchanged.
        bean.setRevealEcpm((int) json.getRevealEcpm());
        bean.setShakeStatus(json.getShakeStatus());
        bean.setThirdEcpm(json.getEcpm());
        bean.setUseIcon(json.getUseIcon());
        bean.setWeightL(json.getInSort());

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > threshold) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return bean;
    }

    /**
     * Converts one ad-position response into a PositionConfigBean, or returns null for a null
     * response. Rule lists and limit lists are set only when non-empty, so an empty repeated field
     * leaves the bean's field at its default rather than making it an empty list.
     */
    public static PositionConfigBean toPositionConfig(AdConfigProto.AdConfigResp adConfigJson) {

        long startTime = System.currentTimeMillis();
        long threshold = 1715329322502L;

        if (adConfigJson == null) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > threshold) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        PositionConfigBean bean = new PositionConfigBean();
        if (adConfigJson.getConfigsList() != null && adConfigJson.getConfigsList().size() > 0) {
            ArrayList<PositionConfigBean.PositionConfigItem> list = new ArrayList<>();
            // Each rule goes through convertAdRuleConfig in response order; a null entry would be
            // added as null, so list positions stay aligned with the response.
            for (AdConfigProto.AdConfigResp.AdRuleConfig entity : adConfigJson.getConfigsList()) {
                PositionConfigBean.PositionConfigItem value = convertAdRuleConfig(entity);
                list.add(value);
            }
            bean.setAdConfig(list);
        }
        bean.setAdPositionType(adConfigJson.getAdPositionType());
        if (!TextUtils.isEmpty(adConfigJson.getAdPositionTypeName())) {
            bean.setAdPositionTypeName(adConfigJson.getAdPositionTypeName());
        }
        if (!TextUtils.isEmpty(adConfigJson.getAdPosName())) {
            bean.setAdPosName(adConfigJson.getAdPosName());
        }
        // crowdId is written twice, here as audienceId and again below as crowdId, so both bean
        // fields carry the same value.
        if (!TextUtils.isEmpty(adConfigJson.getCrowdId())) {
            bean.setAudienceId(adConfigJson.getCrowdId());
        }

        // Bidding rules are converted the same way but go into a separate list, kept apart from
        // the configs list above.
        if (adConfigJson.getBidConfigsList() != null && adConfigJson.getBidConfigsList().size() > 0) {
            ArrayList<PositionConfigBean.PositionConfigItem> list = new ArrayList<>();
            for (AdConfigProto.AdConfigResp.AdRuleConfig entity : adConfigJson.getBidConfigsList()) {
                PositionConfigBean.PositionConfigItem value = convertAdRuleConfig(entity);
                list.add(value);
            }
            bean.setBidConfigs(list);
        }
        bean.setCacheEmptyAutoPush(adConfigJson.getCacheAfterShow());
        bean.setCacheNotEmptyAutoBidding(adConfigJson.getPriceRatioStatus());
        if (!TextUtils.isEmpty(adConfigJson.getCpAdPosId())) {
            bean.setCpAdPosId(adConfigJson.getCpAdPosId());
        }
        if (!TextUtils.isEmpty(adConfigJson.getCrowdId())) {
            bean.setCrowdId(adConfigJson.getCrowdId());
        }
        bean.setEnableCache(adConfigJson.getSupportCacheStatus());
        bean.setEnableCacheHighEcpmAdPool(adConfigJson.getHighStatus());
        // The cast narrows intervalTime to int before it is stored.
        bean.setIntervalTime((int) adConfigJson.getIntervalTime());

        if (adConfigJson.getLimitAdIdList() != null && adConfigJson.getLimitAdIdList().size() > 0) {
            // The limit lists are copied into new ArrayLists, so later changes to the bean's lists
            // do not touch the response.
            bean.setLimitAdId(new ArrayList<>(adConfigJson.getLimitAdIdList()));
        }
        /**
         * 限制展示平台
         */
        if (adConfigJson.getLimitPlatformList() != null && adConfigJson.getLimitPlatformList().size() > 0) {
            bean.setLimitPlatform(new ArrayList<>(adConfigJson.getLimitPlatformList()));
        }

        if (!TextUtils.isEmpty(adConfigJson.getLimitStg())) {
            bean.setLimitStg(adConfigJson.getLimitStg());
        }
        // moduleId is numeric in the response but stored as a String, and 0 means absent: 0 leaves
        // the bean field unset, while 42 becomes "42".
        if (adConfigJson.getModuleId() != 0) {
            bean.setModuleId(String.valueOf(adConfigJson.getModuleId()));
        }
        if (!TextUtils.isEmpty(adConfigJson.getModuleName())) {
            bean.setModuleName(adConfigJson.getModuleName());
        }
        bean.setMuted(adConfigJson.getMuted());

        if (!TextUtils.isEmpty(adConfigJson.getStgId())) {
            bean.setStgId(adConfigJson.getStgId());
        }
        if (!TextUtils.isEmpty(adConfigJson.getStgName())) {
            bean.setStgName(adConfigJson.getStgName());
        }
        bean.setUsePreStg(adConfigJson.getUsePreStg());
        if (!TextUtils.isEmpty(adConfigJson.getVrAdPosId())) {
            bean.setVAdPosId(adConfigJson.getVrAdPosId());
        }
        if (!TextUtils.isEmpty(adConfigJson.getVrAdPosName())) {
            bean.setVadPosName(adConfigJson.getVrAdPosName());
        }
        bean.setAlgStrategy(adConfigJson.getAlgStrategy());
        // predictEcpmMap is copied into a new HashMap only when it has entries; the count check,
        // not the null check, is what skips an empty map.
        if (adConfigJson.getPredictEcpmMapMap() != null && adConfigJson.getPredictEcpmMapCount() > 0) {
            bean.setPredictEcpmMap(new HashMap<>(adConfigJson.getPredictEcpmMapMap()));
        }
        bean.setPredictId(adConfigJson.getPredictId());
        // fillAdTargetNum is clamped to at least 1: a response value of 0 or -2 becomes 1, while 3
        // stays 3.
        bean.setFillAdTargetNum(Math.max(1, adConfigJson.getFillAdTargetNum()));
        // bidShowTargetEcpm is narrowed to int by the cast and stored as bidEcpmLimit.
        bean.setBidEcpmLimit((int) adConfigJson.getBidShowTargetEcpm());
        bean.setAutoStrategyType(adConfigJson.getStrategyAudienceType());
        bean.setAutoStrategyId(adConfigJson.getAutoStrategyId());
        bean.setIp(adConfigJson.getIp());
        bean.setBidStrategyType(adConfigJson.getRealTimeBidType());

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > threshold) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return bean;
    }

    /**
     * Maps each impression limit to its position type plus its nested platform limits, which
     * convertPlatformLimits converts. A null list gives null and an empty list gives an empty
     * list.
     */
    private static List<AdConfig3.ImpressionLimit> convertImpressionLimits(List<GlobalConfigBeanPb.ImpressionLimitVO> json) {

        long startTime = System.currentTimeMillis();
        long threshold = 1715329322502L;

        if (json == null) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > threshold) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        List<AdConfig3.ImpressionLimit> bean = new ArrayList<>();
        for (GlobalConfigBeanPb.ImpressionLimitVO entity : json) {
            AdConfig3.ImpressionLimit value = new AdConfig3.ImpressionLimit();
            value.adPositionType = entity.getAdPositionType();
            value.platformLimits = convertPlatformLimits(entity.getPlatformLimitsList());
            bean.add(value);
        }

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > threshold) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return bean;
    }

    /**
     * Wraps the single riskEcpm value; the result is null only when the sub-message is null.
     */
    private static AdConfig3.RiskEcpmConfig convertRiskShow(GlobalConfigBeanPb.RiskShowVo json) {

        long startTime = System.currentTimeMillis();
        long threshold = 1715329322502L;

        if (json == null) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > threshold) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        AdConfig3.RiskEcpmConfig bean = new AdConfig3.RiskEcpmConfig();
        bean.riskEcpm = json.getRiskEcpm();

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > threshold) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return bean;
    }

    /**
     * Builds the global AdConfig3 from the response field by field and fills nested parts through
     * the private converters. A NumberFormatException from convertPositionAdTypeConfigs propagates
     * out wrapped in a RuntimeException, so one unparsable ad type fails the whole conversion.
     */
    public static AdConfig3 toGlobalConfig(GlobalConfigBeanPb.Resp json) {

        long startTime = System.currentTimeMillis();
        long threshold = 1715329322502L;

        if (json == null) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > threshold) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        AdConfig3 data = new AdConfig3();
        data.appSourceConfig = json.getAppSourceConfig();
        data.userMustang = json.getUserMustang();
        data.projectId = json.getProjectId();
        // Both prices are stored as their decimal String forms via String.valueOf.
        data.wiPrice = String.valueOf(json.getWiPrice());
        data.faPrice = String.valueOf(json.getFaPrice());
        data.uploadRate = json.getUploadRate();
        // These repeated fields are assigned as the getters return them, without the ArrayList
        // copies used elsewhere in this class, so the config shares those list objects with the
        // response.
        data.uploadMissPosition = json.getUploadMissPositionList();
        data.closePositionList = json.getClosePositionListList();
        data.filterEventList = json.getFilterEventListList();
        data.bidCacheTime = json.getBidCacheTime();
        data.positionAdTypeConfigs = convertPositionAdTypeConfigs(json.getPositionAdTypeConfigsList());
        data.impressionLimits = convertImpressionLimits(json.getImpressionLimitsList());
        data.adReqFreqConfig = convertAdReqFreqConfig(json.getAdReqFreqConfigDto());
        // The base and high pool lists go through the same converter, convertPoolConfigs.
        data.basePoolConfigList = convertPoolConfigs(json.getBasePoolConfigListList());
        data.highPoolConfigList = convertPoolConfigs(json.getHighPoolConfigListList());
        data.ip = json.getIp();
        data.ksMediaId = json.getKsMediaId();
        data.riskShowEcpm = convertRiskShow(json.getRiskShowEcpm());
        // waterfallDropNum is stored as poolSize, and the parallel numbers become poolCounts.
        data.poolSize = json.getWaterfallDropNum();
        data.poolCounts = convertWaterfallParallel(json.getWaterfallParallelNum());
        data.bidCacheLimit = json.getBidCacheLimit();
        data.presetStrategyTimeout = json.getPresetStrategyTimeout();
        data.poolSize = json.getWaterfallDropNum();
        data.poolCounts = convertWaterfallParallel(json.getWaterfallParallelNum());

        // In debug builds only, a task handed to TaskExecutor serializes the config with fastjson
        // and logs it through Logger2.debugSplit. The task holds the same data object, so it
        // serializes whatever that object contains when the task runs.
        if (SdkCore.isDebugBuild()) {
            TaskExecutor.execute(() -> {
                long lambdaStartTime = System.currentTimeMillis();
                Logger2.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(data));

                long lambdaElapsedTime = System.currentTimeMillis() - lambdaStartTime;
                if (lambdaElapsedTime > threshold) {
                    System.out.println(lambdaElapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
        }

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > threshold) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return data;
    }


    /**
     * Copies the request-frequency settings. fillAudience is always copied into a new list, while
     * unusedSharePoolPositionList is set only when the response has entries and otherwise keeps
     * its default. High-price recycle fields go through convertHighPriceFields.
     */
    private static AdConfig3.ReqFreqConfig convertAdReqFreqConfig(GlobalConfigBeanPb.AdReqFreqConfigDto json) {

        long startTime = System.currentTimeMillis();
        long threshold = 1715329322502L;

        if (json == null) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > threshold) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        AdConfig3.ReqFreqConfig bean = new AdConfig3.ReqFreqConfig();
        bean.fillSkipRate = json.getFillSkipRate();
        bean.fillAudience = new ArrayList<>(json.getFillAudienceList());
        bean.freqTime = json.getFreqTime();
        bean.freqAdIdCeil = json.getFreqAdIdCeil();
        bean.shareEcpm = json.getShareEcpm();
        bean.shareStatus = json.getShareStatus();
        bean.mergeStatus = json.getMergeStatus();
        bean.firstUnshowRecycleStatus = json.getFirstUnshowRecycleStatus();
        bean.highPriceUnShowRecycleFields = convertHighPriceFields(json.getHighPriceUnShowRecycleFieldsList());
        bean.highPriceCacheTime = json.getHighPriceCacheTime();
        bean.highPriceBackendNotify = json.getHighPriceBackendNotify();
        bean.highPriceUnshowRecycleStatus = json.getHighPriceUnshowRecycleStatus();
        bean.bidCacheStatus = json.getBidCacheStatus();
        if (json.getUnusedSharePoolPositionListCount() > 0)
            bean.unusedSharePoolPositionList = new ArrayList<>(json.getUnusedSharePoolPositionListList());
        bean.clientBid = json.getClientBid();

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > threshold) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return bean;
    }

    /**
     * Builds one PositionAdType per entry, starting from createDefault. expireTime and overTime
     * keep their default values unless the response gives a positive number; 0 or a negative value
     * is ignored.
     */
    private static List<AdConfig3.PositionAdType> convertPositionAdTypeConfigs(List<GlobalConfigBeanPb.PositionAdTypeConfig> json) {

        long startTime = System.currentTimeMillis();
        long threshold = 1715329322502L;

        if (json == null) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > threshold) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        List<AdConfig3.PositionAdType> bean = new ArrayList<>();
        for (GlobalConfigBeanPb.PositionAdTypeConfig entity : json) {
            AdConfig3.PositionAdType value = ((AdConfig3.PositionAdType) null).createDefault();
            try {
                // adType arrives as a string and must parse as a decimal int: "5" gives 5, while
                // "" or "5a" throws. The exception is wrapped and rethrown after the timing check,
                // which ends the whole conversion.
                value.adType = Integer.parseInt(entity.getAdType());
            } catch (NumberFormatException e) {
                RuntimeException re = new RuntimeException(e);

                long lambdaElapsedTime = System.currentTimeMillis() - startTime;
                if (lambdaElapsedTime > threshold) {
                    System.out.println(lambdaElapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw re;
            }
            if (entity.getExpireTime() > 0)
                value.expireTime = entity.getExpireTime();
            if (entity.getOverTime() > 0)
                value.overTime = entity.getOverTime();
            bean.add(value);
        }

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > threshold) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return bean;
    }

    /**
     * Maps each high-price recycle field, in input order, to a PositionEcpmConfig holding its ecpm
     * and position type.
     */
    private static List<AdConfig3.PositionEcpmConfig> convertHighPriceFields(List<GlobalConfigBeanPb.HighPriceUnShowRecycleField> json) {

        long startTime = System.currentTimeMillis();
        long threshold = 1715329322502L;

        if (json == null) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > threshold) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        List<AdConfig3.PositionEcpmConfig> bean = new ArrayList<>();
        for (GlobalConfigBeanPb.HighPriceUnShowRecycleField entity : json) {
            AdConfig3.PositionEcpmConfig value = new AdConfig3.PositionEcpmConfig();
            value.ecpm = entity.getEcpm();
            value.positionType = entity.getPositionType();
            bean.add(value);
        }

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > threshold) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return bean;
    }

    /**
     * Maps each platform limit in input order, copying the limited platform, its time and its
     * bidding flag.
     */
    private static List<AdConfig3.PlatformLimit> convertPlatformLimits(List<GlobalConfigBeanPb.PlatformLimitVO> json) {

        long startTime = System.currentTimeMillis();
        long threshold = 1715329322502L;

        if (json == null) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > threshold) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        List<AdConfig3.PlatformLimit> bean = new ArrayList<>();
        for (GlobalConfigBeanPb.PlatformLimitVO entity : json) {
            AdConfig3.PlatformLimit value = new AdConfig3.PlatformLimit();
            value.limitedBidding = entity.getLimitedBidding();
            value.limitedPlatform = entity.getLimitedPlatform();
            value.limitedTime = entity.getLimitedTime();
            bean.add(value);
        }

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > threshold) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return bean;
    }

    /**
     * Serves both the base and the high pool lists in toGlobalConfig. Each pool keeps its ad type,
     * its id and the position id list exactly as the getter returns it.
     */
    private static List<AdConfig3.BasePoolConfig> convertPoolConfigs(List<GlobalConfigBeanPb.PoolConfig> json) {

        long startTime = System.currentTimeMillis();
        long threshold = 1715329322502L;

        if (json == null) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > threshold) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        List<AdConfig3.BasePoolConfig> bean = new ArrayList<>();
        for (GlobalConfigBeanPb.PoolConfig entity : json) {
            AdConfig3.BasePoolConfig value = new AdConfig3.BasePoolConfig();
            value.adType = entity.getAdType();
            value.poolId = entity.getPoolId();
            value.positionIds = entity.getPositionIdList();
            bean.add(value);
        }

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > threshold) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return bean;
    }
}
