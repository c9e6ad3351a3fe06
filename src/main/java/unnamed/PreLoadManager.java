/*
 * Runs ad preloading in two paths: a list of position configs fetched once through AdConfigLoader,
 * and on-demand requests for individual waterfall trees. preload guards the fetch with the
 * preloading flag and hands the result to handlePreLoadBean. handlePreLoadBean starts up to
 * queueSize loads at once, and each finished load refills its slot from the same list. When no
 * list load is left in flight, startLoading hands over once to EcpmPositionLoader. Both paths
 * share pendingIds, kept under rwLock, so a source key is never loaded twice at the same time by
 * this class.
 */
package unnamed;

import static unnamed.StringDecoder.decode;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.data.PreLoadBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

//预加载管理器
public class PreLoadManager {
    private static final String TAG = decode(new byte[]{} , new byte[]{});

    /**
     * Source keys with a load in flight, from either the config list or requestAd; a plain
     * HashSet, so every read and write goes through rwLock.
     */
    private final Set<String> pendingIds = new HashSet<>();
    /**
     * Configs from the preload list whose load has started but not yet reported back; a
     * copy-on-write list, so listener callbacks can remove entries while another thread logs or
     * checks the list.
     */
    private final List<PreLoadBean.AdConfigBean> pendingConfigs = new CopyOnWriteArrayList<>();
    private final ReadWriteLock rwLock = new ReentrantReadWriteLock();
    /**
     * Set the first time startLoading runs and never cleared here, so EcpmPositionLoader is
     * started at most once per instance.
     */
    private final AtomicBoolean loadStarted = new AtomicBoolean(false);
    /**
     * Set when a config fetch begins and cleared only by the fetch's onError, so after a
     * successful fetch every later preload call just logs a warning.
     */
    private final AtomicBoolean preloading = new AtomicBoolean(false);
    /**
     * One-shot guard for cleanUp.
     */
    private final AtomicBoolean cleanedUp = new AtomicBoolean(false);
    /**
     * Maximum number of list loads in flight at once; starts at 3 and is replaced by
     * adLoadQueueSize from each handled PreLoadBean, and it is also the value passed to
     * EcpmPositionLoader.
     */
    private int queueSize = 3;

