package unnamed;

import android.app.Activity;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

// Each method measures its own run time and prints it when it passes the method's threshold.
public class AdLoadController5 {
    private static final int FLAG_1 = 1;
    private static final int FLAG_4 = 4;
    private static final int FLAG_8 = 8;
    private static final int FLAG_32 = 32;
    private static final int FLAG_64 = 64;
    private static final int SIZE_128 = 128;
    private static final int FLAG_1024 = 1024;
    private static final int FLAG_2048 = 2048;
    @Deprecated
    public static final String LOG_TAG = StringDecoder.decode(new byte[]{},
            new byte[]{});

    private final String positionId;
    private AdViewState adInfo;
    private AdSlotConfig adSlotConfig;
    public String adSource;
    private String logTag;
    private final PositionLoader statsReporter;

    private List<AdEventListener3> callbacks = new CopyOnWriteArrayList<>();
    private CompositeAdListener listener;
    private AdWaterfall2 callback;

    private final Map<String, StatusRecord> cachedLoaders = new ConcurrentHashMap<>();
    private ItemRecord callbackHolder;
    private AdLoaderStore lifecycleHandler;

    private AdLoader cachedLoader = null;
    private AdLoader currentLoader;
    private String requestId;
    private long loadTimestamp;
    private boolean statusFlag;

    public volatile boolean aborted;

