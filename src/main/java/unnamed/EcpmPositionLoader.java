/*
 * Keeps per-position ad caches filled from a high-eCPM pool config, fetching that config from a
 * local cache or the server and then starting ad loads either as a throttled batch or one position
 * at a time. startLoading walks the pending item list with up to batchSize loads in flight, each
 * finished load pulling the next item through refreshNext; loadForPosition, reloadPosition and
 * preload each load a single position. After each load result, onLoadResult may schedule a delayed
 * retry whose wait grows with a per-position counter until the cache reaches its minimum. Shared
 * state is the in-flight position set guarded by a read-write lock, the retry counters, the set of
 * positions with a retry pending, and the running flag that blocks preload during a batch.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class EcpmPositionLoader {
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    // 上一次加载配置的时间
    private long lastLoadTime;
    // 上一次同步配置
    private long lastSyncTime;
    // 上一次发起请求时间
    private long lastRequestTime;
    /**
     * Items still waiting to be loaded in the batch path. startLoading replaces this list with the
     * new one from collectItems, and refreshItem and loadNextBatch remove items as they start or
     * are skipped.
     */
    private List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> pendingItems = new ArrayList<>();
    // 正在加载中的广告位
    private final Set<String> loadedPositions = new HashSet<>();
    // 广告位失败后下一次重试的次数
    private final Map<String, Integer> positionCounts = new HashMap<>();
    // 正在重试加载的广告位
    private final Set<String> runningPositions = Collections.synchronizedSet(new HashSet<>());
    // 读写、写写必须互斥锁
    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    // 广告加载成功回调
    private final List<ResultCallback10<AdInfo4>> listeners = new ArrayList<>();
    /**
     * True from startLoading until the batch path drains or its config load fails. While it is
     * true, preload does nothing.
     */
    private final AtomicBoolean running = new AtomicBoolean(false);

    /**
     * Starts one ad load for a single item outside the batch path, unless a load for the same
     * position type is already in flight. Both callbacks clear the in-flight mark before
     * onLoadResult, so a later retry is not blocked by isLoaded. Only a success notifies
     * listeners.
     */
    private void loadPool(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        final String positionType = String.valueOf(item.getAdPositionType());
        final String poolId = item.getAdPoolId();
        TextHolder adParams = new TextHolder(poolId);

        if (isLoaded(positionType)) {
            Logger2.infoMessage(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType + StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId);
            return;
        }
        // The null third argument is where this path differs from refreshItem, which passes a new
        // AdViewState.
        final AdLoadController5 controller = new AdLoadController5(SdkCore.getApplication(), adParams, null);
        controller.load(new EmptyAdEventListener() {
            @Override
            public void onAdLoaded() {
                Logger2.infoMessage(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId);
                removeLoaded(positionType);
                notifyListeners(controller.getAdSlotInfo(),item.getAdPositionType());
                onLoadResult(true, positionType,item);
            }

            @Override
            public void onAdFailed(String errorMsg) {
                Logger2.infoMessage(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId);
                removeLoaded(positionType);
                onLoadResult(false, positionType,item);
            }
        });
        Logger2.infoMessage(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId);
        // The controller receives the item and the last request and sync times recorded by the
        // config loaders. The position is marked in flight only after this call.
        controller.lock(item,lastRequestTime,lastSyncTime);
        addLoaded(positionType);
    }

    /**
     * Returns the single shared instance from the holder class, which creates it on first use.
     */
    public static EcpmPositionLoader getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * Ensures the key maps to a non-null count, storing 0 when the key is absent or mapped to
     * null. This keeps the later unboxing in incrementCount from throwing.
     */
    private void initCount(String positionType) {
        if (positionCounts.containsKey(positionType)) {
            if (positionCounts.get(positionType) == null) positionCounts.put(positionType, 0);
        } else {
            positionCounts.put(positionType, 0);
        }
    }

    /**
     * The read lock lets concurrent checks proceed, while addLoaded and removeLoaded take the
     * write lock.
     */
    private boolean isLoaded(String key) {
        try {
            lock.readLock().lock();
            return loadedPositions.contains(key);
        } finally {
            lock.readLock().unlock();
        }
    }

    private void removeLoaded(String positionType) {
        lock.writeLock().lock();
        try {
            loadedPositions.remove(positionType);
        } finally {
            lock.writeLock().unlock();
        }

    }

    /**
     * Returns the stored retry count for the key after initCount, which is 0 on first use. The
     * count is not changed here; finishPoolLoad stores the advanced value.
     */
    private int incrementCount(String key) {
        initCount(key);
        return positionCounts.get(key);
    }

    /**
     * Called after a successful load or once the cache is full, so the next retry sequence starts
     * again from the shortest delay.
     */
    private void resetCount(String key) {
        positionCounts.put(key, 0);
        Logger2.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Merges normal pools first, then error pools, into a new mutable list. Absent or empty lists
     * add nothing, so the result may be empty but is never null. The config itself must be
     * non-null.
     */
    private List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> collectItems(HighEcpmPositionConfigBean config) {
        List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> items = new ArrayList<>();
        List<HighEcpmPositionConfigBean.SuccessPositionConfigItem> normalPools = config.poolConfigs;
        if (normalPools != null && !normalPools.isEmpty()) {
            items.addAll(normalPools);
        }
        List<HighEcpmPositionConfigBean.ErrorPositionConfigItem> errorPools = config.errorPoolConfigs;
        if (errorPools != null && !errorPools.isEmpty()) {
            items.addAll(errorPools);
        }
        return items;
    }

    /**
     * True while any position has a load in flight. refreshNext uses it to tell whether the batch
     * has fully drained.
     */
    private boolean hasLoaded() {
        try {
            lock.readLock().lock();
            return loadedPositions.size() > 0;
        } finally {
            lock.readLock().unlock();
        }
    }

    /**
     * The write lock makes changes to the in-flight set exclusive against readers in isLoaded and
     * hasLoaded.
     */
    private void addLoaded(String key) {
        lock.writeLock().lock();
        try {
            loadedPositions.add(key);
        } finally {
            lock.writeLock().unlock();
        }

    }

    /**
     * Looks up the item for a position type in the locally cached config only, with no network
     * request. It returns null when the cache counts as stale by isConfigStale or when no item has
     * that type. The first match in collectItems order wins, so a normal pool shadows an error
     * pool of the same type.
     */
    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem findItem(String positionType) {
        HighEcpmPositionConfigBean config = AdPositionCache.loadHighEcpmConfig();
        if (!isConfigStale(config)) {
            List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> items = collectItems(config);
            for (HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item : items) {
                if (String.valueOf(item.getAdPositionType()).equals(positionType)) {
                    return item;
                }
            }
        }
        return null;
    }

    // 本地配置未过期时直接使用，否则向服务端请求，失败时退回本地配置
    private void loadConfig(LoadCallback2<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>> callback) {
        // Recorded on every attempt, whether cached or remote, and later passed to the ad
        // controller.
        lastRequestTime = System.currentTimeMillis();
        HighEcpmPositionConfigBean cachedConfig = AdPositionCache.loadHighEcpmConfig();
        // lastLoadTime starts at 0, so the cache counts as stale until the first successful server
        // load in this process. The first call therefore always goes to the server.
        if (isConfigStale(cachedConfig)) {
            AdConfigLoader.getInstance(SdkCore.getApplication()).loadHighEcpmConfig(new LoadCallback2<HighEcpmPositionConfigBean>() {
                @Override
                public void onSuccess(HighEcpmPositionConfigBean config) {
                    // lastLoadTime advances only on a server success, which restarts the 12-hour
                    // freshness window. lastSyncTime advances on every outcome.
                    lastLoadTime = System.currentTimeMillis();
                    lastSyncTime = System.currentTimeMillis();
                    AdPoolManager.getInstance().updateHighEcpmConfig(config);
                    callback.onSuccess(collectItems(config));
                    // The new config is saved locally only after the caller's callback has run.
                    AdPositionCache.saveHighEcpmConfig(config);
                }

                @Override
                public void onError(String error) {
                    // lastSyncTime advances on failure while lastLoadTime stays the same, so the
                    // cache stays stale and the next call tries the server again.
                    lastSyncTime = System.currentTimeMillis();
                    ApiErrorResponse bean = new ApiErrorResponse();
                    bean.errorType = StringDecoder.decode(new byte[]{}, new byte[]{});
                    bean.resultInfo = error;
                    EventReporter.uploadBean(bean);
                    // cachedConfig was read before the request, so a failed fetch falls back to
                    // that snapshot and still reports success to the caller.
                    if (cachedConfig != null) {
                        AdPoolManager.getInstance().updateHighEcpmConfig(cachedConfig);
                        callback.onSuccess(collectItems(cachedConfig));
                    } else {
                        callback.onError(error);
                    }
                }
            });
        } else {
            // With a fresh cache no request is made, but the pool manager is still updated with
            // the cached config.
            lastSyncTime = System.currentTimeMillis();
            AdPoolManager.getInstance().updateHighEcpmConfig(cachedConfig);
            callback.onSuccess(collectItems(cachedConfig));
        }
    }

    /**
     * Listeners are called in the order they were added and receive every successful load from
     * both load paths. Adding the same listener twice makes it fire twice.
     */
    public void addListener(ResultCallback10<AdInfo4> listener) {
        listeners.add(listener);
    }

    /**
     * Removes one occurrence and reports whether it was present.
     */
    public boolean removeListener(ResultCallback10<AdInfo4> listener) {
        return listeners.remove(listener);
    }

    /**
     * Loads a single position from the cached or remote config, but only while PreLoadManager
     * reports loading; otherwise it returns without fetching config. finishPoolLoad relies on this
     * method for retries, so retries also stop once preloading stops.
     */
    public void loadForPosition(String positionType) {
        if (!PreLoadManager.getInstance().isLoading()) {
            Logger2.warn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        Logger2.infoMessage(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType);
        loadConfig(new LoadCallback2<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>>() {
            @Override
            public void onSuccess(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> items) {
                if (items == null || items.isEmpty()) {
                    Logger2.infoMessage(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
                // Only the first item with a matching type is considered; the return after it
                // skips any later duplicates.
                for (HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item : items) {
                    if (positionType.equals(String.valueOf(item.getAdPositionType()))) {
                        // A load starts only when the position holds fewer cached ads than the
                        // item's minimum.
                        if (!hasEnoughCache(item)) {
                            loadPool(item);
                        } else {
                            Logger2.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdPositionType() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }
                }
                Logger2.infoMessage(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onError(String error) {
                Logger2.infoMessage(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + error);
            }
        });
    }

    /**
     * Uses the same matching as loadForPosition, but always asks the server through
     * loadConfigFresh and is not gated on PreLoadManager. preload calls this method.
     */
    public void reloadPosition(String positionType) {
        Logger2.infoMessage(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType);
        loadConfigFresh(new LoadCallback2<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>>() {
            @Override
            public void onSuccess(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> items) {
                if (items == null || items.isEmpty()) {
                    Logger2.infoMessage(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
                for (HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item : items) {
                    if (positionType.equals(String.valueOf(item.getAdPositionType()))) {
                        if (!hasEnoughCache(item)) {
                            loadPool(item);
                        } else {
                            Logger2.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }
                }
                Logger2.infoMessage(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onError(String error) {
                Logger2.infoMessage(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + error);
            }
        });
    }

    /**
     * Decides from the cached source list whether a position may be used for its ad type. It
     * returns false only when the first pool entry whose adType equals the bean's type lists this
     * position id. A missing bean or source list, an empty pool list, no matching type, or a
     * matching entry with no ids all return true. For example, with an entry of adType 3 and ids
     * ["a","b"], position "a" of type 3 gives false and "c" gives true.
     */
    public boolean isPositionAllowed(String positionType, PositionConfigBean factoryBean) {
        AdConfig3 config2 = AdPositionCache.loadSourceList();
        if (factoryBean != null && config2 != null) {
            List<AdConfig3.BasePoolConfig> poolConfigs = config2.highPoolConfigList;
            if (poolConfigs == null || poolConfigs.size() == 0) {
                Logger2.warn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                return true;
            } else {
                // In debug builds only, every pool's type and ids are logged before the check.
                if (SdkCore.isDebugBuild()) {
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    for (AdConfig3.BasePoolConfig poolConfig : config2.highPoolConfigList) {
                        stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        stringBuilder.append(poolConfig.adType);
                        stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        List<String> positions = poolConfig.positionIds;
                        if (positions != null) {
                            for (String position : positions) {
                                stringBuilder.append(position);
                                stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                        stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    Logger2.debugSplit(logTag, stringBuilder.toString());
                }
                int currentAdType = factoryBean.getAdPositionType();
                for (AdConfig3.BasePoolConfig poolConfig : config2.highPoolConfigList) {
                    if (currentAdType == poolConfig.adType) {
                        List<String> positions = poolConfig.positionIds;
                        if (positions == null || positions.isEmpty()) {
                            Logger2.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + currentAdType + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            return true;
                        }
                        // The variable holds the negation: true means the position is absent from
                        // the list.
                        boolean contained = !poolConfig.positionIds.contains(positionType);
                        Logger2.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentAdType + StringDecoder.decode(new byte[]{}, new byte[]{}) + contained);
                        return contained;
                    }
                }
                Logger2.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + currentAdType + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return true;

            }
        } else {
            Logger2.warn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return true;
        }

    }

    /**
     * Starts the batch path: it sets running, loads config (from cache when fresh), keeps the
     * items as pendingItems and starts the first batch. running is cleared again only when config
     * loading fails or the batch drains.
     */
    public void startLoading(int batchSize) {
        Logger2.infoMessage(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        running.compareAndSet(false, true);
        loadConfig(new LoadCallback2<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>>() {
            @Override
            public void onSuccess(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> items) {
                // collectItems returns a new ArrayList, so the later removals act on this loader's
                // own list.
                pendingItems = items;
                loadNextBatch(batchSize);
            }

            @Override
            public void onError(String error) {
                Logger2.infoMessage(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + error);
                running.compareAndSet(true, false);
            }
        });
    }

    /**
     * Stale when no config is given or when more than 12 hours (43,200,000 ms) have passed since
     * the last server success. Both the cached path and findItem use this check.
     */
    public boolean isConfigStale(HighEcpmPositionConfigBean config) {
        return System.currentTimeMillis() - lastLoadTime > 12 * 60 * 60 * 1000 || config == null;
    }

    /**
     * Always requests config from the server. On failure it reports the error and falls back to
     * the cached snapshot read before the request, failing only when no cache exists.
     */
    public void loadConfigFresh(LoadCallback2<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>> callback) {
        lastRequestTime = System.currentTimeMillis();
        HighEcpmPositionConfigBean cachedConfig = AdPositionCache.loadHighEcpmConfig();
        AdConfigLoader.getInstance(SdkCore.getApplication()).loadHighEcpmConfig(new LoadCallback2<HighEcpmPositionConfigBean>() {
            @Override
            public void onSuccess(HighEcpmPositionConfigBean config) {
                lastLoadTime = System.currentTimeMillis();
                lastSyncTime = System.currentTimeMillis();
                AdPoolManager.getInstance().updateHighEcpmConfig(config);
                callback.onSuccess(collectItems(config));
                AdPositionCache.saveHighEcpmConfig(config);
            }

            @Override
            public void onError(String error) {
                lastSyncTime = System.currentTimeMillis();
                ApiErrorResponse bean = new ApiErrorResponse();
                bean.errorType = StringDecoder.decode(new byte[]{}, new byte[]{});
                bean.resultInfo = error;
                EventReporter.uploadBean(bean);
                if (cachedConfig != null) {
                    Logger2.infoMessage(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    AdPoolManager.getInstance().updateHighEcpmConfig(cachedConfig);
                    callback.onSuccess(collectItems(cachedConfig));
                } else {
                    Logger2.infoMessage(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    callback.onError(error);
                }
            }
        });
    }

    /**
     * Drops items whose position cache is already full, then starts up to batchSize loads. For
     * example, 5 pending items and batchSize 2 start items 1 and 2; each completion calls
     * refreshNext, which starts the next item, keeping about two loads going until the list is
     * empty. A batchSize of zero or less starts nothing.
     */
    private void loadNextBatch(int batchSize) {
        // With nothing to load, running is cleared and PreLoadManager cleans up.
        if (pendingItems == null || pendingItems.isEmpty()) {
            Logger2.infoMessage(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            running.compareAndSet(true, false);
            PreLoadManager.getInstance().cleanUp();
            return;
        }
        // Items are collected first and removed after the scan, so the list is not modified while
        // it is being iterated.
        List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> toRemove = new ArrayList<>();
        for (HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item : pendingItems) {
            if (hasEnoughCache(item)) {
                toRemove.add(item);
            }
        }
        pendingItems.removeAll(toRemove);
        if (pendingItems.isEmpty()) {
            Logger2.infoMessage(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            PreLoadManager.getInstance().cleanUp();
            running.compareAndSet(true, false);
            return;
        }
        int loadCount = batchSize;
        if (pendingItems.size() < batchSize) {
            loadCount = pendingItems.size();
        }
        // refreshItem removes the item it handles, so get(0) advances on each pass. The emptiness
        // check covers items already consumed by refreshNext chains inside refreshItem.
        for (int i = 0; i < loadCount; i++) {
            if (pendingItems.isEmpty()) {
                return;
            }
            refreshItem(pendingItems.get(0));
        }
    }

    /**
     * Starts the batch load for one item. If that position already has a load in flight, it
     * removes the item and moves on to the next. Otherwise the item leaves pendingItems and its
     * position is marked in flight only after the controller has been set up.
     */
    private void refreshItem(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        String positionType = String.valueOf(item.getAdPositionType());
        String poolId = item.getAdPoolId();
        if (isLoaded(positionType)) {
            Logger2.infoMessage(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType + StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId);
            pendingItems.remove(item);
            refreshNext();
            return;
        }
        TextHolder adParams = new TextHolder(poolId);
        AdViewState strategy = new AdViewState();
        final AdLoadController5 controller = new AdLoadController5(SdkCore.getApplication(), adParams, strategy);
        controller.load(new EmptyAdEventListener() {
            @Override
            public void onAdLoaded() {
                Logger2.infoMessage(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType + StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId);
                // Clearing the in-flight mark before refreshNext lets hasLoaded report false when
                // this was the last load, so the drain check can end the batch.
                removeLoaded(positionType);
                refreshNext();
                notifyListeners(controller.getAdSlotInfo(),item.getAdPositionType());
                onLoadResult(true, positionType, item);
            }

            @Override
            public void onAdFailed(String errorMsg) {
                Logger2.warn(StringDecoder.decode(new byte[]{}, new byte[]{}),StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType + StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId);
                removeLoaded(positionType);
                refreshNext();
                List<PositionConfigBean.PositionConfigItem> adConfig = item.getAdConfig();
                List<PositionConfigBean.PositionConfigItem> bidConfig = item.getBidConfigs();
                // After a failure, a retry is scheduled only when the item has at least one ad or
                // bid config; an item with neither is not retried.
                boolean isValidPool = (adConfig != null && !adConfig.isEmpty()) || (bidConfig != null && !bidConfig.isEmpty());
                if (isValidPool) {
                    onLoadResult(false, positionType, item);
                }
            }
        });
        Logger2.infoMessage(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType + StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId);
        controller.setTag(StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId);
        controller.lock(item,lastRequestTime,lastSyncTime);
        pendingItems.remove(item);
        addLoaded(positionType);
    }

    /**
     * Keeps the batch moving by starting the next pending item. Once none remain and no load is in
     * flight, it clears running and cleans up PreLoadManager. While loads are still in flight it
     * does nothing, and the last completion ends the batch.
     */
    private void refreshNext() {
        if (!pendingItems.isEmpty()) {
            refreshItem(pendingItems.get(0));
        } else if (!hasLoaded()) {
            Logger2.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            running.compareAndSet(true, false);
            PreLoadManager.getInstance().cleanUp();
        }
    }

    /**
     * Refills one position on demand with a forced server reload. It is skipped while a batch runs
     * or while a retry for that position is pending. It reloads when the locally cached config has
     * no fresh item for the position or the position's cache is below its minimum; a full cache
     * does nothing.
     */
    public void preload(String positionType, String reason) {
        if (running.get()) {
            Logger2.warn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        if (runningPositions.contains(positionType)) {
            Logger2.warn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item = findItem(positionType);
        if (item == null || !hasEnoughCache(item)) {
            Logger2.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + reason + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType + StringDecoder.decode(new byte[]{}, new byte[]{}));
            EcpmPositionLoader.getInstance().reloadPosition(positionType);
        }
    }

    /**
     * Compares the position's current loader count from the key factory with the item's
     * minCacheCount. A minCacheCount of 0 or less always counts as enough.
     */
    private boolean hasEnoughCache(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem config) {
        String key = String.valueOf(config.getAdPositionType());
        int cacheCount = AdCacheBase.getKeyFactory().getLoaderCount(key, true);
        boolean enough = cacheCount >= config.minCacheCount;
        Logger2.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheCount + StringDecoder.decode(new byte[]{}, new byte[]{}) + config.minCacheCount);
        return enough;
    }

    // 重试间隔按次数在最小与最大时长之间线性递增，返回毫秒
    public static int computeRetryDelay(int retryCount, HighEcpmPositionConfigBean.HighEcpmPositionConfigItem config) {
        // steps is at least 1, so a stepCount of 0 or 1 puts the whole range into one step.
        // Example: minDuration 5, maxDuration 60 and stepCount 12 give steps 11 and step 5; retry
        // 1 waits 5, retry 3 waits 15, and retry 20 computes 100, which is capped at 60 and
        // returned as 60000. Integer division truncates: min 0, max 10 and stepCount 4 give step
        // 3, so delays run 0, 3, 6, 9, then 10.
        int steps = Math.max(1, config.stepCount - 1);
        int range = config.maxDuration - config.minDuration;
        int step = range / steps;
        int delay = config.minDuration + (retryCount - 1) * step;
        int result = Math.min(delay, config.maxDuration);
        Logger2.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) +
                config.minDuration + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                config.maxDuration + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                config.stepCount + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                step + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                result + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Durations are treated as seconds and converted to milliseconds for the delayed post.
        return result * 1000;
    }


    /**
     * Each listener gets its own new AdInfo4. Callers pass the item's ad position type as
     * eventType.
     */
    public void notifyListeners(AdSlotInfo slotInfo, int eventType) {
        for (ResultCallback10<AdInfo4> listener : listeners) {
            listener.onResult(new AdInfo4(slotInfo, 2, eventType));
        }
    }

    /**
     * After any load outcome, schedules one delayed follow-up unless the cache is already full or
     * a follow-up for this key is pending. On the first failure the stored count is 0, so
     * retryCount is 1 and the wait is minDuration; finishPoolLoad then stores 1, which makes the
     * next retryCount 2. A success resets the count first, so the waits start short again.
     */
    private void onLoadResult(boolean success, String key, HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        if (success) {
            resetCount(key);
        }

        if (hasEnoughCache(item)) {
            Logger2.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdPositionType() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        if (runningPositions.contains(key)) {
            Logger2.warn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        int count = incrementCount(key);
        int retryCount = count + 1;
        int delay = computeRetryDelay(retryCount, item);
        Logger2.infoMessage(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}) + delay + StringDecoder.decode(new byte[]{}, new byte[]{}) + retryCount);
        ThreadUtils2.postDelayedOnMain(() -> finishPoolLoad(item, key, retryCount), delay);
        // Marks the key as having a pending follow-up. Until finishPoolLoad clears it when the
        // delay fires, preload and further results for this key back off.
        runningPositions.add(key);
    }

    /**
     * Runs when the retry delay ends. If the cache is now full, the sequence ends and the count is
     * reset; otherwise the count is stored for the next delay and loadForPosition is called. The
     * key leaves runningPositions before that call, so the next result can schedule another retry.
     */
    private void finishPoolLoad(final HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item, final String key, int count) {
        Logger2.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdPositionType() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (hasEnoughCache(item)) {
            Logger2.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdPositionType() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            resetCount(key);
            runningPositions.remove(key);
        } else {
            positionCounts.put(key, count);
            runningPositions.remove(key);
            loadForPosition(key);
        }
    }

    /**
     * Holder class: INSTANCE is created when this class is first initialized, which the JVM
     * performs only once, even with concurrent callers.
     */
    public static class InstanceHolder {
        private static final EcpmPositionLoader INSTANCE = new EcpmPositionLoader();

        public static EcpmPositionLoader getInstance() {
            return INSTANCE;
        }
    }
}
