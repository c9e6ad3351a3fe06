/*
 * Builds and caches the single ad SDK configuration for the app. The singleton comes from Holder.
 * On its first call, getSdkConfig assembles an AdConfig4 from the launch options, static keys,
 * device and channel checks, and the log category list made by buildLogConfigs. Every later call
 * returns that same object and ignores its argument.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.MetaDataUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.syhsdk.R;
import com.talratra.guang.base.log.LogConfigE;

import java.util.ArrayList;
import java.util.List;

/**
 * SDK配置提供类
 */

public class AdSdkConfigProvider {

    /**
     * Copies the Holder's instance, so both getInstance methods hand out the same object.
     */
    private static final AdSdkConfigProvider instance = Holder.getInstance();
    private AdConfig4 sdkConfig;

    /**
     * 获取单例实例
     *
     * @return 单例实例
     */
    public static AdSdkConfigProvider getInstance() {
        return instance;
    }

    /**
     * 将日志选项转换为LogConfigE数组
     * @param logOptions 日志选项
     * @return LogConfigE数组
     */
    private LogConfigE[] buildLogConfigs(OptionSet logOptions) {
        // With no option set, only AD_LOAD and AD_SOURCE are logged.
        if (logOptions == null) {
            return new LogConfigE[]{
                    LogConfigE.AD_LOAD,
                    LogConfigE.AD_SOURCE
            };
        }
        // Each enabled option adds one category, in the order checked below, and with none enabled
        // the array is empty. For example, only the first and fifth options set gives [USER_TAG,
        // AD_LOAD].
        List<LogConfigE> logConfigList = new ArrayList<>();
        if (logOptions.isFirstOption()) {
            logConfigList.add(LogConfigE.USER_TAG);
        }
        if (logOptions.isSecondOption()) {
            logConfigList.add(LogConfigE.AD_STAT_UPLOAD_TAG);
        }
        if (logOptions.isThirdOption()) {
            logConfigList.add(LogConfigE.AD_STATIST_LOG);
        }
        if (logOptions.isFourthOption()) {
            logConfigList.add(LogConfigE.RECORD_AD_SHOW_COUNT);
        }
        if (logOptions.isFifthOption()) {
            logConfigList.add(LogConfigE.AD_LOAD);
        }
        if (logOptions.isSixthOption()) {
            logConfigList.add(LogConfigE.HIGH_ECPM);
        }
        if (logOptions.isSeventhOption()) {
            logConfigList.add(LogConfigE.NET_REQUEST);
        }
        if (logOptions.isEighthOption()) {
            logConfigList.add(LogConfigE.INNER_SENSORS_DATA);
        }
        if (logOptions.isNinthOption()) {
            logConfigList.add(LogConfigE.WIND_CONTROL);
        }
        if (logOptions.isTenthOption()) {
            logConfigList.add(LogConfigE.BEHAVIOR);
        }
        if (logOptions.isEleventhOption()) {
            logConfigList.add(LogConfigE.AD_SOURCE);
        }
        if (logOptions.isTwelfthOption()) {
            logConfigList.add(LogConfigE.PUSH);
        }
        if (logOptions.isThirteenthOption()) {
            logConfigList.add(LogConfigE.AD_LOADER_INTERCEPT);
        }
        return logConfigList.toArray(new LogConfigE[0]);
    }

    /**
     * 获取Sdk配置
     *
     * @return Sdk配置
     */
    public AdConfig4 getSdkConfig(@NonNull LaunchOptions op) {
        // Built once: the options passed on the first call decide the result, and later arguments
        // have no effect.
        if (sdkConfig == null) {
            AdConfig4.AdConfigBuilder adConifgbuilder;
            // Mode is 0 for flavor two, else 2 for flavor three, else 1. The ad count is 1 unless
            // the channel is blocked, and retries are fixed at 0. The sign key is given as a
            // lambda, so the component provider is asked each time the SDK invokes it, not while
            // building.
            adConifgbuilder = AdConfig4.newBuilder()
                .setAdEnabled(op.adEnabled)
                // 按构建类型选择环境模式
                .setMode(DeviceParams.isFlavorTwo() ? 0 : DeviceParams.isFlavorThree() ? 2 : 1)
                .setSdkTag(PlayerKeys.sdkTag)
                .setAppKeyValue(PlayerKeys.decodeKeyDefault)
                .setPlacementName(PlayerKeys.defaultValue)
                .setAppId(PlayerKeys.defaultValue)
                .setBannerCode(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .setSlotId(PlayerKeys.placementKey)
                .setAdapterName(ChannelResolver.getChannel(AppSystemUtils.getApplication()))
                .setUserId(PlayerKeys.userId)
                .setPageSize(PlayerKeys.pageSize)
                .setPageNum(PlayerKeys.pageNum)
                .setAppName(AppSystemUtils.getApplication().getResources().getString(R.string.app_name))
                .setSignKey(() -> ComponentManager.Companion.getInstance().getSignKeyProvider().getSignKey())
                .setUserAgent(PlayerKeys.userAgent)
                .setCategory(PlayerKeys.category)
                .setChannel(PlayerKeys.channel)
                .setSourceName(PlayerKeys.sourceName)
                .setConfigUrl(PlayerKeys.configUrl)
                .setAuthKey(PlayerKeys.authKey)
                .setPosition(PlayerKeys.position)
                .setAppKey(PlayerKeys.appKey)
                .setAppMetaData(MetaDataUtils.getMetaDataInApp(StringDecoder.decode(new byte[]{}, new byte[]{})))
                .setScene(PlayerKeys.scene)
                .setToken(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .setSkipWifi(op.skipWifi)
                .setMinEnabled(DebugFlags.isEnabled())
                .setChannelEnabled(true)
                .setInstallCheckEnabled(true)
                .setAdClass(AnalyticsReporter.class)
                .setTargetEnabled(ChannelUtils2.isChannelAllowed())
                .setAdCount(ChannelUtils2.isNotBlocked() ? 1 : 0)
                .setRetryCount(0)
                .setTestIds(ChannelUtils2.getDefaultNames())
                .setPrecheck(new PrecheckTask())
                .setLazyLoad(op.lazyLoad)
                .setMediaId(DeviceEnvironmentChecker.resolveBrandLabel(AppSystemUtils.getApplication()))
                .setExtraLabel(DeviceEnvironmentChecker.resolveBuildVariant())
                .setLogConfigs(buildLogConfigs(op.logOptions));

            // Any Throwable from this setter is swallowed, so the config is still built without
            // the value.
            try {
                adConifgbuilder.meteorAppId(PlayerKeys.meteorAppId);
            } catch (Throwable ignored) {

            }

            sdkConfig = adConifgbuilder.build();
        }
        return sdkConfig;
    }

    private AdSdkConfigProvider() {
    }

    /**
     * Holds the one instance, created when Holder is first used, which here happens while the
     * outer class initializes its static field.
     */
    public static class Holder {
        private static final AdSdkConfigProvider instance = new AdSdkConfigProvider();

        private Holder() {
        }

        public static AdSdkConfigProvider getInstance() {
            return instance;
        }
    }
}
