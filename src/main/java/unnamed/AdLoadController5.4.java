package unnamed;
import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdLoadController5 {

    // Power-of-two constants.
    private static final int DEFER_FLAG      = 1 << 0;
    private static final int BLOCK_FLAG      = 1 << 1;
    private static final int PREPARED_FLAG   = 1 << 2;
    private static final int SUSPEND_FLAG    = 1 << 3;
    private static final int MANUAL_FLAG     = 1 << 4;
    private static final int PREFER_FLAG     = 1 << 5;
    private static final int BATCH_FLAG      = 1 << 6;
    private static final int RENDER_FLAG     = 1 << 7;
    private static final int RETRY_FLAG      = 1 << 8;
    private static final int PRIORITY_FLAG   = 1 << 9;
    private static final int DROP_FLAG       = 1 << 10;
    private static final int QUEUE_FLAG      = 1 << 11;

    @Deprecated
    public static final String LOG_TAG = StringDecoder.decode(new byte[]{},new byte[]{});

    public static long DEFAULT_TIMEOUT_MILLIS = 5000;

    private Context context;
    private final String positionId;
    private CompositeAdListener listener;
    private final AtomicBoolean cancelFlag;

    public volatile boolean aborted;
    private boolean autoFill = false;

    private final String cacheKey;
    private AdViewState adInfo;
    private long startTime;
    private long lastLoadTime;
    private String requestId;
    private final PositionLoader statsReporter;

    private String vAdPosId;
    private int retryCount;
    private String adKey;
    private long lastUpdateTime;
    public String adSource;
    private String logTag;
    private AdLoader currentLoader;
    private ItemRecord callbackHolder;
    private AdLoadSession loadSession;

    private void loadAd() {
        long t = System.currentTimeMillis();
        // SDK not initialized
        if (!SdkCore.isInitialized()) {
            CompositeAdListener adListener = this.listener;
            if (adListener != null) {
                adListener.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long e = System.currentTimeMillis() - t;
            if (e > 1715329322715L) {
                System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Already busy
        if (isBusy()) {
            Logger2.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long e = System.currentTimeMillis() - t;
            if (e > 1715329322715L) {
                System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        aborted = false;
        autoFill = false;
        // Position closed check
        AdConfig3 sl = AdPositionCache.loadSourceList();
        List<String> closedPositions = sl != null ? sl.closePositionList : null;
        if (closedPositions != null && !closedPositions.isEmpty()
                && closedPositions.contains(positionId)) {
            StringDecoder.decode(new byte[]{},new byte[]{});
            Logger2.warn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            CompositeAdListener adListener = this.listener;
            if (adListener != null) {
                adListener.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long e = System.currentTimeMillis() - t;
            if (e > 1715329322715L) {
                System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        statsReporter.reset();
        if (isShowing()) {
            Logger2.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);
            // Retry later on the executor
            TaskExecutor.getInstance().submit(() -> AdLoadController5.this.runLoadAsync());
            long e = System.currentTimeMillis() - t;
            if (e > 1715329322715L) {
                System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (isLoadDeferred()) {
            Logger2.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);
            TaskExecutor.getInstance().submit(() -> AdLoadController5.this.postTask());
            long e = System.currentTimeMillis() - t;
            if (e > 1715329322715L) {
                System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        lastLoadTime = SystemClock.uptimeMillis();
        // Get position config (cache)
        PositionConfigBean positionConfig = AdPositionCache.getPositionConfigOrCached(positionId);
        int strategyType;
        if (positionConfig != null) {
            strategyType = positionConfig.getBidStrategyType();
        } else {
            strategyType = 0;
        }
        Logger2.debugSplit(logTag, StringDecoder.decode(new byte[]{},new byte[]{}) + getPositionId() + StringDecoder.decode(new byte[]{},new byte[]{}) + AdSlotConfig.decodeLabel(strategyType));

        // request ID
        String loadRequestId = EventReporter.getDeviceId();
        requestId = loadRequestId;
        if (isTrackingEnabled()) {
            // Report a request event
            RecordData reportData = new RecordData();
            reportData.setPositionId(positionId);
            reportData.setRequestId(loadRequestId);
            EventReporter.reportDeviceEvent(reportData);

            // position config
            if (positionConfig != null) {
                vAdPosId = positionConfig.getVAdPosId();
                retryCount = positionConfig.getAdPositionType();
                adKey = positionConfig.getAdPositionTypeName();

                statsReporter.fillPositionInfo(positionConfig, loadRequestId);

                adSource = getAdUnitId();

                if (!TextUtils.isEmpty(vAdPosId)) {
                    // Put into the queue
                    if (AdRequestManager.getInstance().enqueueRequest(vAdPosId, this)) {
                        Logger2.verbose(logTag, positionId + " " + vAdPosId + StringDecoder.decode(new byte[]{},new byte[]{}));
                        long e = System.currentTimeMillis() - t;
                        if (e > 1715329322715L) {
                            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }
                    Logger2.verbose(logTag, positionId + " " + vAdPosId + StringDecoder.decode(new byte[]{},new byte[]{}));
                }
            }

            // Only one load may pass this point at a time
            if (!cancelFlag.compareAndSet(false, true)) {
                Logger2.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long e = System.currentTimeMillis() - t;
                if (e > 1715329322715L) {
                    System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            if (!allLoadersReady()) {
                AdLoader loader = getLoader();
                if (loader != null && !loader.isShown() && !isLoaderBelowLimit(positionConfig, loader)
                        && !LoaderEntry.isLoaderExpired(loader)) {
                    // Notify upper layer of the already available ad
                    Logger2.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    CompositeAdListener adListener = this.listener;
                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }
                    long e = System.currentTimeMillis() - t;
                    if (e > 1715329322715L) {
                        System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
            }

            String currentSource = getAdViewState() != null ? getAdViewState().getName() : null;
            statsReporter.cacheStrategyId(currentSource);

            if (positionConfig != null) {
                vAdPosId = positionConfig.getVAdPosId();
                retryCount = positionConfig.getAdPositionType();
                adKey = positionConfig.getAdPositionTypeName();

                AdLoader loader = pickLoader(positionConfig, false);
                if (loader != null && !isLoaderBelowLimit(positionConfig, loader)) {
                    recordPositionLoad(positionConfig, loader, loadRequestId);
                    if (!AdSlotConfig.isTypeOne(strategyType)) {
                        AdSlotConfig psConf = AdSlotConfig.builder()
                                .withSourceName(cacheKey)
                                .withSlotId(positionId)
                                .withPlacementId(loadRequestId)
                                .withPrice(getPrice())
                                .withCount(getStatusCode())
                                .withState(strategyType)
                                .build();
                        AdConfigLoader.getInstance(context)
                                .loadPositionConfig(psConf);
                    }
                    long e = System.currentTimeMillis() - t;
                    if (e > 1715329322715L) {
                        System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
            }
        }

        // Current advertising position blocked
        if (isBlocked() && positionConfig != null) {
            vAdPosId = positionConfig.getVAdPosId();
            retryCount = positionConfig.getAdPositionType();
            adKey = positionConfig.getAdPositionTypeName();

            adSource = getAdUnitId();

            AdLoader loader = this.currentLoader;
            if (loader != null) {
                applyLoaderConfig(positionConfig, loader);
                Logger2.verbose(logTag, positionId + " " + vAdPosId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long e = System.currentTimeMillis() - t;
            if (e > 1715329322715L) {
                System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Allow preloading
        if (isPreloadAllowed() && positionConfig != null) {
            vAdPosId = positionConfig.getVAdPosId();

            AdLoader loader = pickLoader(positionConfig, true);
            if (loader != null && !isLoaderBelowLimit(positionConfig, loader)) {
                Logger2.debugSplit(logTag, positionId + " " + vAdPosId + StringDecoder.decode(new byte[]{}, new byte[]{}));
                statsReporter.applyStrategyConfig(positionConfig);
                CompositeAdListener adListener = this.listener;
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                long e = System.currentTimeMillis() - t;
                if (e > 1715329322715L) {
                    System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }

        Logger2.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        StatusRecord statusRecord = getStatusRecord(loadRequestId);
        statusRecord.setTimestamp(SystemClock.uptimeMillis());

        AdSlotConfig psConf = AdSlotConfig.builder()
                .withSourceName(cacheKey)
                .withSlotId(positionId)
                .withPlacementId(loadRequestId)
                .withPrice(getPrice())
                .withCount(getStatusCode())
                .withState(strategyType)
                .withAdInfo(new FailureReporter(this, loadRequestId))
                .withEnabled(adInfo != null && adInfo.getPaused())
                .build();
        AdConfigLoader.getInstance(context)
                .loadPositionConfig(psConf);
        long e = System.currentTimeMillis() - t;
        if (e > 1715329322715L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