    public AdSlotConfig getSlotInfo() {
        long start = System.currentTimeMillis();
        AdSlotConfig result = adSlotConfig;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1715329322715L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public Double getCallbackWeight() {
        long start = System.currentTimeMillis();
        Double result;
        if (callbackHolder == null) {
            result = null;
            long duration = System.currentTimeMillis() - start;
            if (duration > 1715329322714L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        Double result2 = callbackHolder.getWeight();
        result = result2;

        long duration = System.currentTimeMillis() - start;
        if (duration > 1715329322714L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean hasFlag128() {
        long start = System.currentTimeMillis();
        boolean result = hasFlags(128);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1715329322714L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean hasFlag256() {
        long start = System.currentTimeMillis();
        boolean result = hasFlags(256);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1715329322714L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean hasFlag1024() {
        long start = System.currentTimeMillis();
        boolean result = hasFlags(1024);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1715329322714L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean isLoaderReady() {
        long start = System.currentTimeMillis();
        boolean result = getLoader() != null && getLoader().isReady();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1715329322716L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean isVisibleFor(String key) {
        long start = System.currentTimeMillis();
        StatusRecord record = getStatusRecord(key);
        boolean result = record.isVisible();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1715329322714L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean isStatusRunning(String key) {
        long start = System.currentTimeMillis();
        StatusRecord record = getStatusRecord(key);
        boolean result = record.isRunning();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1715329322715L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public StatusRecord getStatusRecord(String key) {
        long start = System.currentTimeMillis();
        StatusRecord record;
        if (cachedLoaders.containsKey(key)) {
            record = cachedLoaders.get(key);
        } else {
            record = new StatusRecord();
            record.setVisible(AdConfigManager2.getInstance().shouldShowAd(positionId));
            cachedLoaders.put(key, record);
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1715329322714L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return record;
    }

    public AdLoaderStore getLoaderStore() {
        long start = System.currentTimeMillis();
        AdLoaderStore store;
        if (lifecycleHandler != null) {
            store = lifecycleHandler;
            long duration = System.currentTimeMillis() - start;
            if (duration > 1715329322715L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return store;
        }

        if (isShowing()) {
            lifecycleHandler = AdLoaderCache3.newLoaderKey(adSource);
        } else if (hasFlag1024()) {
            lifecycleHandler = AdLoaderCache3.newRequestKey(adSource);
        } else {
            lifecycleHandler = AdLoaderCache3.createRecord(adSource);
        }
        store = lifecycleHandler;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1715329322715L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return store;
    }

    public void cacheLoaderStore(String key) {
        long start = System.currentTimeMillis();
        AdLoaderStore handler = getLoaderStore();
        if (isShowing()) {
            AdLoaderCache3.getKeyFactory().addSubCache(key, handler);
        } else if (hasFlag1024()) {
            AdLoaderCache3.getRequestFactory().addSubCache(key, handler);
        } else {
            AdLoaderCache3.getRecordFactory().addSubCache(key, handler);
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1715329322715L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void addCallback(AdEventListener3 listener1) {
        long start = System.currentTimeMillis();
        callbacks.add(listener1);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1715329322714L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public LoaderDetail getLoaderDetail() {
        long start = System.currentTimeMillis();
        AdLoader loader = getLoader();
        if (loader != null) {
            LoaderDetail detail = loader.getDetail();
            long duration = System.currentTimeMillis() - start;
            if (duration > 1715329322716L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return detail;
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1715329322716L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    public void restartLoad() {
        long start = System.currentTimeMillis();
        lockState();
        addFlags(2048);
        addFlags(2);
        loadAd();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1715329322714L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void startLoad() {
        long start = System.currentTimeMillis();
        Logger2.debugSplit(logTag, this + StringDecoder.decode(new byte[]{},
                new byte[]{}));
        lockState();
        addFlags(FLAG_1);
        loadAd();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1715329322714L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void loadWithoutCallback(Activity activity, int count) {
        long start = System.currentTimeMillis();
        loadWithCallback(activity, count, null);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1715329322715L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void lockAndLoad() {
        long start = System.currentTimeMillis();
        lockState();
        addFlags(2);
        loadAd();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1715329322714L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void applyResolveResult(String key, AdResolver.ResolveResult result) {
        long start = System.currentTimeMillis();
        if (result == null) {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1715329322715L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        StatusRecord record = getStatusRecord(key);
        RecordData data = record.getHandler();
        if (data != null) {
            data.setPositionId(result.variant);
            data.setCacheKey(result.category);
            data.setRatio(result.weight);
            data.setEcpmFloor(result.minValue);
            data.setHeader(result.key);
            data.setQuota(2);
            if (data.getIndex2() > 0) {
                data.setQuota(data.getIndex2());
            } else {
                data.setQuota(2);
            }
            if (result.rule != null) {
                data.setPosition(result.rule.getPosition());
                data.buildRange(result.rule.getStart(), result.rule.getEnd());
            }
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1715329322715L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void bindListener(AdEventListener3 base) {
        long start = System.currentTimeMillis();
        listener = new CompositeAdListener(base, callbacks) {
            @Override
            public void onAdLoaded() {
                long start = System.currentTimeMillis();
                AdLoader loader = AdLoadController5.this.getLoader();
                String tag = getAdKey(AdLoadController5.this);
                Logger2.debugSplit(tag, AdLoadController5.this + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + (loader != null ? loader.getLoadIndex() : -1));

                if (AdLoadController5.this.isLoaderBelowLimit(null, loader)) {
                    onAdFailed(StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    long duration = System.currentTimeMillis() - start;
                    if (duration > 1715329322711L) {
                        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }

                if (AdLoadController5.this.isLogEnabled()) {
                    AdLogger.logAdLoad(getSlotKey(AdLoadController5.this), AdLoadController5.this.getLoader());
                }

                refreshLoaders(AdLoadController5.this);
                super.onAdLoaded();

                if (!AdLoadController5.this.isBusy() || loader == null) {
                    long duration = System.currentTimeMillis() - start;
                    if (duration > 1715329322711L) {
                        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }

                // Keep the loaded ad in the matching cache for later reuse
                if (!loader.isConsumed() && !loader.isExcluded()
                        && loader.getCacheLevel() != 0) {
                    if (AdLoadController5.this.isShowing()) {
                        AdLoaderCache3.getKeyFactory().storeLoader(AdLoadController5.this.adSource, loader);
                    } else {
                        AdLoaderCache3.getRecordFactory().recordLoader(AdLoadController5.this.adSource, loader);
                    }
                }
                long duration = System.currentTimeMillis() - start;
                if (duration > 1715329322711L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdStarted() {
                long start = System.currentTimeMillis();
                AdLogger.logMessage(getSlotKey(AdLoadController5.this));
                ThreadUtils2.runOnMainThread(() -> fillStatsFromLoader());
                super.onAdStarted();
                long duration = System.currentTimeMillis() - start;
                if (duration > 1715329322712L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdFailed(String msg) {
                long start = System.currentTimeMillis();
                String tag = getAdKey(AdLoadController5.this);
                Logger2.debugSplit(tag, AdLoadController5.this + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                if (AdLoadController5.this.isLogEnabled()) {
                    AdLogger.logAdPosition(getSlotKey(AdLoadController5.this), msg);
                }
                refreshLoaders(AdLoadController5.this);
                if (StringDecoder.decode(new byte[]{},
                        new byte[]{}).equals(msg)) {
                    AdLoadController5.this.aborted = true;
                }
                super.onAdFailed(msg);
                long duration = System.currentTimeMillis() - start;
                if (duration > 1715329322711L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onCancel(AdErrorInfo2 errorInfo) {
                long start = System.currentTimeMillis();
                AdLogger.logAdEvent(getSlotKey(AdLoadController5.this), errorInfo);
                dispatchError(AdLoadController5.this, errorInfo);
                super.onCancel(errorInfo);
                long duration = System.currentTimeMillis() - start;
                if (duration > 1715329322712L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdClosed() {
                long start = System.currentTimeMillis();
                setCancelled(AdLoadController5.this, true);
                super.onAdClosed();
                long duration = System.currentTimeMillis() - start;
                if (duration > 1715329322712L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            private void fillStatsFromLoader() {
                long start = System.currentTimeMillis();
                getStatsReporter(AdLoadController5.this).fillFromLoader(AdLoadController5.this,
                        AdLoadController5.this.getLoader());
                long duration = System.currentTimeMillis() - start;
                if (duration > 1715329322712L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        long duration = System.currentTimeMillis() - start;
        if (duration > 1715329322714L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
