/*
 * Keeps a set of bottom-pool ad positions topped up by loading one pool item at a time and
 * deciding when to try again. Configuration arrives through updateConfig or updateHighEcpmConfig.
 * refresh or loadAds then starts a pass that merges the success and error item lists into one work
 * list. loadItems and loadFirstItem walk that list head-first: they skip positions whose cache
 * already meets its minimum, and they start a loader for the rest, whose callbacks continue with
 * the remaining items. When the list runs out, checkAllPositions checks every known position type
 * again and may post a delayed reload through retryLoad and scheduleReload. The shared state is
 * the current config, the per-type in-flight counts guarded by a read-write lock, and the loading,
 * hasPoolConfigs and retry counters that keep passes from overlapping.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.BottomAdPoolConfig;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class AdPoolManager {
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Single shared instance returned by getInstance; it is built when the class is initialised,
     * which is why the constructor stays private.
     */
    private static final AdPoolManager instance = new AdPoolManager();
    /**
     * Current pool configuration; loadAds does nothing while it is null, and getMinCacheCount
     * reads minimum counts from it.
     */
    private BottomAdPoolConfig config;
    /**
     * Set true by scheduleReload while a delayed reload is pending and cleared by resetAndReload
     * when it runs, so loadAds rejects passes in between. This is a plain field read and written
     * without the lock.
     */
    private boolean loading = false;
    /**
     * Delay before a retry pass: 30 * 1000 = 30000 ms, that is 30 seconds.
     */
    private static final int retryDelayMillis = 30 * 1000;
    /**
     * Number of retries in the current round; retryLoad increments it, and it returns to 0 when
     * the limit is hit or when checkAllPositions finds nothing missing.
     */
    private final AtomicInteger retryCount = new AtomicInteger(0);
    /**
     * Guards showCounts only; writers take the write lock and isCacheFull takes the read lock.
     */
    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    /**
     * Position types taken from the success list of the latest config; checkAllPositions iterates
     * this set, so types that appear only in the error list are never rechecked.
     */
    private final Set<Integer> positionTypes = new HashSet<>();
    private static final int initialMaxRetries = 2;
    /**
     * Retry limit compared in retryLoad; it starts at 2, and updateHighEcpmConfig only ever raises
     * it, never lowers it.
     */
    private int maxPositionCount = initialMaxRetries;
    /**
     * Added to each minimum cache count when updateHighEcpmConfig raises the retry limit.
     */
    public static final int cacheMargin = 2;
    /**
     * In-flight load count per key, where the key is the position type written as a string; it is
     * incremented before a loader starts and decremented in either loader callback.
     */
    private final Map<String, Integer> showCounts = new HashMap<>();
    /**
     * True while a work list is being processed; loadItems clears it when the list is empty, and
     * loadAds refuses to start a second pass while it is set.
     */
    private final AtomicBoolean hasPoolConfigs = new AtomicBoolean(false);

    private AdPoolManager() {
    }

    /**
     * Returns the result of isConfigStale on the cached high eCPM configuration, which refresh
     * uses to decide whether to fetch that configuration again before loading ads.
     */
    private boolean isHighEcpmAllowed() {
        long startTime = System.currentTimeMillis();
        boolean result;

        HighEcpmPositionConfigBean cache = AdPositionCache.loadHighEcpmConfig();
        boolean stale = EcpmPositionLoader.getInstance().isConfigStale(cache);
        result = stale;

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322660L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Runs on the main thread after the delay posted by scheduleReload. Clearing loading first
     * matters: refresh ends in loadAds, which returns early while loading is still true, so the
     * retry pass would otherwise never start.
     */
    private void resetAndReload() {
        long startTime = System.currentTimeMillis();

        loading = false;
        Logger2.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        refresh();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322661L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Increments the in-flight count for the key under the write lock, treating a missing entry as
     * 0, so the first call stores 1.
     */
    private void incrementShowCount(String positionId) {
        long startTime = System.currentTimeMillis();

        lock.writeLock().lock();
        try {
            Integer currentCount = showCounts.get(positionId);
            int newCount = (currentCount == null) ? 1 : currentCount + 1;
            showCounts.put(positionId, newCount);
        } finally {
            lock.writeLock().unlock();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715329322661L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Reports whether the in-flight loads for this key already reach the configured minimum; an
     * absent key counts as 0. Example: with a minimum of 2 and one load started earlier, the count
     * is 1 and the result is false; after a second increment, 2 >= 2 gives true. A minimum of 0
     * from getMinCacheCount makes this true at once.
     */
    private boolean isCacheFull(String positionId, int positionType) {
        long startTime = System.currentTimeMillis();
        boolean result;

        lock.readLock().lock();
        try {
            Integer currentCount = showCounts.get(positionId);
            int showCount = (currentCount == null) ? 0 : currentCount;
            int minCount = getMinCacheCount(positionType);
            result= showCount >= minCount;
        } finally {
            lock.readLock().unlock();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715329322661L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return result;
    }

    /**
     * Rebuilds positionTypes from scratch. It is cleared first so that types dropped from a new
     * config disappear, and it is left empty when the success list is null. Duplicate types
     * collapse in the set.
     */
    private void collectPositionTypes(BottomAdPoolConfig config) {
        long startTime = System.currentTimeMillis();

        List<BottomAdPoolConfig.SuccessPositionConfigItem> list = config.poolConfigs;
        positionTypes.clear();
        if (list != null) {
            for (PositionConfigBean positionConfig : list) {
                int originType = positionConfig.getAdPositionType();
                positionTypes.add(originType);
                Logger2.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + originType);
            }
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322660L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Processes the head of the work list; the caller ensures the list is non-empty. The head is
     * dropped without loading when the cache for its type already holds enough ads or enough loads
     * are already in flight, and the rest of the list is then handled at once by recursion through
     * loadItems. Otherwise a loader is created for the item, and the pass moves on to the next
     * item only from that loader's success or failure callback.
     */
    private void loadFirstItem(List<BottomAdPoolConfig.BottomAdPoolConfigItem> list) {
        long startTime = System.currentTimeMillis();

        final BottomAdPoolConfig.BottomAdPoolConfigItem item = list.get(0);
        final int positionType = item.getAdPositionType();
        final String positionId = item.getAdPoolId();
        Logger2.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType);

        // Counts are keyed by the position type, not the pool id, so several items of the same
        // type share one in-flight count.
        final String key = String.valueOf(positionType);
        boolean needsAds = needsMoreAds(positionType);

        // isCacheFull is consulted only when the cache still needs ads, because the ||
        // short-circuits.
        if (!needsAds || isCacheFull(key, positionType)) {
            String reason = !needsAds ? StringDecoder.decode(new byte[]{}, new byte[]{})
                    : StringDecoder.decode(new byte[]{}, new byte[]{});
            Logger2.infoMessage(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + reason + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType);
            // Removing the head before recursing lets loadItems see the shortened list; on the
            // last item the list becomes empty and the pass ends in checkAllPositions.
            list.remove(item);
            loadItems(list);

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715329322661L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Incremented before the loader is created, so a later item of the same type in this pass
        // counts this load as in flight.
        incrementShowCount(key);

        // Both callbacks undo the increment above and then continue the pass with the same list
        // object, which is shortened below before this method returns.
        AdLoadController5 loader = new AdLoadController5(
                SdkCore.getApplication(),
                new TextHolder(positionId), new AdViewState(),
                new EmptyAdEventListener() {
                    @Override
                    public void onAdFailed(String error) {
                        long startTime2 = System.currentTimeMillis();

                        super.onAdFailed(error);
                        // Called through the static helper with the outer instance; failure and
                        // success undo the count in the same way.
                        AdPoolManager.decrementShowCountOf(AdPoolManager.this, key);
                        Logger2.infoMessage(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType);
                        // A failed load does not stop the pass; the next item is tried just as
                        // after a success.
                        AdPoolManager.reloadPools(AdPoolManager.this, list);

                        long elapsed2 = System.currentTimeMillis() - startTime2;
                        if (elapsed2 > 1715329322660L) {
                            System.out.println(elapsed2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdLoaded() {
                        long startTime2 = System.currentTimeMillis();

                        super.onAdLoaded();
                        AdPoolManager.decrementShowCountOf(AdPoolManager.this, key);
                        Logger2.infoMessage(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType);
                        AdPoolManager.reloadPools(AdPoolManager.this, list);

                        long elapsed2 = System.currentTimeMillis() - startTime2;
                        if (elapsed2 > 1715329322660L) {
                            System.out.println(elapsed2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
        // The item is wrapped and handed to the loader as its configuration.
        BottomAdPoolItemHolder configItemHolder = new BottomAdPoolItemHolder(item);
        loader.setConfig(configItemHolder);

        // The callbacks share this list, so once the head is removed here, the pass they resume
        // starts from the next item.
        list.remove(item);
        Logger2.infoMessage(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322661L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static entry point used by the loader callbacks to continue a pass; the raw List is passed
     * straight to loadItems.
     */
    public static void reloadPools(AdPoolManager instance, List list) {
        long startTime = System.currentTimeMillis();

        instance.loadItems(list);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322661L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdPoolManager getInstance() {
        long startTime = System.currentTimeMillis();

        AdPoolManager instance2 = instance;

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322660L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance2;
    }

    /**
     * Static entry point used by the loader callbacks to reach the private decrementShowCount.
     */
    public static void decrementShowCountOf(AdPoolManager manager, String positionId) {
        long startTime = System.currentTimeMillis();

        manager.decrementShowCount(positionId);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322661L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds a fresh LinkedList with all success items followed by all error items, so success
     * positions are tried first. Removing from this copy leaves the lists held by config
     * untouched. Null or empty lists contribute nothing, and if both are empty the result is
     * empty.
     */
    private List<BottomAdPoolConfig.BottomAdPoolConfigItem> mergeConfigItems(BottomAdPoolConfig config) {
        long startTime = System.currentTimeMillis();

        List items = new LinkedList<>();

        List<BottomAdPoolConfig.SuccessPositionConfigItem> successList = config.poolConfigs;
        if (successList != null && !successList.isEmpty()) {
            items.addAll(successList);
        }

        List<BottomAdPoolConfig.ErrorPositionConfigItem> errorList = config.errorPoolConfigs;
        if (errorList != null && !errorList.isEmpty()) {
            items.addAll(errorList);
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322660L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return items;
    }

    /**
     * Asks the request factory for the status of the position type given as a string, with false
     * as the second argument; needsMoreAds treats the returned value as the number of ads
     * currently held.
     */
    private int readCachedCount(int positionType) {
        long startTime = System.currentTimeMillis();
        int result;

        result = AdCacheBase.getRequestFactory().getPositionStatus(String.valueOf(positionType), false);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322661L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Decrements the in-flight count under the write lock, clamped at 0 by Math.max so an extra
     * callback cannot push it below zero.
     */
    private void decrementShowCount(String positionId) {
        long startTime = System.currentTimeMillis();

        lock.writeLock().lock();
        try {
            Integer currentCount = showCounts.get(positionId);
            int newCount = Math.max(0, currentCount - 1);
            showCounts.put(positionId, newCount);
        } finally {
            lock.writeLock().unlock();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715329322661L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Reflects whether a delayed reload posted by scheduleReload is still pending.
     */
    private boolean isLoading() {
        long startTime = System.currentTimeMillis();

        boolean result = loading;

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322660L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Handles both the end of a pass and its continuation. An empty or null list marks the pass
     * finished and triggers a recheck of every known position type; otherwise the flag stays set
     * and the head item is processed.
     */
    private void loadItems(List<BottomAdPoolConfig.BottomAdPoolConfigItem> list) {
        long startTime = System.currentTimeMillis();

        if (list == null || list.isEmpty()) {
            hasPoolConfigs.set(false);
            Logger2.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            checkAllPositions();

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715329322661L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Set before loadFirstItem, so a loadAds call that arrives while loaders are in flight
        // returns early instead of starting a second pass.
        hasPoolConfigs.set(true);
        loadFirstItem(list);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322661L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Marks a reload as pending and posts resetAndReload to the main thread after the delay; the
     * log shows the delay in whole seconds, for example 30000 / 1000 = 30.
     */
    private void scheduleReload(long millis) {
        long startTime = System.currentTimeMillis();

        loading = true;
        ThreadUtils2.postDelayedOnMain(this::resetAndReload, millis);
        Logger2.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + (millis / 1000) + StringDecoder.decode(new byte[]{}, new byte[]{}));

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322660L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * True when the cached count for the type is below its configured minimum. Example: 1 ad
     * cached with a minimum of 3 gives true. getMinCacheCount returns a minimum of 0 for
     * error-list and unknown types, and with that minimum the result is false for any non-negative
     * count.
     */
    private boolean needsMoreAds(int positionType) {
        long startTime = System.currentTimeMillis();
        boolean result;

        int currentCount = readCachedCount(positionType);
        int minCount = getMinCacheCount(positionType);
        
        result = currentCount < minCount;
        Logger2.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentCount + StringDecoder.decode(new byte[]{}, new byte[]{}) + minCount + StringDecoder.decode(new byte[]{}, new byte[]{}) + result);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322661L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Looks up the minimum cache count. The first matching entry in the success list wins; a type
     * found only in the error list yields 0 with a warning; an unknown type or a null config
     * yields 0. Because the success list is searched first, a type present in both lists uses its
     * success value.
     */
    private int getMinCacheCount(int positionType) {
        long startTime = System.currentTimeMillis();

        BottomAdPoolConfig successConfig = this.config;
        if (successConfig != null) {
            List<BottomAdPoolConfig.SuccessPositionConfigItem> list = successConfig.poolConfigs;
            if (list != null) {
                for (BottomAdPoolConfig.SuccessPositionConfigItem success : list) {
                    if (positionType == success.getAdPositionType()) {
                        int result = success.minCacheAdCount;
                        Logger2.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType + StringDecoder.decode(new byte[]{}, new byte[]{}) + result);

                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1715329322661L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return result;
                    }
                }
            }
        }

        BottomAdPoolConfig errorConfig = this.config;
        if (errorConfig != null) {
            List<BottomAdPoolConfig.ErrorPositionConfigItem> list = errorConfig.errorPoolConfigs;
            if (list != null) {
                for (BottomAdPoolConfig.ErrorPositionConfigItem error : list) {
                    if (positionType == error.getAdPositionType()) {
                        Logger2.warn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getAdPoolId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + error.errorMsg + StringDecoder.decode(new byte[]{}, new byte[]{}));

                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1715329322661L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return 0;
                    }
                }
            }
        }

        Logger2.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322661L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }

    /**
     * Runs when a pass has consumed its list. Every known type is checked without stopping at the
     * first shortage, so each one is logged. Any shortage leads to a retry, while a full set
     * resets the retry count so the next shortage gets the full allowance.
     */
    private void checkAllPositions() {
        long startTime = System.currentTimeMillis();

        Logger2.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean hasNeedsAds = false;

        for (int positionType : positionTypes) {
            if (needsMoreAds(positionType)) {
                hasNeedsAds = true;
            }
        }

        if (hasNeedsAds) {
            retryLoad();
        } else {
            Logger2.infoMessage(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            retryCount.set(0);
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322660L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Counts this retry and either gives up or posts a delayed reload. Example with
     * maxPositionCount 2: the first shortage gives count 1, which is below 2, so a reload is
     * scheduled in 30 s. If the shortage remains after that pass, count reaches 2, the limit is
     * hit, the counter resets to 0 and no further reload is posted. A limit of 5 allows four
     * delayed reloads before giving up.
     */
    private void retryLoad() {
        long startTime = System.currentTimeMillis();

        int count = retryCount.incrementAndGet();
        if (count >= maxPositionCount) {
            Logger2.warn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + maxPositionCount + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Resetting here means a later refresh starts a new round with the full allowance.
            retryCount.set(0);

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715329322660L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        scheduleReload(retryDelayMillis);
        Logger2.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + count + StringDecoder.decode(new byte[]{}, new byte[]{}) + maxPositionCount);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322660L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Mirrors the flag set by loadItems; it is true from the start of a pass until its list has
     * been emptied.
     */
    private boolean hasPoolConfigs() {
        long startTime = System.currentTimeMillis();
        boolean result;

        result = hasPoolConfigs.get();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322660L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Public entry point for a load pass. If the cached high eCPM configuration is reported stale,
     * a fresh copy is requested first and loadAds runs from the request's callback, whether it
     * succeeds or fails; otherwise loadAds runs at once.
     */
    public void refresh() {
        long startTime = System.currentTimeMillis();

        if (isHighEcpmAllowed()) {
            Logger2.warn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            EcpmPositionLoader.getInstance().loadConfigFresh(new LoadCallback2() {
                // The delivered items are ignored here; loadAds works from the config field.
                public void onItemsLoaded(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> items) {
                    long startTime = System.currentTimeMillis();
                    loadAds();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1715329322660L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onError(String error) {
                    long startTime = System.currentTimeMillis();
                    loadAds();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1715329322660L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onSuccess(Object data) {
                    long startTime = System.currentTimeMillis();
                    // Casts the delivered object to a List and hands it on, so this success path
                    // also ends in loadAds.
                    onItemsLoaded((List) data);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1715329322660L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        } else {
            loadAds();
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322660L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Decides whether the configured position may show an ad, answering true unless the source
     * list says otherwise. It finds the first base pool entry whose adType equals the position
     * type. No entry, or an entry without position ids, gives true; otherwise the answer is false
     * only when configId appears in that entry's positionIds. Example: type 3 with ids [a, b]
     * gives false for a and true for c.
     */
    public boolean shouldShowAd(String configId, PositionConfigBean positionConfig) {
        long startTime = System.currentTimeMillis();
        boolean result;

        AdConfig3 adConfig = AdPositionCache.loadSourceList();
        // Missing inputs or an empty source list fall back to true rather than blocking the ad.
        if (positionConfig == null || adConfig == null || adConfig.basePoolConfigList == null || adConfig.basePoolConfigList.size() == 0) {
            result = true;
            Logger2.warn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715329322661L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        // The dump of every entry is built only in debug builds, so release builds skip the string
        // work.
        if (SdkCore.isDebugBuild()) {
            StringBuilder log = new StringBuilder();
            log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            for (AdConfig3.BasePoolConfig item : adConfig.basePoolConfigList) {
                log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                log.append(item.adType);
                log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                List<String> positionIds = item.positionIds;
                if (positionIds != null) {
                    for (String positionId : positionIds) {
                        log.append(positionId);
                        log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
                log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            Logger2.debugSplit(logTag, log.toString());
        }

        int adPositionType = positionConfig.getAdPositionType();
        // Only the first entry with a matching type is used; later entries of the same type are
        // never consulted.
        for (AdConfig3.BasePoolConfig item : adConfig.basePoolConfigList) {
            if (adPositionType == item.adType) {
                if (item.positionIds == null || item.positionIds.isEmpty()) {
                    Logger2.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionType + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1715329322661L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return true;
                }
                result = !item.positionIds.contains(configId);
                Logger2.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + configId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionType + StringDecoder.decode(new byte[]{}, new byte[]{}) + result);

                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715329322661L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }
        }

        Logger2.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionType + StringDecoder.decode(new byte[]{}, new byte[]{}));

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322661L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Builds a new config from the high eCPM bean's bottom and error pool lists and replaces the
     * current one; a null bean changes nothing. Unlike updateConfig, it also recomputes the retry
     * limit.
     */
    public void updateHighEcpmConfig(HighEcpmPositionConfigBean items) {
        long startTime = System.currentTimeMillis();

        if (items == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715329322660L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        this.config = new BottomAdPoolConfig(items.bottomAdPoolConfigs, items.errorBottomAdPoolConfigs);
        Logger2.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        collectPositionTypes(this.config);

        // The retry limit grows to the largest minimum cache count plus a margin
        for (int type : positionTypes) {
            // Example: minimum counts of 1 and 3 give 1 + 2 = 3 and 3 + 2 = 5, so the limit
            // becomes max(2, 3, 5) = 5. The limit never drops below its earlier value.
            int required = getMinCacheCount(type);
            maxPositionCount = Math.max(maxPositionCount, required + cacheMargin);
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322660L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Replaces the config and rebuilds positionTypes; a null config is ignored. The retry limit is
     * left as it is.
     */
    public void updateConfig(BottomAdPoolConfig config) {
        long startTime = System.currentTimeMillis();

        if (config == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715329322660L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        this.config = config;
        Logger2.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        collectPositionTypes(config);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322660L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Starts a pass only when a config exists, no pass is already running and no delayed reload is
     * pending; each refusal is logged as a warning. The merged list goes to loadItems only when it
     * is non-empty. An empty merge just logs, so hasPoolConfigs stays false and checkAllPositions
     * is not run.
     */
    public void loadAds() {
        long startTime = System.currentTimeMillis();

        if (config == null) {
            Logger2.warn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715329322660L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (hasPoolConfigs()) {
            Logger2.warn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715329322660L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (isLoading()) {
            Logger2.warn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715329322660L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // A new list is built on every call, so the pass can remove items freely.
        List<BottomAdPoolConfig.BottomAdPoolConfigItem> list = mergeConfigItems(config);
        if (!list.isEmpty()) {
            loadItems(list);
        } else {
            Logger2.warn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322660L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