    /**
     * Returns the holder's single instance; the elapsed time is printed only past a fixed
     * threshold, a check most methods here repeat.
     */
    public static PreLoadManager getInstance() {
        long start = System.currentTimeMillis();
        PreLoadManager instance = SingletonHolder.getInstance();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1715329322653L) {
            System.out.println(cost + decode(new byte[]{} , new byte[]{}));
        }
        return instance;
    }

    /**
     * Calls AdPoolManager.loadAds only on the first call; the compareAndSet makes concurrent or
     * repeated calls do nothing but the timing check.
     */
    public void cleanUp() {
        long q = System.currentTimeMillis();
        if (cleanedUp.compareAndSet(false, true)) {
            Logger2.infoMessage(TAG, decode(new byte[]{} , new byte[]{}));
            AdPoolManager.getInstance().loadAds();
        }
        long dur = System.currentTimeMillis() - q;
        if (dur > 1715329322653L) {
            System.out.println(dur + decode(new byte[]{} , new byte[]{}));
        }
    }

    /**
     * Public entry for the list path with isPreload true, which also lets preloadWhenIdle reach
     * startLoading once the list drains.
     */
    public void startPreload() {
        long enter = System.currentTimeMillis();
        preload(true);
        long cost = System.currentTimeMillis() - enter;
        if (cost > 1715329322653L) {
            System.out.println(cost + decode(new byte[]{} , new byte[]{}));
        }
    }

    /**
     * isPreload is captured by the callback and carried through every later list load and idle
     * check, so one flag decides whether this run can end in startLoading.
     */
    public void preload(boolean isPreload) {
        long enter = System.currentTimeMillis();
        // Only the caller that flips preloading from false to true fetches configs; any other
        // caller gets the warning branch.
        if (preloading.compareAndSet(false, true)) {
            AdConfigSource.getInstance().initAll();
            AdConfigLoader adConfigLoader = AdConfigLoader.getInstance(SdkCore.getApplication());
            // The fetch result comes back through this callback: onSuccess casts the object to
            // PreLoadBean and goes through onPreLoad, so both entry points handle the bean the
            // same way.
            adConfigLoader.loadPreLoad(new LoadCallback2() {
                public void onPreLoad(PreLoadBean preLoadBean) {
                    long start = System.currentTimeMillis();
                    handlePreLoadBean(PreLoadManager.this, preLoadBean, isPreload);
                    long end = System.currentTimeMillis();
                    long time = end - start;
                    if (time > 1715329322652L) {
                        System.out.println(time + decode(new byte[]{} , new byte[]{}));
                    }
                }

                @Override
                public void onError(String error) {
                    long enter = System.currentTimeMillis();
                    // Clearing the flag here is what lets a later preload call retry the fetch
                    // after a failure.
                    getPreloading(PreLoadManager.this).set(false);
                    long cost = System.currentTimeMillis() - enter;
                    if (cost > 1715329322652L) {
                        System.out.println(cost + decode(new byte[]{} , new byte[]{}));
                    }
                }

                @Override
                public void onSuccess(Object o) {
                    long enter = System.currentTimeMillis();
                    onPreLoad((PreLoadBean) o);
                    long cost = System.currentTimeMillis() - enter;
                    if (cost > 1715329322652L) {
                        System.out.println(cost + decode(new byte[]{} , new byte[]{}));
                    }
                }

            });
        } else {
            Logger2.warn(TAG, decode(new byte[]{} , new byte[]{}));
        }
        long cost = System.currentTimeMillis() - enter;
        if (cost > 1715329322653L) {
            System.out.println(cost + decode(new byte[]{} , new byte[]{}));
        }
    }

    /**
     * Starts the first window of list loads. Each loadAdConfig call removes at least the head
     * config, skipping cached or pending ones until one starts or the list empties. Example with
     * queueSize 3 and list [A (already has a loader), B, C, D]: pass 1 drops A and starts B, pass
     * 2 starts C, pass 3 starts D.
     */
    private void handlePreLoadBean(PreLoadBean preLoadBean, boolean isPreload) {
        long q = System.currentTimeMillis();
        try {
            // Returns without reading the bean when SdkCore is not initialized.
            if (!SdkCore.isInitialized()) {
                Logger2.warn(null, decode(new byte[]{} , new byte[]{}));
                return;
            }
            // Overwrites the shared queueSize, so the last handled bean sets the size both for
            // this window and for the later startLoading call.
            queueSize = preLoadBean.adLoadQueueSize;
            Logger2.infoMessage(TAG, decode(new byte[]{} , new byte[]{}) + queueSize);
            List<PreLoadBean.AdConfigBean> list = preLoadBean.positionList;
            Logger2.infoMessage(TAG, decode(new byte[]{} , new byte[]{}) + list.toString());
            // With nothing to load, go straight to the idle check, which calls startLoading when
            // isPreload is true and nothing is pending.
            if (list.isEmpty()) {
                Logger2.infoMessage(TAG, decode(new byte[]{} , new byte[]{}));
                preloadWhenIdle(isPreload);
                return;
            }
            // The window is the smaller of list size and queueSize; with queueSize 0 or less no
            // load starts and this path never reaches the idle check.
            int localCount = list.size() < queueSize ? list.size() : queueSize;
            for (int i = 0; i < localCount; i++) {
                // Skipped configs can empty the list before the loop ends, e.g. list [A, B] with
                // both already loaded: pass 1 removes both, pass 2 stops here.
                if (list.isEmpty()) {
                    return;
                }
                // Always takes the head, because loadAdConfig removes the config it handles from
                // the list.
                loadAdConfig(list, list.get(0), isPreload);
            }
        } finally {
            long cost = System.currentTimeMillis() - q;
            if (cost > 1715329322653L) {
                System.out.println(cost + decode(new byte[]{} , new byte[]{}));
            }
        }
    }

    /**
     * Loads the current head of the list, if any. Used both to move past a skipped config and,
     * from the load callbacks, to refill a finished slot.
     */
    private void loadFirstConfig(List<PreLoadBean.AdConfigBean> list, boolean isPreload) {
        long enter = System.currentTimeMillis();
        if (!list.isEmpty()) {
            loadAdConfig(list, list.get(0), isPreload);
        }
        long cost = System.currentTimeMillis() - enter;
        if (cost > 1715329322653L) {
            System.out.println(cost + decode(new byte[]{} , new byte[]{}));
        }
    }

    /**
     * Handles one config: it either skips the config and moves to the next head, or starts a load
     * for it, moving it from the list to pendingConfigs with its key marked pending.
     */
    private void loadAdConfig(List<PreLoadBean.AdConfigBean> list, PreLoadBean.AdConfigBean config, boolean isPreload) {
        long st = System.currentTimeMillis();
        String positionId = config.adPosId;
        String reqId = config.vAdPosId;
        // The key is vAdPosId when non-empty, else adPosId; e.g. adPosId "p1" with an empty
        // vAdPosId gives "p1". The same choice later picks reinitialize or resetAll.
        final String sourceKey = TextUtils.isEmpty(reqId) ? positionId : reqId;
        // A loader already recorded for this key means nothing needs loading, so the config is
        // dropped and the next head is tried in its place.
        if (AdCacheBase.getRecordFactory().hasLoader(sourceKey)) {
            Logger2.infoMessage(TAG, decode(new byte[]{} , new byte[]{}) + positionId + decode(new byte[]{} , new byte[]{}) + reqId);
            list.remove(config);
            loadFirstConfig(list, isPreload);
            long cost = System.currentTimeMillis() - st;
            if (cost > 1715329322653L) {
                System.out.println(cost + decode(new byte[]{} , new byte[]{}));
            }
            return;
        }
        // A load for this key is already running (possibly from requestAd), so this config is
        // dropped rather than started twice.
        if (isPending(sourceKey)) {
            Logger2.infoMessage(TAG, decode(new byte[]{} , new byte[]{}) + positionId + decode(new byte[]{} , new byte[]{}) + reqId);
            list.remove(config);
            loadFirstConfig(list, isPreload);
        } else {
            // Marked before the controller exists, so a concurrent requestAd or list pass sees the
            // key as busy from this point on.
            addPending(sourceKey);
            final TextHolder ti = new TextHolder(positionId);
            final AdViewState vs = new AdViewState();
            AdLoadController5 bf = new AdLoadController5(SdkCore.getApplication(), ti, vs, new EmptyAdEventListener() {

                @Override
                public void onAdFailed(String msg) {
                    long start = System.currentTimeMillis();
                    super.onAdFailed(msg);
                    // Failure and success are handled the same way: free the key, drop the config
                    // from pendingConfigs, pull the next head into the freed slot, then run the
                    // idle check. This keeps up to queueSize loads running until the list empties.
                    unmarkPending(PreLoadManager.this, sourceKey);
                    getPendingConfigs(PreLoadManager.this).remove(config);
                    Logger2.infoMessage(decode(new byte[]{} , new byte[]{}), decode(new byte[]{} , new byte[]{}) + positionId + decode(new byte[]{} , new byte[]{}) + reqId);
                    Logger2.infoMessage(decode(new byte[]{} , new byte[]{}), decode(new byte[]{} , new byte[]{}) + getPendingConfigs(PreLoadManager.this).size() + decode(new byte[]{} , new byte[]{}) + getPendingConfigs(PreLoadManager.this).toString());
                    // Calls loadFirstConfig with the same list, so the list is consumed by the
                    // callbacks as well as by the initial loop.
                    loadConfigs(PreLoadManager.this, list, isPreload);
                    checkPreload(PreLoadManager.this, isPreload);
                    long time = System.currentTimeMillis() - start;
                    if (time > 1715329322652L) {
                        System.out.println(time + decode(new byte[]{} , new byte[]{}));
                    }
                }

                @Override
                public void onAdLoaded() {
                    long start = System.currentTimeMillis();
                    super.onAdLoaded();
                    unmarkPending(PreLoadManager.this, sourceKey);
                    getPendingConfigs(PreLoadManager.this).remove(config);
                    Logger2.infoMessage(decode(new byte[]{} , new byte[]{}), decode(new byte[]{} , new byte[]{}) + positionId + decode(new byte[]{} , new byte[]{}) + reqId);
                    Logger2.infoMessage(decode(new byte[]{} , new byte[]{}), decode(new byte[]{} , new byte[]{}) + getPendingConfigs(PreLoadManager.this).size() + decode(new byte[]{} , new byte[]{}) + getPendingConfigs(PreLoadManager.this).toString());
                    loadConfigs(PreLoadManager.this, list, isPreload);
                    checkPreload(PreLoadManager.this, isPreload);
                    long time = System.currentTimeMillis() - start;
                    if (time > 1715329322652L) {
                        System.out.println(time + decode(new byte[]{} , new byte[]{}));
                    }
                }

            });
            // Removed from the list and added to pendingConfigs before the load starts, so even a
            // callback fired during the start call can neither pick this config again nor miss it
            // in pendingConfigs.
            list.remove(config);
            pendingConfigs.add(config);
            // A config with a vAdPosId starts through reinitialize; one without starts through
            // resetAll.
            if (!TextUtils.isEmpty(reqId)) {
                bf.reinitialize();
            } else {
                bf.resetAll();
            }
            Logger2.infoMessage(TAG, decode(new byte[]{} , new byte[]{}) + positionId + decode(new byte[]{} , new byte[]{}) + reqId);
            Logger2.infoMessage(TAG, decode(new byte[]{} , new byte[]{}) + pendingConfigs.size() + decode(new byte[]{} , new byte[]{}) + pendingConfigs.toString());
        }
        long cost = System.currentTimeMillis() - st;
        if (cost > 1715329322653L) {
            System.out.println(cost + decode(new byte[]{} , new byte[]{}));
        }
    }

    /**
     * Adds a key under the write lock; pairs with removePending, which the load listeners reach
     * through unmarkPending.
     */
    private void addPending(String positionId) {
        long qq = System.currentTimeMillis();
        rwLock.writeLock().lock();
        try {
            pendingIds.add(positionId);
        } finally {
            rwLock.writeLock().unlock();
            long isis = System.currentTimeMillis() - qq;
            if (isis > 1715329322653L) {
                System.out.println(isis + decode(new byte[]{} , new byte[]{}));
            }
        }
    }

    private void removePending(String positionId) {
        long qq = System.currentTimeMillis();
        rwLock.writeLock().lock();
        try {
            pendingIds.remove(positionId);
        } finally {
            rwLock.writeLock().unlock();
            long isis = System.currentTimeMillis() - qq;
            if (isis > 1715329322653L) {
                System.out.println(isis + decode(new byte[]{} , new byte[]{}));
            }
        }
    }

    /**
     * Reads membership under the read lock, so concurrent checks do not block one another but wait
     * for any add or remove.
     */
    private boolean isPending(String positionId) {
        long qq = System.currentTimeMillis();
        try {
            rwLock.readLock().lock();
            return pendingIds.contains(positionId);
        } finally {
            rwLock.readLock().unlock();
            long isis = System.currentTimeMillis() - qq;
            if (isis > 1715329322653L) {
                System.out.println(isis + decode(new byte[]{} , new byte[]{}));
            }
        }
    }

    /**
     * Runs after the fetch result is handled or a list load finishes. It starts the next phase
     * only for a preload run with nothing left in pendingConfigs; otherwise it just logs, with a
     * separate message for a non-preload run and a preload run still waiting on loads.
     */
    private void preloadWhenIdle(boolean isPreload) {
        long enter = System.currentTimeMillis();
        // Several callbacks can see an empty pendingConfigs at once; startLoading's own flag makes
        // only one of them take effect.
        if (isPreload && pendingConfigs.isEmpty()) {
            startLoading();
        } else {
            if (!isPreload) {
                Logger2.debugSplit(TAG, decode(new byte[]{} , new byte[]{}));
            } else {
                Logger2.debugSplit(TAG, decode(new byte[]{} , new byte[]{}));
            }
        }
        long spend = System.currentTimeMillis() - enter;
        if (spend > 1715329322653L) {
            System.out.println(spend + decode(new byte[]{} , new byte[]{}));
        }
    }

    /**
     * Hands the current queueSize to EcpmPositionLoader the first time it runs; later calls,
     * including triggerLoad, only run the timing check.
     */
    private void startLoading() {
        long t = System.currentTimeMillis();
        if (loadStarted.compareAndSet(false, true)) {
            Logger2.infoMessage(TAG, decode(new byte[]{} , new byte[]{}));
            EcpmPositionLoader.getInstance().startLoading(queueSize);
        }
        long st = System.currentTimeMillis() - t;
        if (st > 1715329322653L) {
            System.out.println(st + decode(new byte[]{} , new byte[]{}));
        }
    }

    /**
     * Public way to start EcpmPositionLoader without waiting for the list to drain; it has no
     * effect if loading already started.
     */
    public void triggerLoad() {
        long p = System.currentTimeMillis();
        startLoading();
        long k = System.currentTimeMillis() - p;
        if (k > 1715329322653L) {
            System.out.println(k + decode(new byte[]{} , new byte[]{}));
        }
    }

    /**
     * Loads one waterfall tree. A null tree is logged and ignored. With isPreload, a found
     * position config must allow auto-push on an empty cache and the tree's chain must validate,
     * or the request ends; a missing config lets the load go ahead. Without isPreload, no config
     * checks are made.
     */
    public void requestAd(AdWaterfall2 tree, boolean isPreload) {
        long start = System.currentTimeMillis();
        if (tree == null) {
            Logger2.warn(TAG, decode(new byte[]{} , new byte[]{}));
            long cost = System.currentTimeMillis() - start;
            if (cost > 1715329322653L) {
                System.out.println(cost + decode(new byte[]{} , new byte[]{}));
            }
            return;
        }
        final String positionId = tree.getCacheKey();
        // Dedup uses sourceKey, the same key space as the list path, while positionId is only used
        // to look up the position config.
        final String sourceKey = tree.sourceKey;
        if (isPreload) {
            Logger2.infoMessage(decode(new byte[]{} , new byte[]{}) + sourceKey, tree.logTag + decode(new byte[]{} , new byte[]{}));
            // Uses the cached position config when one is available; a null result skips both
            // config checks below.
            PositionConfigBean positionConfigBean = AdPositionCache.getPositionConfigOrCached(positionId);
            if (positionConfigBean != null) {
                if (!positionConfigBean.isCacheEmptyAutoPush()) {
                    Logger2.infoMessage(decode(new byte[]{} , new byte[]{}) + sourceKey, tree.logTag + decode(new byte[]{} , new byte[]{}));
                    long cost = System.currentTimeMillis() - start;
                    if (cost > 1715329322653L) {
                        System.out.println(cost + decode(new byte[]{} , new byte[]{}));
                    }
                    return;
                } else {
                    Logger2.infoMessage(decode(new byte[]{} , new byte[]{}) + sourceKey, tree.logTag + decode(new byte[]{} , new byte[]{}));
                }
                boolean validated = tree.validateChain();
                if (!validated) {
                    Logger2.infoMessage(decode(new byte[]{} , new byte[]{}) + sourceKey, tree.logTag + decode(new byte[]{} , new byte[]{}));
                    long cost = System.currentTimeMillis() - start;
                    if (cost > 1715329322653L) {
                        System.out.println(cost + decode(new byte[]{} , new byte[]{}));
                    }
                    return;
                }
            } else {
                Logger2.infoMessage(decode(new byte[]{} , new byte[]{}) + sourceKey, tree.logTag + decode(new byte[]{} , new byte[]{}));
            }
        } else {
            Logger2.infoMessage(decode(new byte[]{} , new byte[]{}) + sourceKey, tree.logTag + decode(new byte[]{} , new byte[]{}));
        }
        // A key already in flight from either path only logs; otherwise it is marked and a copied
        // controller is started, and its listener frees the key on either outcome.
        if (isPending(sourceKey)) {
            Logger2.infoMessage(decode(new byte[]{} , new byte[]{}) + sourceKey, tree.logTag + decode(new byte[]{} , new byte[]{}));
        } else {
            addPending(sourceKey);
            Logger2.infoMessage(decode(new byte[]{} , new byte[]{}) + sourceKey, decode(new byte[]{} , new byte[]{}) + tree.logTag + decode(new byte[]{} , new byte[]{}));
            AdLoadController5 pool = tree.getAdPool();
            // The load runs on a copy, so the tree's own controller only provides settings and its
            // isBlocked state.
            AdLoadController5 copy = AdLoadController5.copyForNewContext(pool);
            copy.bindListener(new EmptyAdEventListener() {

                @Override
                public void onAdFailed(String msg) {
                    long t = System.currentTimeMillis();
                    super.onAdFailed(msg);
                    unmarkPending(PreLoadManager.this, sourceKey);
                    long b = System.currentTimeMillis() - t;
                    if (b > 1715329322652L) {
                        System.out.println(b + decode(new byte[]{} , new byte[]{}));
                    }
                }

                @Override
                public void onAdLoaded() {
                    long g = System.currentTimeMillis();
                    super.onAdLoaded();
                    unmarkPending(PreLoadManager.this, sourceKey);
                    long l = System.currentTimeMillis() - g;
                    if (l > 1715329322652L) {
                        System.out.println(l + decode(new byte[]{} , new byte[]{}));
                    }
                }

            });
            // The start call depends on two flags: blocked with preload uses resetState, blocked
            // without uses refreshLoaders, unblocked with preload uses resetAll, unblocked without
            // uses restartLoad.
            if (pool.isBlocked()) {
                if (isPreload) {
                    copy.resetState();
                } else {
                    copy.refreshLoaders();
                }
            } else {
                if (isPreload) {
                    copy.resetAll();
                } else {
                    copy.restartLoad();
                }
            }
        }
        long qsq = System.currentTimeMillis() - start;
        if (qsq > 1715329322653L) {
            System.out.println(qsq + decode(new byte[]{} , new byte[]{}));
        }
    }

    /**
     * Goes through requestAd as a preload, so the position config and chain checks apply.
     */
    public void showAd(AdWaterfall2 tree) {
        long k = System.currentTimeMillis();
        requestAd(tree, true);
        long i = System.currentTimeMillis() - k;
        if (i > 1715329322653L) {
            System.out.println(i + decode(new byte[]{} , new byte[]{}));
        }
    }

    /**
     * True once startLoading has run, not while a particular load is in flight.
     */
    public boolean isLoading() {
        long start = System.currentTimeMillis();
        boolean get = loadStarted.get();
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1715329322653L) {
            System.out.println(cost + decode(new byte[]{} , new byte[]{}));
        }
        return get;
    }

    /**
     * True from the moment a config fetch begins; it stays true after success and is cleared only
     * by a fetch error.
     */
    public boolean isPreloading() {
        long enter = System.currentTimeMillis();
        boolean get = preloading.get();
        long cost = System.currentTimeMillis() - enter;
        if (cost > 1715329322653L) {
            System.out.println(cost + decode(new byte[]{} , new byte[]{}));
        }
        return get;
    }

    /**
     * Holds the single instance; the JVM creates INSTANCE once, when this class is first used, so
     * every getInstance call returns the same object.
     */
    public static class SingletonHolder {
        private static final PreLoadManager INSTANCE = new PreLoadManager();

        private SingletonHolder() {
        }

        public static PreLoadManager getInstance() {
            long t = System.currentTimeMillis();
            PreLoadManager p = INSTANCE;
            long h = System.currentTimeMillis() - t;
            if (h > 1715329322653L) {
                System.out.println(h + decode(new byte[]{} , new byte[]{}));
            }
            return p;
        }
    }

    /**
     * For a pool whose position config allows auto-bidding with a non-empty cache, picks one
     * loader, first from the pool factory, else from the record factory by ad unit id, and copies
     * its description, source name, weight, tag and load time into an ItemRecord set on a copy of
     * the pool. A null pool, a missing config or no loader found ends the call with no change.
     */
    public void loadFromTask(AdLoadController5 pool) {
        long start = System.currentTimeMillis();
        if (pool == null) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1715329322653L) {
                System.out.println(cost + decode(new byte[]{} , new byte[]{}));
            }
            return;
        }
        final String positionId = pool.getPositionId();
        PositionConfigBean positionConfigBean = AdPositionCache.getPositionConfigOrCached(positionId);
        if (positionConfigBean != null) {
            // Configs without auto-bidding on a non-empty cache only log.
            if (positionConfigBean.isCacheNotEmptyAutoBidding()) {
                AdLoader bestCache = null;
                // The pool factory is asked first with the pool's level text, position id and
                // cached id; the false argument is passed as shown, without further use here.
                AdLoader cache = AdCacheBase.getPoolFactory().getOrCreateLoader(pool.getLevelText(), pool.getPositionId(), pool.getCachedId(), false);
                if (cache != null) {
                    Logger2.debugSplit(TAG, decode(new byte[]{} , new byte[]{}));
                    bestCache = cache;
                } else {
                    Logger2.debugSplit(TAG, decode(new byte[]{} , new byte[]{}));
                    // Falls back to a loader recorded under the pool's ad unit id.
                    AdLoader wait = AdCacheBase.getRecordFactory().getLoader(pool.getAdUnitId());
                    if (wait != null) {
                        Logger2.debugSplit(TAG, decode(new byte[]{} , new byte[]{}));
                        bestCache = wait;
                    } else {
                        Logger2.debugSplit(TAG, decode(new byte[]{} , new byte[]{}));
                    }
                }
                if (bestCache == null) {
                    long cost = System.currentTimeMillis() - start;
                    if (cost > 1715329322653L) {
                        System.out.println(cost + decode(new byte[]{} , new byte[]{}));
                    }
                    return;
                }
                Logger2.infoMessage(decode(new byte[]{} , new byte[]{}) + positionId, decode(new byte[]{} , new byte[]{}) + bestCache.getSourceName() + decode(new byte[]{} , new byte[]{}) + bestCache.describe() + decode(new byte[]{} , new byte[]{}) + bestCache.getWeight());
                // The record is attached to a fresh copy, leaving the caller's pool untouched.
                AdLoadController5 newPool = AdLoadController5.copyForNewContext(pool);
                ItemRecord listener = new ItemRecord();
                listener.setTitle(bestCache.describe());
                listener.setLabel(bestCache.getSourceName());
                listener.setWeight(bestCache.getWeight());
                listener.setTag(bestCache.getTag());
                listener.setTimestamp(bestCache.getLoadTime());
                Logger2.debugSplit(TAG, decode(new byte[]{} , new byte[]{}) + bestCache.getWeight());
                newPool.setListener(listener);
            } else {
                Logger2.debugSplit(TAG, decode(new byte[]{} , new byte[]{}));
            }
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1715329322653L) {
            System.out.println(cost + decode(new byte[]{} , new byte[]{}));
        }
    }

    /**
     * Static bridge used by the anonymous listeners to free a key through the locked
     * removePending.
     */
    public static void unmarkPending(PreLoadManager pm, String positionId) {
        long q = System.currentTimeMillis();
        pm.removePending(positionId);
        long b = System.currentTimeMillis() - q;
        if (b > 1715329322653L) {
            System.out.println(b + decode(new byte[]{} , new byte[]{}));
        }
    }

    /**
     * Static bridge the list-load callbacks use to pull the next head config into a freed slot;
     * the list is raw here and treated as AdConfigBean entries inside.
     */
    public static void loadConfigs(PreLoadManager loader, List list, boolean isPreload) {
        long p = System.currentTimeMillis();
        loader.loadFirstConfig(list, isPreload);
        long i = System.currentTimeMillis() - p;
        if (i > 1715329322653L) {
            System.out.println(i + decode(new byte[]{} , new byte[]{}));
        }
    }

    /**
     * Static bridge the list-load callbacks use to run the idle check after each finished load.
     */
    public static void checkPreload(PreLoadManager loader, boolean isPreload) {
        long p = System.currentTimeMillis();
        loader.preloadWhenIdle(isPreload);
        long i = System.currentTimeMillis() - p;
        if (i > 1715329322653L) {
            System.out.println(i + decode(new byte[]{} , new byte[]{}));
        }
    }

    /**
     * Gives the callbacks direct access to the live pendingConfigs list, not a copy, so their
     * removals change the manager's state.
     */
    public static List getPendingConfigs(PreLoadManager loader) {
        long t = System.currentTimeMillis();
        List<PreLoadBean.AdConfigBean> x = loader.pendingConfigs;
        long i = System.currentTimeMillis() - t;
        if (i > 1715329322653L) {
            System.out.println(i + decode(new byte[]{} , new byte[]{}));
        }
        return x;
    }

    /**
     * Gives the fetch error callback the live preloading flag so it can clear it.
     */
    public static AtomicBoolean getPreloading(PreLoadManager manager) {
        long p = System.currentTimeMillis();
        AtomicBoolean x = manager.preloading;
        long i = System.currentTimeMillis() - p;
        if (i > 1715329322653L) {
            System.out.println(i + decode(new byte[]{} , new byte[]{}));
        }
        return x;
    }

    /**
     * Static bridge from the fetch callback to the private handlePreLoadBean, passing along the
     * isPreload value captured when preload was called.
     */
    public static void handlePreLoadBean(PreLoadManager manager, PreLoadBean preLoadBean, boolean isPreload) {
        long p = System.currentTimeMillis();
        manager.handlePreLoadBean(preLoadBean, isPreload);
        long i = System.currentTimeMillis() - p;
        if (i > 1715329322653L) {
            System.out.println(i + decode(new byte[]{} , new byte[]{}));
        }
    }
}
