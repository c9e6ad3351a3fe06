/*
 * Keeps one shared copy of the ad settings and answers questions from them. loadConfig() uses a
 * cached global config if it is recent, or fetches it through fetchRemoteConfig(). Either way the
 * config goes to applyConfig(), which fills the allow list, block list, percentage threshold,
 * price ratios, per-type settings and retry limit, then posts an EventBus event. init() fills a
 * local product-to-position table from a persisted map or an asset file, and may fetch a server
 * table, which getPositionId() prefers once it is non-empty; both tables are guarded by a
 * read/write lock. A separate strategy load goes through requestRefresh(), where an AtomicBoolean
 * admits one load at a time, and its callbacks set lastLoadElapsed, which refreshIfExpired() and
 * shouldShowAd() use to start it again.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ResourceUtils;
import com.talratra.guang.adcore.ad.loader.config.AdProdID2PosAdIDBean;
import com.talratra.guang.adcore.ad.loader.config.AdSourceIDConfig;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import org.greenrobot.eventbus.EventBus;

/**
 * 广告配置管理器
 *   - 拉取广告配置
 *   - 拉取 productId 到运营位的映射
 *   - 触发策略刷新
 *   - 判断白名单/黑名单
 *   - 管理策略状态
 */
public class AdConfigManager2 {

    /**
     * 12 小时间隔（毫秒）
     */
    private static final long REFRESH_INTERVAL_MILLIS = 12 * 60 * 60 * 1000L;

    /**
     * 5 分钟（毫秒）
     */
    private static final long FIVE_MINUTES_MILLIS = 5 * 60 * 1000L;

    // 单例持有器
    public static class SingletonHolder {
        /**
         * Created when SingletonHolder is first initialized. The JVM does this once, under its
         * class-initialization lock, so every caller gets the same object without explicit
         * synchronization.
         */
        private static final AdConfigManager2 instance = new AdConfigManager2();

        private SingletonHolder() {}

