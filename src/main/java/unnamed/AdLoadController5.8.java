package unnamed;

import android.os.SystemClock;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 广告位封装为一个控制器进行管理
 */
public class AdLoadController5 {

    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmConfig;

    private AdWaterfall2 callback;

    private boolean bannerLoaded;

    private ItemRecord callbackHolder;

    private AdLoader cachedLoader = null;

    private int retryCount;

    private AdLoader currentLoader;

    private BottomAdPoolItemHolder controller;

    private static final int FLAG_8 = 0x08;

    private final PositionLoader statsReporter;
    private final String positionId;

    public String adSource;

    /**
     * 设置广告相关参数, 广告活动加载
     */
    public void setConfig(BottomAdPoolItemHolder controller) {
        long startTime, elapsed;
        startTime = System.currentTimeMillis();
        lockState();
        this.controller = controller;
        addFlags(1024);
        loadAd();
        elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322714L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 检查标志位 4 是否已设置
     */
    public boolean isEcpmReady() {
        long startTime, elapsed;
        startTime = System.currentTimeMillis();
        boolean ready = hasFlags(4);
        elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322714L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ready;
    }

    public synchronized void handleLoadResult(String adCode) {
        long startTime, elapsed;
        startTime = System.currentTimeMillis();
        StatusRecord status = resolveStatus(adCode);
        boolean running = status.isRunning();
        int index = status.getIndex();
        int duration = status.getPriority();
        int level = status.getLevel();
        String label = status.getLabel();
        RecordData info = status.getHandler();
        int depth = info.getDepth();
        boolean active = info.getActive2();
        String platform = info.getPlatform();
        info.setSource(statsReporter.getStrategyId());
        boolean loaded = false;
        if (!running) {
            AdLoader loader = getLoader();
            long loadStartTime = info.getDuration();
            long loadStopTime = SystemClock.uptimeMillis();
            // 缓存中的加载器 ecpm 更高时优先使用
            if (cachedLoader != null && cachedLoader.getAdCode().equals(adCode)) {
                if (loader == null || loader.getEcpm() < cachedLoader.getEcpm()) {
                    loader = cachedLoader;
                    Logger2.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceId());
                }
            }
            if (loader == null) {
                reportStatus(info, getResultInfo());
                if (isEcpmReady()) {
                    info.setLoadState(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (isWaiting()) {
                    info.setLoadState(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (isBusy()) {
                    info.setLoadState(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (isPending()) {
                    info.setLoadState(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (isError()) {
                    info.setLoadState(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (isEmptyResult()) {
                    info.setLoadState(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                info.setAdHash(this.hashCode());
                info.setIndex(index);
                info.setPriority(duration);
                info.setLevel(level);
                info.setLabel(label);
                info.setFinishTime(SystemClock.uptimeMillis());
                EventReporter.reportDetailed(info, loadStartTime, loadStopTime, info.getCostTime());
                Logger2.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                Logger2.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + info.getCostTime());
                Logger2.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                loaded = true;
                statsReporter.recordLoadCost(info.getCostTime());
                status.setRunning(true);
                if (status.isEnabled()) {
                    status.setEnabled( false);
                    statsReporter.loadChain(callback);
                }
            } else {
                RecordData ad = null;
                if (loader.isFromCache() && !loader.getAdCode().equals(adCode)) {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    Logger2.infoMessage(StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    ad = info;
                    if (isEcpmReady()) {
                        ad.setWinnerSourceId(info.getSourceId());
                        ad.setWinnerSourceType(info.getSourceType());
                        ad.setWinnerEcpm(info.getEcpm());
                        ad.setWinnerAdType(info.getAdType());
                        ad.setWinnerLoadTime( SystemClock.elapsedRealtime() - callbackHolder.getStartTime());
                    }
                } else {
                    ad = loader.getRecordData();
                    ad.setSourceId(loader.getSourceId());
                    if (isEcpmReady()) {
                        ad.setWinnerSourceId(loader.getSourceId());
                        ad.setWinnerSourceType(loader.getAdSource().getSourceType());
                        ad.setWinnerEcpm(loader.getEcpm());
                        ad.setWinnerAdType(loader.getRecordData().getAdType());
                        ad.setWinnerLoadTime( loader.getLoadedTime() - callbackHolder.getStartTime());
                    }
                }
                Logger2.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId, StringDecoder.decode(new byte[]{}, new byte[]{}) + ad.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + ad.getCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + ad.getEcpm());
                reportStatus(ad, getResultInfo());
                if (isEcpmReady()) {
                    ad.setLoadState(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    ad.setGroupId(callbackHolder.getGroupId());
                    ad.setGroupType(callbackHolder.getGroupType());
                    ad.setGroupIndex(callbackHolder.getGroupIndex());
                    ad.setGroupSize(callbackHolder.getGroupSize());
                } else if (isWaiting()) {
                    ad.setLoadState(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (isBusy()) {
                    ad.setLoadState(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (isPending()) {
                    ad.setLoadState(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (isError()) {
                    ad.setLoadState(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (isEmptyResult()) {
                    ad.setLoadState(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                if (null != loader.getAdObject()) {
                    ad.setAdHash(loader.getAdObject().hashCode());
                }
                ad.setRequestId(info.getRequestId());
                ad.setIndex(index);
                ad.setPriority(duration);
                ad.setLevel(level);
                ad.setLabel(label);
                ad.setDepth(depth);
                ad.setActive2(active);
                ad.setPlatform(platform);
                long chainStartTime = status.getChainStartTime();
                long loadDuration = loadStopTime - chainStartTime;
                if (loadDuration <= 0) {
                    loadDuration = SystemClock.uptimeMillis() - chainStartTime;
                }
                statsReporter.recordLoadCost(loadDuration);
                Logger2.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                Logger2.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + ad.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loadDuration);
                Logger2.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                EventReporter.reportDetailed(ad, chainStartTime, loadStopTime, loadDuration);
                status.setRunning(true);
                if (status.isEnabled()) {
                    status.setEnabled( false);
                    statsReporter.loadChain(callback);
                }
                loaded = true;
                ad = loader.getRecordData();
                BidRecordStore.getInstance().recordBid(true, ad.getSourceName(), loader.getAdPositionId(), ad.getCode(),
                        loader.getSourceId(), loader.getWeight(), ad.resolveScore(), ad.getSourceType(), false, System.currentTimeMillis());
            }
        } else {
            Logger2.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        updateAdSource(adSource);

        if (loaded) {
            onPositionLoaded(null);
        }
        elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322715L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 以字符串形式返回当前计数
     */
    public String getLoadCount() {
        long startTime, elapsed;
        startTime = System.currentTimeMillis();
        String count = String.valueOf(retryCount);
        elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322714L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return count;
    }

}
