package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdLoadController5 {

    // Bit flags for the load state
    private static final int STATE_LOADING = 2;
    private static final int STATE_BIT_0 = 1;
    private static final int STATE_BIT_5 = 32;
    private static final int STATE_BIT_3 = 8;
    private static final int STATE_BIT_8 = 256;
    private static final int STATE_BIT_2 = 4;

    @Deprecated
    public static final String LOG_TAG = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private ItemRecord callbackHolder;
    private List<AdEventListener3> callbacks = new CopyOnWriteArrayList<AdEventListener3>();
    private Context context;
    private final Handler handler;
    private final String cacheKey;
    private final String positionId;
    private AdViewState adInfo;
    private String logTag;
    private final AtomicBoolean cancelFlag;
    private final PositionLoader statsReporter;
    private long startTime;
    private CompositeAdListener listener;
    private long lastUpdateTime;
    private AdLoader currentLoader;
    private String vAdPosId;
    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmConfig;
    private TextHolder adSlotConfig;

    public volatile boolean aborted;

    public int getStatusCode() {
        long begin = System.currentTimeMillis();
        if (isLoaded()) {
            long end = System.currentTimeMillis();
            long elapsed = end - begin;
            if (elapsed > 1715329322716L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 2;
        }
        if (isEcpmReady()) {
            long end = System.currentTimeMillis();
            long elapsed = end - begin;
            if (elapsed > 1715329322716L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 3;
        }
        if (isCancelled()) {
            long end = System.currentTimeMillis();
            long elapsed = end - begin;
            if (elapsed > 1715329322716L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 4;
        }
        if (isError()) {
            long end = System.currentTimeMillis();
            long elapsed = end - begin;
            if (elapsed > 1715329322716L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 5;
        }
        if (isTimedOut()) {
            long end = System.currentTimeMillis();
            long elapsed = end - begin;
            if (elapsed > 1715329322716L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 6;
        }
        if (isExpired()) {
            long end = System.currentTimeMillis();
            long elapsed = end - begin;
            if (elapsed > 1715329322716L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 7;
        }
        long end = System.currentTimeMillis();
        long elapsed = end - begin;
        if (elapsed > 1715329322716L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return -1;
    }

    public void countRequest(String adKey) {
        long begin = System.currentTimeMillis();
        StatusRecord holder = getStatusRecord(adKey);
        holder.setIndex(holder.getIndex() + 1);
        long end = System.currentTimeMillis();
        long elapsed = end - begin;
        if (elapsed > 1715329322715L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public Double getBidLimitEcpm() {
        long begin = System.currentTimeMillis();
        HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item = this.highEcpmConfig;
        if (item == null) {
            long end = System.currentTimeMillis();
            long elapsed = end - begin;
            if (elapsed > 1715329322714L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        Double bidLimitEcpm = item.bidLimitEcpm;
        long end = System.currentTimeMillis();
        long elapsed = end - begin;
        if (elapsed > 1715329322714L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bidLimitEcpm;
    }

    public void putLoader(String key, AdLoader loader) {
        long begin = System.currentTimeMillis();
        getLoaderStore().storeLoader(key, loader);
        long end = System.currentTimeMillis();
        long elapsed = end - begin;
        if (elapsed > 1715329322715L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public AdPool getAdPool() {
        long begin = System.currentTimeMillis();
        CompositeAdListener compositeAdListener = this.listener;
        long end = System.currentTimeMillis();
        long elapsed = end - begin;
        if (elapsed > 1715329322714L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return compositeAdListener;
    }

    public boolean isPending() {
        long begin = System.currentTimeMillis();
        boolean hasFlags = hasFlags(16);
        long end = System.currentTimeMillis();
        long elapsed = end - begin;
        if (elapsed > 1715329322714L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hasFlags;
    }

    public void loadAd(Activity activity, AdViewState adInfo) {
        long begin = System.currentTimeMillis();
        loadWithCallback(activity, -1, adInfo);
        long end = System.currentTimeMillis();
        long elapsed = end - begin;
        if (elapsed > 1715329322715L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getLogTag() {
        long begin = System.currentTimeMillis();
        String str = this.logTag;
        long end = System.currentTimeMillis();
        long elapsed = end - begin;
        if (elapsed > 1715329322714L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public void initCacheWrapper() {
        long begin = System.currentTimeMillis();
        lockState();
        summarizePerformanceMetrics(256);
        summarizePerformanceMetrics(2);
        unlockState();
        long end = System.currentTimeMillis();
        long elapsed = end - begin;
        if (elapsed > 1715329322714L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void lock(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item, long hashKey, long timestamp) {
        long begin = System.currentTimeMillis();
        lockState();
        summarizePerformanceMetrics(64);
        highEcpmConfig = item;
        this.lastUpdateTime = hashKey;
        this.startTime = timestamp;
        unlockState();
        long end = System.currentTimeMillis();
        long elapsed = end - begin;
        if (elapsed > 1715329322714L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getRankOf(String adKey) {
        long begin = System.currentTimeMillis();
        StatusRecord holder = getStatusRecord(adKey);
        int level = holder.getLevel();
        long end = System.currentTimeMillis();
        long elapsed = end - begin;
        if (elapsed > 1715329322715L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return level;
    }

    public SessionState getResultInfo() {
        long begin = System.currentTimeMillis();
        SessionState state = statsReporter.getState();
        long end = System.currentTimeMillis();
        long elapsed = end - begin;
        if (elapsed > 1715329322715L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return state;
    }

    public AdLoadController5(Context context, @NonNull TextHolder adSlotConfig,
            AdViewState adInfo) {
        this(context, adSlotConfig, adInfo, null);
    }

    public AdLoadController5(Context context, @NonNull TextHolder adSlotConfig,
            AdViewState adInfo, AdEventListener3 eventListener) {
        this.context = context;
        this.handler = new Handler(Looper.getMainLooper());
        if (AdConfigManager2.getInstance().hasPositionFor(adSlotConfig.getContent())) {
            this.cacheKey = adSlotConfig.getContent();
            this.positionId = AdConfigManager2.getInstance().getPositionId(this.cacheKey);
        } else {
            this.cacheKey = null;
            this.positionId = adSlotConfig.getContent();
        }
        this.adInfo = adInfo;
        setEventListener(eventListener);
        this.adSlotConfig = adSlotConfig;
        this.logTag = StringDecoder.decode(new byte[]{},
                new byte[]{}) + positionId;
        this.cancelFlag = new AtomicBoolean(false);
        this.statsReporter = new PositionLoader(this.positionId);
        this.aborted = false;
    }

    /**
     * 广告请求报告器。
     */
    public static final class TrackerFacade {

        private final AdLoadController5 controller;

        public TrackerFacade(AdLoadController5 report) {
            this.controller = report;
        }

        public void release() {
            long begin = System.currentTimeMillis();
            getStatsReporter(this.controller).markHasAds();
            long end = System.currentTimeMillis();
            long elapsed = end - begin;
            if (elapsed > 1715329322712L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public void register(StrategyResolver.ResolveResult result) {
            long begin = System.currentTimeMillis();
            getStatsReporter(this.controller).saveStrategyId(result);
            long end = System.currentTimeMillis();
            long elapsed = end - begin;
            if (elapsed > 1715329322712L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public boolean isLoading() {
            long begin = System.currentTimeMillis();
            boolean reportingEnabled = isReportingEnabled(this.controller);
            long end = System.currentTimeMillis();
            long elapsed = end - begin;
            if (elapsed > 1715329322712L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return reportingEnabled;
        }

        public void updateEcpm(double ecpm, String adKey, String levelKey) {
            long begin = System.currentTimeMillis();
            StatusRecord holder = this.controller.getStatusRecord(levelKey);
            RecordData data = holder.getHandler();
            if (data != null) {
                data.setEcpmFloor(ecpm);
                data.setRatio(ecpm);
                data.setCacheKey(adKey);
                data.setPositionId(adKey);
            }
            long end = System.currentTimeMillis();
            long elapsed = end - begin;
            if (elapsed > 1715329322712L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public void clearCache() {
            long begin = System.currentTimeMillis();
            getStatsReporter(this.controller).markNoAds();
            long end = System.currentTimeMillis();
            long elapsed = end - begin;
            if (elapsed > 1715329322712L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public static class FailureReporter implements AdCallback {

        private final String positionKey;
        private final AdLoadController5 controller;

        public FailureReporter(AdLoadController5 controller, String positionKey) {
            this.positionKey = positionKey;
            this.controller = controller;
        }

        private void onAdFailed(String reason) {
            long begin = System.currentTimeMillis();
            controller.formatReason(reason);
            if (getCallback(this.controller) != null) {
                getCallback(this.controller).onAdFailed(reason);
            }
            long end = System.currentTimeMillis();
            long elapsed = end - begin;
            if (elapsed > 1715329322713L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        private void onloadAdTimeout() {
            long begin = System.currentTimeMillis();
            if (this.controller.isEcpmReady()) {
                Logger2.infoMessage(getAdKey(this.controller),
                        StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                this.controller.reloadAd(positionKey);
            }
            if (getCallback(this.controller) != null) {
                getCallback(this.controller)
                        .onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdName(this.controller)
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + getSlotKey(this.controller)
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long end = System.currentTimeMillis();
            long elapsed = end - begin;
            if (elapsed > 1715329322713L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        private void onPositionTimeout(PositionConfigBean adPosBean) {
            long begin = System.currentTimeMillis();
            controller.formatReason(adPosBean.getAdPosName());
            if (getCallback(this.controller) != null) {
                getCallback(this.controller)
                        .onAdFailed(adPosBean.getAdPosName() + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            long end = System.currentTimeMillis();
            long elapsed = end - begin;
            if (elapsed > 1715329322713L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

}
