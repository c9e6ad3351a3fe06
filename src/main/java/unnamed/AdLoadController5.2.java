package unnamed;

import android.content.Context;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdLoadController5 {

    private static final int FLAG_1024 = 1024;
    private static final int STATE_LOADING = 2;
    private static final int BUFFER_SIZE_SMALL = 512;
    @Deprecated
    public static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    private final String positionId;
    
    private final String cacheKey;
    
    public static long DEFAULT_TIMEOUT_MILLIS = 5000L;

    /**
     * 设置是否正在加载效验
     *
     * @param loading 是否正在加载
     */
    public static boolean setLoading(final AdLoadController5 adLoadCoordinator, boolean loading) {
        long currentTime = System.currentTimeMillis();
        adLoadCoordinator.isLoading = loading;
        long elapsedTime = System.currentTimeMillis() - currentTime;
        if (elapsedTime > 1715329322716L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loading;
    }

    private TextHolder adSlotConfig;

    private AdViewState adInfo;
    
    private CompositeAdListener compositeAdListener;
    
    private AdWaterfall2 callCotroller;

    private Context context;
    
    private boolean isLoading;
    
    private long lastUpdateTime;
    
    private int retryCount;
    
    private boolean bannerIsLoading;
    
    private final Map<String, StatusRecord> mHighPriceCacheAdLoaderRecords = new ConcurrentHashMap<>();
    
    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmConfig;
    
    private AdLoader mAdLoader;

    /** 最后使用的广告KEY */
    public String mAdKey;
    
    private boolean mAutoShow = false;
    
    private long mStartTime;

    private String mLogTag;
    
    private final AtomicBoolean mCanceled;

    private final PositionLoader mReportLoader;

    private String sourceTag;

    private LoaderExtension loaderExtension;

    public static void callApplyPositionConfig(AdLoadController5 controller, String adUnitId,
        PositionConfigBean positionConfig) {
        long currentTimeMillis = System.currentTimeMillis();
        controller.applyPositionConfig(adUnitId, positionConfig);
        long elapsedTime = System.currentTimeMillis() - currentTimeMillis;
        if (elapsedTime > 1715329322716L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 根据广告位配置和加载器构建页面记录并启动加载
     */
    private void attachLoaderInfo(PositionConfigBean config, AdLoader adLoader) {
        long currentTime = System.currentTimeMillis();
        PageRecord pageRecord = new PageRecord();
        pageRecord.setProfile(this);
        pageRecord.setName(this.positionId);
        pageRecord.setThumbnail(compositeAdListener);
        pageRecord.setAppContext(context);
        pageRecord.setSettings(adInfo);
        pageRecord.setKey(config.getStgId());
        pageRecord.setRevision(config.getAdPositionType());
        pageRecord.setPageNumber(adLoader.getLoadType() == 0 ? 0 : 1);
        pageRecord.setUrl(adLoader.getSessionId());
        callCotroller = AdLoadController3.create(pageRecord, adLoader);
        logMessage(StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdSource().getSourceType());
        logMessage(StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getLoadType());
        logMessage(StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceId());
        logMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
        logMessage(StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdCode());
        mReportLoader.applyLoaderConfig(config);
        callCotroller.destroy();
        long elapsedTime = System.currentTimeMillis() - currentTime;
        if (elapsedTime > 1715329322715L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 根据广告位配置和加载器构建页面记录并启动加载（带 key）
     */
    private void attachLoaderInfoWithKey(PositionConfigBean config, AdLoader adLoader,
        String key) {
        long currentTime = System.currentTimeMillis();
        PageRecord pageRecord = new PageRecord();
        pageRecord.setProfile(this);
        pageRecord.setName(this.positionId);
        pageRecord.setThumbnail(compositeAdListener);
        pageRecord.setAppContext(context);
        pageRecord.setSettings(adInfo);
        pageRecord.setKey(config.getStgId());
        pageRecord.setRevision(config.getAdPositionType());
        pageRecord.setUrl(key);
        pageRecord.setPageNumber(adLoader.getLoadType() == 0 ? 0 : 1);
        AdLoadController5 callback = adLoader.getController();
        if (callback != null) {
            callback.bannerIsLoading = true;
            if (callback.isEcpmReady() || callback.isShowing()) {
                if (callback.isShowing()) {
                    adLoader.getStatisticsBean().setBody(config.getModuleId());
                    adLoader.getStatisticsBean().setModuleName(config.getModuleName());
                    adLoader.getStatisticsBean().setAdPosName(config.getAdPosName());
                    adLoader.getStatisticsBean().setAdPositionType(config.getAdPositionType());
                    adLoader.getStatisticsBean()
                        .setAdPositionTypeName(config.getAdPositionTypeName());
                }
            } else {
                if (config.isLocalCacheConfig()) {
                    adLoader.getStatisticsBean().setAlias2(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    adLoader.getStatisticsBean().setAlias2(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
        callCotroller = AdLoadController3.create(pageRecord, adLoader);
        bannerIsLoading = true;
        logMessage(StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdSource().getSourceType());
        logMessage(StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getLoadType());
        logMessage(StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceId());
        logMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
        logMessage(StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdCode());
        mReportLoader.applyStrategyConfig(config);
        callCotroller.destroy();
        long elapsedTime = System.currentTimeMillis() - currentTime;
        if (elapsedTime > 1715329322715L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * 从高价缓存、广告池和普通缓存中挑选加载器
     */
    private AdLoader pickLoader(PositionConfigBean adSiteIdStrategyBean, boolean enableCaching) {
        long l = System.currentTimeMillis();
        String siteId = AdLoadController5.this.getAdUnitId();
        String returnAdSiteId = AdLoadController5.this.getLoadCount();
        String highCpmAdSiteId = AdLoadController5.this.getLevelText();
        boolean isAdjustable = AdLoadController5.this.getViewState() == null
            || !AdLoadController5.this.getViewState()
            .getEnabled();
        AdLoader highCpmAdLoader = null;
        if (!isAdjustable || !EcpmPositionLoader.getInstance().isPositionAllowed(AdLoadController5.this.positionId, adSiteIdStrategyBean)) {
            if (!isAdjustable) {
                Logger2.infoMessage(AdLoadController5.this.mLogTag,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                Logger2.infoMessage(AdLoadController5.this.mLogTag,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            Logger2.infoMessage(AdLoadController5.this.mLogTag,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
            AdLoader highCpmPositionLoader = AdCacheManagerHolder.getCacheFactory().findCachedLoader(returnAdSiteId, false);
            highCpmAdLoader = highCpmPositionLoader;
            if (highCpmPositionLoader != null) {
                Logger2.infoMessage(AdLoadController5.this.mLogTag,
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + highCpmAdLoader.getAdCode());
                Logger2.infoMessage(AdLoadController5.this.mLogTag,
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + highCpmAdLoader.getEcpm());
            } else {
                Logger2.infoMessage(AdLoadController5.this.mLogTag,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
                EcpmPositionLoader.getInstance().loadForPosition(returnAdSiteId);
            }
        }
        AdLoader mPositionPipeline = AdCacheManagerHolder.getPoolFactory().pollLoader(highCpmAdSiteId, AdLoadController5.this.getPositionId(),
            AdLoadController5.this.getCachedId(), false);
        boolean mPositionPipelineHasLoader = AdCacheManagerHolder.getPoolFactory().containsLoader(siteId, highCpmAdSiteId);
        if (mPositionPipeline != null) {
            Logger2.infoMessage(AdLoadController5.this.mLogTag,
                StringDecoder.decode(new byte[]{}, new byte[]{}) + mPositionPipeline.getAdCode());
            Logger2.infoMessage(AdLoadController5.this.mLogTag,
                StringDecoder.decode(new byte[]{}, new byte[]{}) + mPositionPipeline.getEcpm());
        } else {
            Logger2.infoMessage(AdLoadController5.this.mLogTag,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        AdLoader mPositionCache;
        if (adSiteIdStrategyBean.isEnableCache()) {
            Logger2.infoMessage(AdLoadController5.this.mLogTag,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
            mPositionCache = AdCacheManagerHolder.getRecordFactory().getCachedLoader(siteId);
            if (mPositionCache != null) {
                Logger2.infoMessage(AdLoadController5.this.mLogTag,
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + mPositionCache.getAdCode());
                Logger2.infoMessage(AdLoadController5.this.mLogTag,
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + mPositionCache.getEcpm());
            } else {
                Logger2.infoMessage(AdLoadController5.this.mLogTag,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            Logger2.infoMessage(AdLoadController5.this.mLogTag,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
            mPositionCache = null;
        }
        AdLoader mPositionRecordLoader = pickBetterLoader(mPositionCache, pickBetterLoader(highCpmAdLoader, mPositionPipeline));
        if (highCpmAdLoader == null && mPositionCache == null && !mPositionPipelineHasLoader) {
            Logger2.debugSplit(AdLoadController5.this.mLogTag,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
            mPositionRecordLoader = null;
        }
        if (mPositionRecordLoader != null) {
            if (highCpmAdLoader != null && mPositionRecordLoader != highCpmAdLoader) {
                highCpmAdLoader.getStatisticsBean().setOriginalEcpm(highCpmAdLoader.getEcpm());
                double ecpm = mPositionRecordLoader.getEcpm();
                highCpmAdLoader.getStatisticsBean().setScore(ecpm);
            }
            Logger2.infoMessage(AdLoadController5.this.mLogTag,
                StringDecoder.decode(new byte[]{}, new byte[]{}) + mPositionRecordLoader.getAdCode());
            if (!enableCaching) {
                mPositionRecordLoader.markUsed();
            }
            if (mPositionRecordLoader.isHighEcpmLoader()) {
                AdLoadController5.this.mAdKey = returnAdSiteId;
            }
            if (mPositionRecordLoader.isPoolLoader()) {
                AdLoadController5.this.mAdKey = highCpmAdSiteId;
            }
            AdLoadController5.this.mAdKey = siteId;
            long elapsedTime = System.currentTimeMillis() - l;
            if (elapsedTime > 1715329322715L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return mPositionRecordLoader;
        }
        long elapsedTime = System.currentTimeMillis() - l;
        if (elapsedTime > 1715329322715L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

}