        /**
         * Returns the single holder field, so each call yields the same instance.
         */
        public static AdConfigManager2 getInstance() {
            long start = System.currentTimeMillis();

            AdConfigManager2 result = instance;

            long end = System.currentTimeMillis();
            long d = end - start;
            if(d > 1715329322683L) {
                System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    /**
     * Delegates to the holder, so the instance is built on the first call here rather than when
     * AdConfigManager2 itself is loaded.
     */
    public static AdConfigManager2 getInstance() {
        long start = System.currentTimeMillis();

        AdConfigManager2 result = SingletonHolder.getInstance();

        long end = System.currentTimeMillis();
        long d = end - start;
        if(d > 1715329322683L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    //region 配置 & 缓存
    /** 是否手动关闭了本轮策略 */
    private boolean disabled;

    /** 本地运营位表 */
    private final Map<String, String> localPositions = new HashMap<>();

    /** 服务器运营位表 */
    private final Map<String, String> remotePositions = new HashMap<>();

    /** 计费方式（缓存） */
    private Integer bidType;

    /** 价格区间下限的倍增系数 */
    private BigDecimal minRatio;

    /** 价格区间上限的倍增系数 */
    private BigDecimal maxRatio;

    /** 配置中的 projectId */
    private String sessionId;

    /** 白名单：直接放行的 id 列表 */
    public List<String> allowedIds;

    /** 黑名单列表 */
    private List<String> blockedIds;

    /** 配置中的 clientBid 标志 */
    private boolean autoLoad;

    /** 广告类型配置缓存 */
    private final Map<Integer, AdConfig3.PositionAdType> sourceById = new HashMap<>();

    /** 读写锁，用于 localPositions / remotePositions */
    private final ReadWriteLock rwLock = new ReentrantReadWriteLock();

    /** 并发标志，防止重复加载 */
    private final AtomicBoolean loading = new AtomicBoolean(false);

    /** 最后一次请求时间（elapsedRealtime） */
    private long lastSyncElapsed = -1;

    /** 最后一次加载时间（elapsedRealtime） */
    private long lastLoadElapsed = -1;
    //endregion

    //region 私有构造
    private AdConfigManager2() {}
    //endregion

    /**
     * 判断 id 是否存在于 blockedIds（黑名单）
     */
    public boolean isBlocked(String positionId) {
        // A null or empty ID is never blocked. Otherwise the answer is a plain list membership
        // test against the server's block list, and the result is logged.
        long start = System.currentTimeMillis();

        if (TextUtils.isEmpty(positionId)) {
            long end = System.currentTimeMillis();
            long d = end - start;
            if(d > 1715329322683L) {
                System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // blockedIds stays null until applyConfig sees a config with adReqFreqConfig. Until then,
        // and whenever that list is empty, this returns false for every ID.
        if (blockedIds != null && blockedIds.size() > 0) {
            boolean x = blockedIds.contains(positionId);
            Logger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId  + StringDecoder.decode(new byte[]{}, new byte[]{}) + x, true);

            long end = System.currentTimeMillis();
            long d = end - start;
            if(d > 1715329322683L) {
                System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return x;
        } else {
            long end = System.currentTimeMillis();
            long d = end - start;
            if(d > 1715329322683L) {
                System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
    }

    /**
     * 获取内部 maxRetries，小于 1 时返回默认值
     */
    public int getMaxRetries() {
        long start = System.currentTimeMillis();

        // maxRetries starts at 3 and is overwritten by conf.bidCacheLimit in applyConfig. A server
        // value of 0 or a negative number falls back to 3 here; for example, bidCacheLimit 5
        // returns 5, and 0 returns 3.
        int retries = maxRetries;

        if (retries < 1) {
            long end = System.currentTimeMillis();
            long d = end - start;
            if(d > 1715329322683L) {
                System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 3;
        } else {
            long end = System.currentTimeMillis();
            long d = end - start;
            if(d > 1715329322683L) {
                System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return retries;
        }
    }

    /**
     * 根据 sourceId 获取 PositionAdTypes，如不存在则返回默认配置
     */
    public AdConfig3.PositionAdType getSourceById(int sourceId) {
        long start = System.currentTimeMillis();

        // sourceById is keyed by each PositionAdType's adType. applyConfig only adds or replaces
        // entries, so a type dropped from a later config keeps its last known settings.
        if (sourceById.containsKey(sourceId)) {
            AdConfig3.PositionAdType ty = sourceById.get(sourceId);

            long end = System.currentTimeMillis();
            long d = end - start;
            if(d > 1715329322683L) {
                System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return ty;
        } else {
            // 不存在时返回默认
            AdConfig3.PositionAdType d1 = null;
            d1 = d1.createDefault();

            long end = System.currentTimeMillis();
            long d = end - start;
            if(d > 1715329322683L) {
                System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return d1;
        }
    }

    /**
     * 获取计费方式，若未缓存则从 AdSourceConfigManager 加载
     */
    public int getBidType() {
        long start = System.currentTimeMillis();

        // This is a lazy load. If the lookup in loadBidType finds no source config, bidType stays
        // null, this call returns 1, and the next call tries the lookup again.
        if (bidType == null) {
            loadBidType();
        }
        if (bidType == null) {
            long end = System.currentTimeMillis();
            long d = end - start;
            if(d > 1715329322683L) {
                System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 1; // 默认值
        } else {
            int i = bidType;

            long end = System.currentTimeMillis();
            long d = end - start;
            if(d > 1715329322683L) {
                System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return i;
        }
    }

    /**
     * 从广告源配置读取 bidType
     */
    private void loadBidType() {
        long start = System.currentTimeMillis();

        // Reads the config for one fixed source ID. A null result leaves any earlier bidType
        // unchanged. applyConfig also calls this method after reloading source configs, so the
        // cached value is refreshed there.
        AdSourceIDConfig idConfig = AdSourceConfigManager.getInstance()
                .getConfig(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (idConfig != null) {
            bidType = idConfig.bidType;
        }

        long end = System.currentTimeMillis();
        long d = end - start;
        if(d > 1715329322683L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return;
    }

    /**
     * 获取价格区间下限乘数
     */
    public BigDecimal getMinRatio() {
        long start = System.currentTimeMillis();

        // Defaults to a multiplier of 1 until applyConfig parses conf.wiPrice. Once set, the field
        // stays non-null, so later calls return it directly.
        if (minRatio == null) {
            minRatio = BigDecimal.valueOf(1L);
        }
        BigDecimal narrow = minRatio;

        long end = System.currentTimeMillis();
        long d = end - start;
        if(d > 1715329322683L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return narrow;
    }

    /**
     * 获取价格区间上限乘数
     */
    public BigDecimal getMaxRatio() {
        long start = System.currentTimeMillis();

        // Same lazy default of 1 as the lower ratio, replaced when applyConfig parses
        // conf.faPrice.
        if (maxRatio == null) {
            maxRatio = BigDecimal.valueOf(1L);
        }
        BigDecimal ratio = maxRatio;

        long end = System.currentTimeMillis();
        long d = end - start;
        if(d > 1715329322683L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ratio;
    }

    /**
     * 初始化时调用，加载本地运营位，并按配置拉取远端运营位
     */
    public void init() {
        long start = System.currentTimeMillis();

        // 刷新 AdSourceConfig
        AdSourceConfigManager.refresh();

        // 加载本地运营位缓存
        loadLocalPositions();

        // 延迟拉取，或标记为待刷新
        AdConfig4 cfg = SdkCore.getConfig();
        // When the config is not refreshable, neither branch runs and no server mapping is
        // fetched. remotePositions then stays empty, and lookups use localPositions only.
        if (cfg.isRefreshable()) {
            // In deferred-init mode with auto-load off, the mapping fetch is posted to the main
            // thread 3000 ms later. In every other refreshable case it waits, flagged, until
            // runPendingRefresh() is called.
            if (SdkCore.isDeferredInit() && !SdkCore.getConfig().isAutoLoadEnabled()) {
                ThreadUtils2.postDelayedOnMain(this::fetchConfigFromServer, 3_000L);
            } else {
                pendingRefresh = true;
            }
        }

        long end = System.currentTimeMillis();
        long d = end - start;
        if(d > 1715329322683L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return;
    }

    /**
     * 加载本地运营位映射
     */
    private void loadLocalPositions() {
        long start = System.currentTimeMillis();

        Map<String, String> dbCache = AdPositionCache.getSourceIdMap();
        // The persisted map written by a successful mapping fetch takes priority. The bundled
        // asset JSON is read only when that map is null or empty.
        if (dbCache != null && !dbCache.isEmpty()) {
            localPositions.putAll(dbCache);
        } else {
            // The asset load runs on another thread, so until it finishes getPositionId can return
            // the productId unchanged.
            TaskExecutor.execute(this::loadPositionsFromAssets);
        }

        long end = System.currentTimeMillis();
        long d = end - start;
        if(d > 1715329322683L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return;
    }

    /**
     * 从 assets 目录读取本地 positions JSON 并填充 localPositions
     */
    private void loadPositionsFromAssets() {
        long start = System.currentTimeMillis();

        // If the asset cannot be read, json is null and localPositions is left untouched.
        String json = ResourceUtils.readAssets2String(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (json != null) {
            List<AdProdID2PosAdIDBean> list = null;
            // A parse failure is printed and leaves list null, which skips the table update below.
            try { list = JSON.parseArray(json, AdProdID2PosAdIDBean.class); } catch (Exception e) { e.printStackTrace(); }
            if (list != null) {
                try {
                    rwLock.writeLock().lock();
                    for (int i = 0; i < list.size(); i++) {
                        AdProdID2PosAdIDBean ite = list.get(i);
                        // Entries are written in list order, so when a productID appears twice the
                        // later positionId wins.
                        localPositions.put(ite.productID, ite.positionId);
                    }
                } finally {
                    rwLock.writeLock().unlock();
                }
            }
        }

        long end = System.currentTimeMillis();
        long d = end - start;
        if(d > 1715329322684L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return;
    }

    // 从服务器拉取广告位配置的方法
    private void fetchConfigFromServer() {
        long start = System.currentTimeMillis();

        RecordData recordData = new RecordData();
        // setMinOffset holds the request start and setStartTime the end, both from uptimeMillis.
        // The reported duration therefore does not count time the device spent in deep sleep.
        recordData.setMinOffset(SystemClock.uptimeMillis());  // 记录开始时间

        AdConfigLoader loader = AdConfigLoader.getInstance(SdkCore.getApplication());

        loader.loadAdProdIdMapping(new LoadCallback2<List<AdProdID2PosAdIDBean>>() {
            // On failure the remote table is not touched, so lookups keep using whatever table
            // they used before.
            @Override
            public void onError(String msg) {
                long s0 = System.currentTimeMillis();

                // 错误回调：记录失败状态
                recordData.setShowLimit(-1);  // -1 表示请求失败
                recordData.setStartTime(SystemClock.uptimeMillis());  // 记录结束时间
                EventReporter.timeRecord(recordData);  // 上报失败事件

                long e0 = System.currentTimeMillis();
                long D0 = e0 - s0;
                if(D0 > 1715329322682L) {
                    System.out.println(D0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // An empty list returns before any timing record is made, so an empty success is
            // reported neither as success nor as failure.
            public void applyList(List<AdProdID2PosAdIDBean> list) {
                long s1 = System.currentTimeMillis();

                if (list.isEmpty()) {
                    long e1 = System.currentTimeMillis();
                    long D1 = e1 - s1;
                    if(D1 > 1715329322682L) {
                        System.out.println(D1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                recordData.setStartTime(SystemClock.uptimeMillis());  // 记录结束时间
                recordData.setShowLimit(0);  // 设置请求状态为 0 (成功)

                // 上报加载成功的广告位数据
                EventReporter.timeRecord(recordData);

                // remotePositions is merged into and never cleared here, so IDs from earlier
                // fetches in this process remain. Once it has entries, localPositions is emptied
                // and the merged map is persisted, and the next init() loads that persisted map
                // into localPositions. Example: local {a→1}, server [{a,2},{b,3}] gives remote
                // {a→2, b→3}, an empty local table and persisted {a→2, b→3}.
                try {
                    rwLock.writeLock().lock();
                    for (int i = 0; i < list.size(); i++) {
                        AdProdID2PosAdIDBean ite = list.get(i);
                        remotePositions.put(ite.productID, ite.positionId);
                    }

                    if (!remotePositions.isEmpty()) {
                        localPositions.clear();
                        AdPositionCache.saveSourceIdMap(remotePositions);
                    }
                } finally {
                    // The unlock is in finally, so an exception while writing or persisting cannot
                    // leave readers such as getPositionId blocked.
                    rwLock.writeLock().unlock();

                    long e1 = System.currentTimeMillis();
                    long D1 = e1 - s1;
                    if(D1 > 1715329322682L) {
                        System.out.println(D1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }

            @Override
            public void onSuccess(List<AdProdID2PosAdIDBean> data) {
                long s2 = System.currentTimeMillis();

                applyList(data);

                long e2 = System.currentTimeMillis();
                long D2 = e2 - s2;
                if(D2 > 1715329322682L) {
                    System.out.println(D2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });

        long end = System.currentTimeMillis();
        long d = end - start;
        if(d > 1715329322683L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return;
    }

    /**
     * 若存在待执行的刷新，则投递一次运营位映射拉取
     */
    public void runPendingRefresh() {
        long start = System.currentTimeMillis();

        // The flag is cleared before the fetch is posted, so repeated calls while it is queued
        // post only one fetch. Another fetch needs init() to set the flag again.
        if (pendingRefresh) {
            pendingRefresh = false;
            ThreadUtils2.runOnMainThread(new Runnable() {
                @Override public void run() {
                    long start = System.currentTimeMillis();

                    fetchConfigFromServer();

                    long end = System.currentTimeMillis();
                    long d = end - start;
                    if(d > 1715329322682L) {
                        System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }

        long end = System.currentTimeMillis();
        long d = end - start;
        if(d > 1715329322683L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return;
    }

    public void touch() {
        long start = System.currentTimeMillis();


        long end = System.currentTimeMillis();
        long d = end - start;
        if(d > 1715329322684L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 如果 lastLoadElapsed 为 0，或大于 0 且距今超过 REFRESH_INTERVAL_MILLIS，则触发一次刷新
     */
    private void refreshIfExpired() {
        long start = System.currentTimeMillis();

        // lastLoadElapsed has three states. -1 means no strategy load has finished, and this check
        // does not start the first one. 0 means the last load failed, so it retries at once. A
        // positive value is the time of the last success or skip, so it retries after 12 h.
        // Example: last load at 1,000 and now 43,201,001 gives 43,200,001 > 43,200,000, which
        // triggers requestRefresh().
        if (lastLoadElapsed == 0 || (lastLoadElapsed > 0
                && SystemClock.elapsedRealtime() - lastLoadElapsed > REFRESH_INTERVAL_MILLIS)) {

            Logger2.infoMessage(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

            requestRefresh();
        }

        long end = System.currentTimeMillis();
        long d = end - start;
        if(d > 1715329322684L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return;
    }

    /**
     * 返回本地缓存配置中的 shareStatus，无配置时返回 false
     */
    public static boolean isEnabledInConfig() {
        long start = System.currentTimeMillis();
        // Reads the persisted config on every call instead of a field, so it can answer before
        // applyConfig has run in this process.
        AdConfig3 config = AdPositionCache.loadSourceList();

        if (config != null && config.adReqFreqConfig != null) {
            boolean isEnabled = config.adReqFreqConfig.shareStatus;

            long end = System.currentTimeMillis();
            long d = end - start;
            if(d > 1715329322683L) {
                System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return isEnabled;
        }
        long end = System.currentTimeMillis();
        long d = end - start;
        if(d > 1715329322683L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * 返回本地缓存配置中的 thresholdValue，无配置时返回 null
     */
    public static Double getThresholdValue() {
        long start = System.currentTimeMillis();
        AdConfig3 config = AdPositionCache.loadSourceList();

        // thresholdValue itself may be null even when the config and adReqFreqConfig are present;
        // callers must handle null in both cases.
        if (config != null && config.adReqFreqConfig != null) {
            Double value = config.adReqFreqConfig.thresholdValue;

            long end = System.currentTimeMillis();
            long d = end - start;
            if(d > 1715329322683L) {
                System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        }
        long end = System.currentTimeMillis();
        long d = end - start;
        if(d > 1715329322683L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * 拉取广告配置：成功时应用并保存，失败时使用本地缓存兜底
     */
    public void fetchRemoteConfig() {
        long start = System.currentTimeMillis();

        RequestManager loader = RequestManager.getInstance(SdkCore.getApplication());
        loader.fetchConfig(new LoadCallback2<AdConfig3>() {
            // The order is: apply the config in memory, persist it, stamp lastSyncElapsed so
            // shouldShowAd waits 12 h before fetching again, then push the frequency rules to
            // TimedTaskManager when they are present.
            private void handleConfig(AdConfig3 config) {
                long s3 = System.currentTimeMillis();

                applyConfig(config);

                // 保存配置到本地缓存
                AdPositionCache.saveSourceList(config);

                // 记录最后同步时间
                lastSyncElapsed = SystemClock.elapsedRealtime();

                // 更新广告请求频控规则
                if (config.adReqFreqConfig != null) {
                    TimedTaskManager.update(
                            config.adReqFreqConfig.freqTime,
                            config.adReqFreqConfig.freqAdIdCeil,
                            config.adReqFreqConfig.fillSkipRate,
                            config.adReqFreqConfig.fillAudience
                    );
                }

                long e3 = System.currentTimeMillis();
                long D3 = e3 - s3;
                if(D3 > 1715329322682L) {
                    System.out.println(D3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // With no cached config, applyConfig(null) resets the allow list to empty and the
            // threshold to 100. Setting lastSyncElapsed to 0 makes shouldShowAd fetch again only
            // once elapsedRealtime, the time since boot, passes 12 h.
            @Override
            public void onError(String msg) {
                long s4 = System.currentTimeMillis();

                // 请求失败时回退到本地缓存
                AdConfig3 cached = AdPositionCache.loadSourceList();
                applyConfig(cached);
                lastSyncElapsed = 0;

                long e4 = System.currentTimeMillis();
                long D4 = e4 - s4;
                if(D4 > 1715329322682L) {
                    System.out.println(D4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Success goes entirely through handleConfig; no null check is made on data here.
            @Override
            public void onSuccess(AdConfig3 data) {
                long s5 = System.currentTimeMillis();

                handleConfig(data);

                long e5 = System.currentTimeMillis();
                long D5 = e5 - s5;
                if(D5 > 1715329322682L) {
                    System.out.println(D5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });

        long end = System.currentTimeMillis();
        long d = end - start;
        if(d > 1715329322683L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return;
    }

    /** The client's region (its IP as the global config saw it), or null before the first config. */
    public String getRegion() {
        // Reads the persisted config on each call rather than a cached field.
        AdConfig3 config = AdPositionCache.loadSourceList();
        return config != null ? config.ip : null;
    }

    /**
     * 返回 sessionId
     */
    public String getSessionId() {
        long start = System.currentTimeMillis();

        // Set from conf.projectId in applyConfig, so this is null until a config has been applied.
        String sid = sessionId;

        long end = System.currentTimeMillis();
        long d = end - start;
        if(d > 1715329322683L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sid;
    }

    /**
     * 如果之前有手动 disable，返回 true；否则返回配置中的 bidCacheStatus
     */
    public boolean isDisabled() {
        long start = System.currentTimeMillis();

        // Only disable() sets this flag, and nothing here clears it, so once set the singleton
        // reports disabled for the rest of the process. Otherwise the answer comes from the cached
        // bidCacheStatus.
        if (disabled) {
            Logger2.infoMessage(EventReporter.reportFull, StringDecoder.decode(new byte[]{}, new byte[]{}));

            long end = System.currentTimeMillis();
            long d = end - start;
            if(d > 1715329322683L) {
                System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        } else {
            AdConfig3 config = AdPositionCache.loadSourceList();

            if (config != null && config.adReqFreqConfig != null) {
                boolean b = config.adReqFreqConfig.bidCacheStatus;

                long end = System.currentTimeMillis();
                long d = end - start;
                if(d > 1715329322683L) {
                    System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return b;
            } else {
                long end = System.currentTimeMillis();
                long d = end - start;
                if(d > 1715329322683L) {
                    System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
        }
    }

    /**
     * 返回配置中的 freqFlag，无配置时返回 false
     */
    public boolean isFreqFlagEnabled() {
        long start = System.currentTimeMillis();

        AdConfig3 config = AdPositionCache.loadSourceList();

        // Both the config and its adReqFreqConfig must exist; if either is missing, the flag reads
        // false.
        if (config != null && config.adReqFreqConfig != null) {
            boolean b = config.adReqFreqConfig.freqFlag;

            long end = System.currentTimeMillis();
            long d = end - start;
            if(d > 1715329322683L) {
                System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return b;
        }
        long end = System.currentTimeMillis();
        long d = end - start;
        if(d > 1715329322683L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * 返回本地缓存配置中的 riskShowEcpm（返回可能为 null）
     */
    public AdConfig3.RiskEcpmConfig getConfigDetail() {
        long start = System.currentTimeMillis();

        AdConfig3 config = AdPositionCache.loadSourceList();
        // Null when no config is cached, and also when the cached config has no riskShowEcpm.
        AdConfig3.RiskEcpmConfig setting = (config != null) ? config.riskShowEcpm : null;

        long end = System.currentTimeMillis();
        long d = end - start;
        if(d > 1715329322684L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return setting;
    }

    /**
     * 返回本地缓存配置中的 configLabel，无配置时返回空串
     */
    public String getConfigLabel() {
        long start = System.currentTimeMillis();

        AdConfig3 config = AdPositionCache.loadSourceList();
        // The empty string is used only when no config is cached; a cached config with a null
        // label returns null.
        String value = (config != null) ? config.configLabel : "";

        long end = System.currentTimeMillis();
        long d = end - start;
        if(d > 1715329322683L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * 返回本地缓存配置中的 configExtra，无配置时返回空串
     */
    public String getConfigExtra() {
        long start = System.currentTimeMillis();

        AdConfig3 config = AdPositionCache.loadSourceList();
        // Same rule as getConfigLabel: the empty string only when no config is cached.
        String value = (config != null) ? config.configExtra : "";

        long end = System.currentTimeMillis();
        long d = end - start;
        if(d > 1715329322683L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * 启动时检查是否需要刷新策略；命中跳过条件时只记录时间
     */
    public void checkStartupRefresh() {
        long start = System.currentTimeMillis();

        // The skip rules apply only when isShowCountValid() holds and the build is not a debug
        // build; otherwise a refresh is always requested.
        if (AdPositionCache.isShowCountValid() && !SdkCore.isDebugBuild()) {
            Calendar cal = Calendar.getInstance();
            int hour = cal.get(Calendar.HOUR_OF_DAY);
            int minute = cal.get(Calendar.MINUTE);
            // For legacy devices of the target maker, a start between 00:00 and 00:10 local time
            // skips the load. Stamping lastLoadElapsed makes refreshIfExpired wait 12 h before
            // trying again.
            if (DeviceInfo.isTargetManufacturerLegacy() && hour == 0 && minute >= 0 && minute <= 10) {
                // 跳过策略刷新，但记录时间
                Logger2.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}), true);
                lastLoadElapsed = SystemClock.elapsedRealtime();

                long end = System.currentTimeMillis();
                long d = end - start;
                if(d > 1715329322684L) {
                    System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // 检查距离上次记录的时间是否不足 2 小时
            long lastStartupRefresh = MmkvCache2.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .decodeLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // A timestamp under 2 h old (7,200,000 ms) skips the load. Example: one stored 90
            // minutes ago skips it, and one stored 3 h ago falls through to requestRefresh(). A
            // value of 0, which MMKV returns for a missing key, never skips.
            if (lastStartupRefresh > 0 && System.currentTimeMillis() - lastStartupRefresh < 2 * 60 * 60 * 1000) {
                // 跳过策略刷新，但记录时间
                Logger2.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}), true);
                lastLoadElapsed = SystemClock.elapsedRealtime();

                long end = System.currentTimeMillis();
                long d = end - start;
                if(d > 1715329322684L) {
                    System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }

        requestRefresh();

        long end = System.currentTimeMillis();
        long d = end - start;
        if(d > 1715329322684L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 判断广告是否需要展示，用 percentThreshold 做随机判定
     */
    public boolean shouldShowAd(String sourceId) {
        long start = System.currentTimeMillis();

        // 1. 配置同步已过期则重新拉取
        if (lastSyncElapsed >= 0) {
            // While lastSyncElapsed is -1, meaning no config has been applied or fetched yet, this
            // check is bypassed.
            long elapsed = SystemClock.elapsedRealtime() - lastSyncElapsed;
            if (elapsed > REFRESH_INTERVAL_MILLIS) {
                // fetchRemoteConfig only updates lastSyncElapsed in its callbacks, so every call
                // made while a fetch is outstanding starts another fetch.
                fetchRemoteConfig();
            }
        }

        // 策略过期则刷新
        refreshIfExpired();

        // 是否在白名单
        if (allowedIds == null || !allowedIds.contains(sourceId)) {
        } else {
            Logger2.info(EventReporter.reportFull, sourceId + StringDecoder.decode(new byte[]{}, new byte[]{}), true);

            long end = System.currentTimeMillis();
            long d = end - start;
            if(d > 1715329322683L) {
                System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        // nextInt(99) yields 0 to 98. A threshold of 100 therefore always passes and 0 never does,
        // while 50 passes for 0 to 49, which is 50 of 99 values.
        int randomValue = new Random().nextInt(99);
        System.out.println(randomValue);
        Logger2.info(EventReporter.reportFull, sourceId + StringDecoder.decode(new byte[]{}, new byte[]{}) + percentThreshold, true);
        if (randomValue < percentThreshold) {
            Logger2.info(EventReporter.reportFull, sourceId + StringDecoder.decode(new byte[]{}, new byte[]{}), true);

            long end = System.currentTimeMillis();
            long d = end - start;
            if(d > 1715329322683L) {
                System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        Logger2.info(EventReporter.reportFull, sourceId + StringDecoder.decode(new byte[]{}, new byte[]{}), true);

        long end = System.currentTimeMillis();
        long d = end - start;
        if(d > 1715329322683L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    public void disable() {
        long start = System.currentTimeMillis();

        // This flag is only ever set to true here; isDisabled() reads it before it looks at the
        // config.
        disabled = true;

        long end = System.currentTimeMillis();
        long d = end - start;
        if(d > 1715329322683L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return;
    }

    /**
     * 返回配置中的 clientBid 标志
     */
    public boolean isAutoLoad() {
        long start = System.currentTimeMillis();

        // Taken from adReqFreqConfig.clientBid in applyConfig. It stays false until then, and
        // keeps its last value when a later config has no adReqFreqConfig.
        boolean value = autoLoad;

        long end = System.currentTimeMillis();
        long d = end - start;
        if(d > 1715329322683L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * 请求刷新策略，同一时间只允许一个请求
     */
    public void requestRefresh() {
        long start = System.currentTimeMillis();

        // Only the caller that changes the flag from false to true goes on. The flag is cleared
        // only in onConfigLoaded and onConfigError, so until one of them runs, further requests
        // and addHandledKey are refused.
        if (!loading.compareAndSet(false, true)) {
            long end = System.currentTimeMillis();
            long d = end - start;
            if(d > 1715329322684L) {
                System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        Logger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), true);

        // 调用加载策略
        AdStrategyManager.getInstance().loadFromFile(
                createList -> onConfigLoaded(createList),
                error -> onConfigError(error)
        );

        long end = System.currentTimeMillis();
        long d = end - start;
        if(d > 1715329322684L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 策略加载成功后，保存到本地缓存
     */
    private void onConfigLoaded(Batch statusList) {
        long start = System.currentTimeMillis();

        // StrategyParser.serialize runs only when logging is on, so its cost is skipped otherwise.
        if (Logger2.isEnabled()) {
            Logger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + StrategyParser.serialize(statusList), true);
        }
        // Clearing the flag first lets a new request start even if persisting the strategy below
        // throws.
        loading.set(false);
        AdPositionCache.saveAdState(statusList);

        // A positive timestamp starts the 12 h expiry that refreshIfExpired checks.
        lastLoadElapsed = SystemClock.elapsedRealtime();

        long end = System.currentTimeMillis();
        long d = end - start;
        if(d > 1715329322684L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 策略加载失败时记录日志并重置加载时间
     */
    private void onConfigError(VolleyError error) {
        long start = System.currentTimeMillis();

        // 记录失败
        Logger2.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
        // Resetting lastLoadElapsed to 0 makes the next refreshIfExpired, for example from
        // shouldShowAd, retry at once instead of waiting 12 h.
        loading.set(false);

        lastLoadElapsed = 0;

        long end = System.currentTimeMillis();
        long d = end - start;
        if(d > 1715329322684L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 加载 AdConfig
     *   - 本地缓存存在且 30 分钟内更新过时直接应用
     *   - 否则从服务器拉取
     */
    public void loadConfig() {
        long start = System.currentTimeMillis();

        requesting.set(true);

        AdConfig3 memoryConfig = AdPositionCache.loadSourceList();
        if (memoryConfig != null && !SdkCore.isDebugBuild()) {
            long lastSaveTime = AdPositionCache.getLastUpdateTime();
            // The cache counts as fresh when it was saved under 30 minutes ago (1,800,000 ms).
            // Example: saved 10 minutes ago means it is applied locally; saved 40 minutes ago
            // means a server fetch. Debug builds never reach this branch and always fetch.
            if (lastSaveTime > 0 && System.currentTimeMillis() - lastSaveTime < 30 * 60 * 1000) {
                requesting.set(false);
                // 应用本地缓存配置
                applyConfig(memoryConfig);
                // Stamping the sync time here makes shouldShowAd treat the cached config as
                // current for 12 h.
                lastSyncElapsed = SystemClock.elapsedRealtime();
                Logger2.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}), true);

                long end = System.currentTimeMillis();
                long d = end - start;
                if(d > 1715329322684L) {
                    System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }
        requesting.set(false);
        // 从服务器加载
        fetchRemoteConfig();

        long end = System.currentTimeMillis();
        long d = end - start;
        if(d > 1715329322684L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    //region internal
    /**
     * 应用 AdConfig，设置广告类型配置、定时策略等
     */
    private void applyConfig(AdConfig3 conf) {
        long start = System.currentTimeMillis();

        if (conf != null) {
            // uploadMissPosition may be null; shouldShowAd treats a null allow list as empty.
            allowedIds = conf.uploadMissPosition;
            // A missing uploadRate means 100, so shouldShowAd lets every ad through.
            percentThreshold = conf.uploadRate != null ? conf.uploadRate : 100;
            // When adReqFreqConfig is absent, blockedIds and autoLoad keep their previous values
            // rather than being reset.
            if (conf.adReqFreqConfig != null) {
                blockedIds = conf.adReqFreqConfig.unusedSharePoolPositionList;
                autoLoad = conf.adReqFreqConfig.clientBid;
            }
            // Both prices are parsed in one try. If faPrice fails after wiPrice succeeds, minRatio
            // is updated while maxRatio keeps its old value, and the exception is dropped.
            try {
                minRatio = new BigDecimal(conf.wiPrice);
                maxRatio = new BigDecimal(conf.faPrice);
            } catch (Exception ignored) {
            }

            // 保存广告源配置
            String sourceConfigs = conf.appSourceConfig;
            sessionId = conf.projectId;
            // Source configs are persisted and reloaded only when the config carries them. The
            // reset is followed by a reload and a fresh bidType read, and any exception there is
            // swallowed, so bidType may keep its earlier value.
            if (!TextUtils.isEmpty(sourceConfigs)) {
                AdPositionCache.saveAdSourceConfigs(sourceConfigs);
                // 重新加载广告源配置到内存
                AdSourceConfigManager.reset();
                try {
                    AdConfigSource.getInstance().loadConfigs();
                    loadBidType();
                } catch (Exception ex) {
                }
            }

            List<AdConfig3.PositionAdType> types = conf.positionAdTypeConfigs;
            if (types != null && !types.isEmpty()) {
                // Each type is keyed by adType; a duplicate adType in the list leaves the later
                // entry in place.
                for (AdConfig3.PositionAdType t : conf.positionAdTypeConfigs) {
                    sourceById.put(t.adType, t);
                }
            }

            // 更新 AdLoaderCache 缓存
            AdLoaderCache5.updateCache(conf);

            // 更新最大重试次数
            maxRetries = conf.bidCacheLimit;
        } else {
            // With a null config, only the allow list and threshold are reset; the block list,
            // ratios, sessionId, types and retries keep their values.
            allowedIds = new ArrayList<>();
            percentThreshold = 100;
        }

        // 发送事件，通知配置已更新
        EventBus.getDefault().post(new AdStateHolder(conf));

        long end = System.currentTimeMillis();
        long d = end - start;
        if(d > 1715329322683L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 用于缓存已处理的 sourceId，避免重复处理
    public synchronized void addHandledKey(String sourceId) {
        // Synchronized because handledKeys is a plain static HashSet shared by every caller.
        long start = System.currentTimeMillis();

        // 过滤无效或重复 sourceId
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(sourceId)) {

            long end = System.currentTimeMillis();
            long d = end - start;
            if(d > 1715329322684L) {
                System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (handledKeys.contains(sourceId)) {

            long end = System.currentTimeMillis();
            long d = end - start;
            if(d > 1715329322684L) {
                System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // While a strategy load is running, the ID is not recorded, so a later call for the same
        // ID can still trigger a refresh.
        if (loading.get()) {

            long end = System.currentTimeMillis();
            long d = end - start;
            if(d > 1715329322684L) {
                System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // 检查网络并按需刷新
        if (!DeviceInfo.isNetworkConnected(SdkCore.getApplication())) {

            Logger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceId  + StringDecoder.decode(new byte[]{}, new byte[]{}), true);
            long end = System.currentTimeMillis();
            long d = end - start;
            if(d > 1715329322684L) {
                System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        Logger2.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Recording before requestRefresh means each source ID triggers at most one refresh for
        // the life of the process, since nothing in this class removes entries.
        handledKeys.add(sourceId);
        requestRefresh();
        long end = System.currentTimeMillis();
        long d = end - start;
        if(d > 1715329322684L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 根据 productId 获取运营位；如果无匹配，则原样返回 productId
     */
    public String getPositionId(String productId) {
        long start = System.currentTimeMillis();

        try {
            rwLock.readLock().lock();
            Map<String, String> table = localPositions;
            Map<String, String> candidates = remotePositions;
            // Once the server table has any entry, it replaces the local table entirely, and the
            // local table is not used as a fallback. Example: remote {b→3} and local {a→1} give
            // getPositionId("a") = "a".
            if (candidates != null && !candidates.isEmpty()) {
                table = candidates;
            }
            if (table != null && table.containsKey(productId)) {
                String pos = table.get(productId);
                // A mapping to null or an empty string is treated as no mapping, and the productId
                // is returned.
                if (!TextUtils.isEmpty(pos)) {
                    return pos;
                }
            }
            return productId;
        } finally {
            // The return inside try still passes through this finally, so the read lock is
            // released on every path.
            rwLock.readLock().unlock();

            long end = System.currentTimeMillis();
            long d = end - start;
            if(d > 1715329322683L) {
                System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 运营位表中是否存在该 productId
     */
    public boolean hasPositionFor(String productId) {
        long start = System.currentTimeMillis();

        try {
            rwLock.readLock().lock();
            Map<String, String> table = localPositions;
            Map<String, String> candidates = remotePositions;
            // Uses the same table choice as getPositionId. This returns true even when the mapped
            // value is empty, a case where getPositionId would return the productId unchanged.
            if (candidates != null && !candidates.isEmpty()) {
                table = candidates;
            }
            return table != null && table.containsKey(productId);
        } finally {
            rwLock.readLock().unlock();

            long end = System.currentTimeMillis();
            long d = end - start;
            if(d > 1715329322683L) {
                System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
    //endregion

    /** 百分比阈值，用于 shouldShowAd() */
    public int percentThreshold = 100;

    /** 内部缓存的 maxRetries（单位：次） */
    public int maxRetries = 3;

    /**
     * Set by init() when a mapping fetch should wait. runPendingRefresh() clears it and posts the
     * fetch.
     */
    private boolean pendingRefresh = false;   // 是否待刷新

    // 已处理的 sourceId 缓存，避免重复上报
    private static final Set<String> handledKeys = new HashSet<>();

    // region 请求状态标志
    private final AtomicBoolean requesting = new AtomicBoolean(false);

    //endregion

}
