/*
 * Drives one ad placement's waterfall of AdLoader objects and decides when a loaded ad is
 * announced. Loader callbacks arrive through onLoadStarted or doLoad, which both funnel into
 * onNewLoader. For a successful loader, onNewLoader fills the slot at once, holds the loader as
 * the best-priced candidate, or just stores it; a failed loader goes to fallbackToLoader.
 * Announcements go to registered observers as AdConfig2 triggers, or, when there are none, to the
 * listener on the main thread. Managers chain through parent: lookups and selections defer upward,
 * and a finished child calls parent.destroy(), which starts the parent's loaders. The flags
 * loaded, cancelled and loadCompleted, the currentLoader field and the main-thread Handler carry
 * state between these callbacks.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Observer;

/**
 * Specialises AdWaterfall2 with fill timing, a best-price candidate, observer triggers and a
 * delayed fallback start. Each public entry point is expected to run on the thread that owns the
 * waterfall, since the flags it reads and writes are plain fields.
 */
public abstract class BaseAdManager extends AdWaterfall2 {
    /**
     * Sentinel of -1.0 means no floor is known yet; onLoadFinished sends the floor trigger only
     * once this is zero or more. destroy sets it to the eCPM of the last loader in the chain.
     */
    public double floorPrice = -1.0;

    /**
     * Becomes true once a loader has been announced by an in-order fill or a fallback, or once the
     * root finishes. From then on onNewLoader and fallbackToLoader stop doing in-order fills and
     * only keep or store candidates.
     */
    public boolean loadCompleted;
    /**
     * Holds the best successful loader seen so far. It is replaced outright on a threshold change
     * or an in-order fill, and otherwise only when isHigherPrice says the new loader pays more.
     */
    public AdLoader currentLoader;
    /**
     * Created lazily by addObserver, so it stays null until someone registers. Every use goes
     * through hasObservers or a null check.
     */
    public ObserverRegistry observers;
    /**
     * Holds the first and last loaders chosen for this placement, filled in by updateSelection and
     * destroy. getSelection may hand out the parent's record instead of this one.
     */
    public final AdRecord selection = new AdRecord();
    /**
     * Bound to the main looper, so startLoading always runs on the main thread. Each fill path
     * calls removeCallbacksAndMessages(null), which cancels a pending delayed start once an ad has
     * been chosen.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public volatile boolean released2 = false;

    /**
     * The record goes straight to AdWaterfall2, which owns the shared fields this class reads,
     * such as head, parent, ruleInfo and adPool.
     */
    public BaseAdManager(PageRecord record) {
        super(record);
    }

    // 检查缓存是否满足数量要求
    private boolean isCacheValid() {
        long st = System.currentTimeMillis();
        // True only when a positive max count does not exceed bidMode. For example, max 3 with
        // bidMode 5 gives true, and destroy then skips the delayed start. A max of 0 gives false
        // whatever bidMode is.
        boolean res = ruleInfo.getMaxCount() > 0 && ruleInfo.getMaxCount() <= bidMode;
        long elapsed = System.currentTimeMillis() - st;
        if (elapsed > 1715329322629L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return res;
    }

    /**
     * Posted to the main thread by requestLoad when a loader is available. It logs the loader and
     * then tells the listener that an ad loaded.
     */
    private void dispatchLoaded(AdLoader loader) {
        long st = System.currentTimeMillis();
        Logger2.info(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.describe()
                + StringDecoder.decode(new byte[]{}, new byte[]{}), bidded);
        // A listener may never have been set, and then only the log line is produced.
        if (null != listener) {
            listener.onAdLoaded();
        }
        long elapsed = System.currentTimeMillis() - st;
        if (elapsed > 1715329322629L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 开始加载广告
     */
    private void startLoading() {
        // Runs on the main thread after the scheduleLoad delay, as the fallback when no in-order
        // fill happened in time. Setting cancelled first sends later arrivals a different way: a
        // success goes straight to addLoadedLoader, and a failure is only logged.
        long st = System.currentTimeMillis();
        cancelled = true;
        loaded = false;
        // The first candidate is looked up by sourceKey, the same key that storeLoader files
        // successful loaders under.
        AdLoader loader = findLoader(sourceKey, 0);
        // This local hides the currentLoader field, and the field is left untouched here.
        AdLoader currentLoader = adPool.getCurrentAd();
        // 全局广告池的当前广告属于本广告位时直接使用
        if (currentLoader != null && currentLoader.getSessionId().equals(placementId)) {
            Logger2.info(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), bidded);
            loader = currentLoader;
        }
        // A found loader becomes the head, marks the placement loaded, is announced and then
        // triggers a refill for further ads.
        if (loader != null) {
            Logger2.info(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.describe(), bidded);
            moveToHead(loader);
            loaded = true;
            notifyLoaderReady(loader);
            Logger2.debugSplit(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
            startRefill();
        } else {
            Logger2.info(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), bidded);
            // Only the root manager, which has no parent, borrows from other waterfalls. It walks
            // from the pool's chain head through getParent and takes pickBest from the first
            // waterfall whose list yields a loader. A child with nothing found does no walk and no
            // refill, and ends below through onLoadFinished.
            if (parent == null) {
                AdWaterfall2 waterfall = getAdPool().getChainHead();
                while (waterfall != null) {
                    if (waterfall.loaderList.size() > 0) {
                        loader = pickBest(waterfall.loaderList);
                        if (loader != null) {
                            Logger2.info(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.describe(), bidded);
                            moveToHead(loader);
                            loaded = true;
                            // The list cleared here is this manager's own loaderList, not the list
                            // of the waterfall the loader was taken from.
                            loaderList.clear();
                            notifyLoaderReady(loader);
                            break;
                        }
                    }
                    waterfall = waterfall.getParent();
                }
                Logger2.debugSplit(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                startRefill();
            }
        }
        // Finishing also happens after a fill when fewer successes have been counted than
        // priorityIndex asks for. For example, priorityIndex 3 with a count of 1 still calls
        // onLoadFinished.
        if (!loaded || ruleInfo.getCount() < priorityIndex) {
            onLoadFinished();
        }
        long elapsed = System.currentTimeMillis() - st;

        if (elapsed > 1715329322629L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    // ========== 回调分发方法 ==========
    private void dispatchCurrentLoaded() {
        // Posted by notifyLoaderReady. When a pool is present, it first writes the chosen loader's
        // source, bid mode, eCPM, pool completion state and description into the pool's log, and
        // then notifies the listener.
        long st = System.currentTimeMillis();

        if (adPool != null) {
            AdLoader loader = takeFirstLoader();
            if (null != loader) {
                adPool.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName());
                adPool.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + bidMode);
                adPool.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm());
                adPool.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + adPool.isCompleted());
                adPool.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.describe());
            }
        }

        AdLoader loader = takeFirstLoader();
        // Stays empty when there is no loader, so the log line is still built and the listener is
        // still told.
        String loaderId = "";
        if (loader != null) {
            loaderId = loader.describe();
        }
        Logger2.info(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderId
                + StringDecoder.decode(new byte[]{}, new byte[]{}), bidded);
        if (null != listener) {
            listener.onAdLoaded();
        }
        long elapsed = System.currentTimeMillis() - st;
        if (elapsed > 1715329322629L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Posted by requestLoad when no loader is available. It writes a pool log entry, logs, and
     * reports failure to the listener if one is set.
     */
    private void dispatchFailed() {
        long st = System.currentTimeMillis();
        if (null != this.adPool) {
            this.adPool.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        Logger2.info(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), bidded);
        if (null != listener) {
            listener.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - st;
        if (elapsed > 1715329322629L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 添加已加载的广告加载器
     */
    public void addLoadedLoader(AdLoader loader) {
        // Entry point for a success that arrives after startLoading set cancelled. The loader is
        // stored and counted as loaded without being announced, and the pool cache is refreshed
        // when the placement is cached.
        long st = System.currentTimeMillis();
        if (loader != null) {
            Logger2.info(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.describe()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.describe()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.describe(), bidded);
            logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // dropLoader comes before storeLoader here, as on every path in this class that stores
            // a loader under sourceKey.
            dropLoader(loader);
            storeLoader(sourceKey, loader);
            logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            appendLoader(loader);
            loaded = true;
            // The loader is also queued in loaderList, where the root's chain walk in startLoading
            // can later find it through pickBest.
            loaderList.add(loader);
            if (hasCachedPlacement()) {
                adPool.cacheLoaderStore(sourceKey);
            }
        } else {
            Logger2.info(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), bidded);
        }
        // Refill runs even for a null loader, so the waterfall keeps requesting ads either way.
        refill();
        long elapsed = System.currentTimeMillis() - st;

        if (elapsed > 1715329322629L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void recordTiming() {
        long st = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - st;
        if (elapsed > 1715329322629L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void startRefill() {
        // With observers registered, a single trigger replaces all local logic. Otherwise the pool
        // is asked to load more with handleLoadResult in these cases: everything is ready and this
        // is the root; the chain is valid, nothing is loaded and this is the root; cancelled with
        // a first loader present at any level, or cancelled with none at the root; or finally, the
        // chain is valid. For example, a child with a valid chain and nothing loaded returns at
        // the second check without asking.
        long st = System.currentTimeMillis();
        // 通知观察者需要加载广告
        if (hasObservers()) {
            AdConfig2 trigger = new AdConfig2(StringDecoder.decode(new byte[]{}, new byte[]{}));
            observers.notifyObservers(trigger);
            long elapsed = System.currentTimeMillis() - st;
            if (elapsed > 1715329322629L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        if (isAllReady()) {
            if (parent == null) {
                // 尽可能加载更多广告
                getAdPool().handleLoadResult(placementId);
            }
        } else {
            if (validateChain() && !loaded) {
                if (parent == null) {
                    // 尽可能加载更多广告
                    getAdPool().handleLoadResult(placementId);
                }
                long elapsed = System.currentTimeMillis() - st;
                if (elapsed > 1715329322629L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            if (cancelled) {
                AdLoader loader = takeFirstLoader();
                if (null != loader) {
                    // 尽可能加载更多广告
                    getAdPool().handleLoadResult(placementId);
                    long elapsed = System.currentTimeMillis() - st;
                    if (elapsed > 1715329322629L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                } else {
                    if (parent == null) {
                        getAdPool().handleLoadResult(placementId);
                        long elapsed = System.currentTimeMillis() - st;
                        if (elapsed > 1715329322629L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        return;
                    }
                }
            }
            if (validateChain()) {
                // 尽可能加载更多广告
                getAdPool().handleLoadResult(placementId);
                long elapsed = System.currentTimeMillis() - st;
                if (elapsed > 1715329322629L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
        }
        long elapsed = System.currentTimeMillis() - st;
        if (elapsed > 1715329322629L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void scheduleLoad() {
        long st = System.currentTimeMillis();
        // The timestamp field serves as the postDelayed delay in milliseconds. Any fill that calls
        // removeCallbacksAndMessages(null) before the delay runs out stops startLoading from
        // running.
        mainHandler.postDelayed(this::startLoading, timestamp);
        long elapsed = System.currentTimeMillis() - st;
        if (elapsed > 1715329322629L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public AdRecord getSelection() {
        long st = System.currentTimeMillis();
        // The parent's record wins whenever its first entry is set, and the call recurses, so the
        // highest ancestor with a first loader decides. For example, in a root to child to
        // grandchild chain where only the root has first set, the grandchild returns the root's
        // record.
        if (parent != null && parent instanceof BaseAdManager) {
            AdRecord record = ((BaseAdManager) parent).getSelection();
            if (record.first != null) {
                long elapsed = System.currentTimeMillis() - st;
                if (elapsed > 1715329322629L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return record;
            }
        }
        AdRecord res = selection;
        long elapsed = System.currentTimeMillis() - st;
        if (elapsed > 1715329322629L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return res;
    }

    /**
     * 新加载器到达时的处理
     * 在此处处理并判断广告填充时机
     */
    public void onNewLoader(AdLoader loader) {
        long st = System.currentTimeMillis();
        // An empty waterfall announces nothing. A successful, unreleased loader is only stored,
        // and the pool cache is refreshed for a cached placement; a failed loader is dropped
        // without further action.
        if (isEmpty()) {
            Logger2.info(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), bidded);
            if (loader.succeeded && !loader.isReleased()) {
                dropLoader(loader);
                storeLoader(sourceKey, loader);
                if (hasCachedPlacement()) {
                    adPool.cacheLoaderStore(sourceKey);
                }
            }
            long elapsed = System.currentTimeMillis() - st;
            if (elapsed > 1715329322629L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // The selection is refreshed before the branch is chosen, so updateSelection sees the
        // state from before this loader is handled.
        updateSelection();
        logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        logBuffer.append(loader.describe());
        logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        logBuffer.append(loader.getEcpm());
        logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // 广告已就绪
        if (loader.succeeded) {
            // Every success raises ruleInfo's count, which checkRetry and startLoading compare
            // against priorityIndex.
            clearPlacement(loader);
            ruleInfo.increment();
            // Once startLoading has run, a success is stored for later and checkRetry is skipped.
            if (cancelled) {
                addLoadedLoader(loader);
                long elapsed = System.currentTimeMillis() - st;
                if (elapsed > 1715329322629L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            // When the max count is positive and differs from bidMode, the loader takes the head
            // and becomes currentLoader, and the pending delayed start is cancelled. This branch
            // does not announce the loader.
            if (isThresholdChanged()) {
                Logger2.infoMessage(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + priorityIndex
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + ruleInfo.getCount());
                mainHandler.removeCallbacksAndMessages(null);
                loaded = true;
                dropLoader(loader);
                storeLoader(sourceKey, loader);
                moveToHead(loader);
                currentLoader = loader;
                if (hasCachedPlacement()) {
                    adPool.cacheLoaderStore(sourceKey);
                }
            } else if (!loadCompleted && isInOrder(loader)) {
                // An in-order arrival before any announcement fills the slot at once.
                // setMaxCount(bidMode) then makes max equal to bidMode, so with a positive
                // bidMode, for example 2, isThresholdChanged returns false for later arrivals.
                mainHandler.removeCallbacksAndMessages(null);
                loaded = true;
                logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                dropLoader(loader);
                storeLoader(sourceKey, loader);
                moveToHead(loader);
                Logger2.info(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.describe()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.describe()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.describe(), bidded);
                currentLoader = loader;
                notifyLoaderReady(loader);
                loadCompleted = true;
                ruleInfo.setMaxCount(bidMode);
            } else {
                // Out-of-order or late arrivals only compete on price. For example, a current
                // loader at 2.0 is replaced by a new one at 3.5, while one at 2.0 again keeps the
                // old loader because the comparison is strict.
                if (null == currentLoader || isHigherPrice(loader, currentLoader)) {
                    currentLoader = loader;
                }
                Logger2.info(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.describe()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.describe()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.describe(), bidded);
                logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                dropLoader(loader);
                storeLoader(sourceKey, loader);
            }
            // Every success path that is not cancelled ends here, so the count is checked against
            // priorityIndex after each success.
            checkRetry(loader);
            long elapsed = System.currentTimeMillis() - st;
            if (elapsed > 1715329322629L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // Reached only for a loader that did not succeed.
        Logger2.info(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.describe()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.describe()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.describe(), bidded);
        Logger2.infoMessage(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + priorityIndex
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.describe()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + ruleInfo.getCount());
        // After startLoading has taken over, a failure is only logged. Calling fallbackToLoader
        // here would instead release the head and could finish the placement a second time.
        if (cancelled) {
            Logger2.info(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), bidded);
            long elapsed = System.currentTimeMillis() - st;
            if (elapsed > 1715329322629L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        } else {
            fallbackToLoader(loader);
        }
        long elapsed = System.currentTimeMillis() - st;
        if (elapsed > 1715329322629L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 查找可用加载器，必要时递归查找
     */
    public AdLoader findNextLoader(boolean isBatch) {
        // Returns the loader after head, not head itself, when the placement is loaded. When
        // nothing is loaded, or isBatch is false without a head, it returns null. The polling step
        // can only be reached with loaded true, isBatch true and head null.
        long st = System.currentTimeMillis();
        // 1. 已加载时返回首个广告的下一个加载器
        if (loaded && head != null) {
            AdLoader loader = head.getNext();
            long elapsed = System.currentTimeMillis() - st;
            if (elapsed > 1715329322629L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return loader;
        }
        // 2. 未加载或不尝试加载新广告批次
        if (!loaded || !isBatch) {
            long elapsed = System.currentTimeMillis() - st;
            if (elapsed > 1715329322629L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }
        // 3. 尝试加载下一个广告批次
        AdLoader loader = pollLoader(false);
        if (loader != null) {
            Logger2.info(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.describe(), bidded);
            loaded = true;
            moveToHead(loader);
            AdLoader res = findNextLoader(isBatch);
            long elapsed = System.currentTimeMillis() - st;
            if (elapsed > 1715329322629L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return res;
        }
        long elapsed = System.currentTimeMillis() - st;
        if (elapsed > 1715329322629L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }

    /**
     * 加载完成回调
     */
    @Override
    public void onLoadFinished() {
        // The floor trigger goes out only after destroy has recorded a floor price. A child then
        // clears its logBuffer and hands control to parent.destroy(), which starts the parent's
        // loaders. The root instead requests the final load result and marks the placement
        // completed.
        long st = System.currentTimeMillis();
        // 通知观察者加载流程完成
        if (hasObservers() && floorPrice >= 0.0) {
            AdConfig2 trigger = new AdConfig2(StringDecoder.decode(new byte[]{}, new byte[]{}));
            trigger.ratio = floorPrice;
            observers.notifyObservers(trigger);
        }
        if (parent != null) {
            Logger2.info(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), bidded);
            logBuffer.setLength(0);
            parent.destroy();
        } else {
            Logger2.info(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), bidded);
            requestLoad();
            loadCompleted = true;
        }
        long elapsed = System.currentTimeMillis() - st;
        if (elapsed > 1715329322629L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    // 从首个广告起更新当前选中的首个与最后广告
    public void updateSelection() {
        long st = System.currentTimeMillis();
        // Walks from head only while loaders are finished. The first finished loader becomes
        // first, and a later one that has not failed replaces a first that did not succeed. For
        // example, with head A finished and failed, then B finished and succeeded, first becomes A
        // and then B. The walk stops at the first unfinished loader.
        for (AdLoader loader = head; loader != null && loader.finished; loader = loader.getNext()) {
            AdRecord record = this.selection;
            AdLoader first = record.first;
            if (first != null) {
                if (!first.succeeded && !loader.isFailed()) {
                    this.selection.first = loader;
                }
            } else {
                record.first = loader;
            }
        }
        AdRecord record = this.selection;
        AdLoader first = record.first;
        // last is chosen only when first is set. The order is currentLoader, then first's
        // successor, then the parent's head; if none exists, last keeps its old value.
        if (first != null) {
            AdLoader current = this.currentLoader;
            if (current != null) {
                record.last = current;
            } else {
                AdLoader next = first.getNext();
                if (next != null) {
                    this.selection.last = next;
                } else {
                    AdWaterfall2 parent = this.parent;
                    if (parent != null) {
                        AdLoader parentHead = parent.head;
                        if (parentHead != null) {
                            this.selection.last = parentHead;
                        }
                    }
                }
            }
        }
        long elapsed = System.currentTimeMillis() - st;
        if (elapsed > 1715329322629L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void requestLoad() {
        // With observers registered, one trigger is sent and no fill is attempted. Otherwise
        // tryFill(null) may mark the placement loaded, and the first loader decides whether the
        // listener hears success or failure, always on the main thread.
        long st = System.currentTimeMillis();
        // 通知观察者加载完成
        if (hasObservers()) {
            AdConfig2 trigger = new AdConfig2(StringDecoder.decode(new byte[]{}, new byte[]{}));
            observers.notifyObservers(trigger);
        } else {
            if (tryFill(null)) {
                loaded = true;
            }
            AdLoader loader = takeFirstLoader();
            if (null != loader) {
                requested = true;
                loaded = true;
                Logger2.info(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), bidded);
                // The lambda captures the loader taken above, so dispatchLoaded reports that exact
                // loader even if the list changes before the post runs.
                ThreadUtils2.runOnMainThread(() -> dispatchLoaded(loader));
            } else {
                Logger2.info(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), bidded);
                ThreadUtils2.runOnMainThread(this::dispatchFailed);
            }
            // 发送广告源变化通知
            if (null != adPool) {
                // The pool cache is refreshed whether the result was success or failure.
                adPool.cacheLoaderStore(sourceKey);
            }
        }
        recordTiming();
        long elapsed = System.currentTimeMillis() - st;
        if (elapsed > 1715329322629L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public boolean isThresholdChanged() {
        long st = System.currentTimeMillis();
        // For example, max 4 with bidMode 2 returns true, max 2 with bidMode 2 returns false, and
        // a max of 0 or below always returns false.
        boolean res = ruleInfo.getMaxCount() > 0 && ruleInfo.getMaxCount() != bidMode;
        long elapsed = System.currentTimeMillis() - st;
        if (elapsed > 1715329322629L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return res;
    }

    public StringBuffer getLogBuffer() {
        long st = System.currentTimeMillis();
        // Returns the live buffer rather than a copy, so appends made by the caller show up in
        // this manager's log. onLoadFinished may clear it for a child.
        StringBuffer res = logBuffer;
        long elapsed = System.currentTimeMillis() - st;
        if (elapsed > 1715329322629L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return res;
    }

    @Override
    public AdLoader lookupLoader(boolean isBatch) {
        // Each level first tries findNextLoader and then asks its parent, so the search climbs the
        // chain until some level returns a loader or the root returns null.
        long st = System.currentTimeMillis();
        AdLoader loader = findNextLoader(isBatch);
        if (loader != null) {
            long elapsed = System.currentTimeMillis() - st;
            if (elapsed > 1715329322629L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return loader;
        }
        if (null != parent) {
            AdLoader res = parent.lookupLoader(isBatch);
            long elapsed = System.currentTimeMillis() - st;
            if (elapsed > 1715329322629L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return res;
        }
        long elapsed = System.currentTimeMillis() - st;
        if (elapsed > 1715329322629L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }

    public void checkRetry(AdLoader loader) {
        long st = System.currentTimeMillis();
        // 如果缓存池未加载完成，继续加载
        if (ruleInfo.getCount() < priorityIndex && validateChain()) {
            Logger2.infoSeries(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + ruleInfo.getCount()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + priorityIndex
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            onLoadFinished();
        } else if (validateChain() && priorityIndex > 1 && ruleInfo.getCount() >= priorityIndex) {
            Logger2.infoSeries(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + ruleInfo.getCount()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + priorityIndex
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (validateChain() && priorityIndex <= 1) {
            Logger2.infoMessage(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - st;
        if (elapsed > 1715329322629L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public AdRecord getLastRecord() {
        long st = System.currentTimeMillis();
        // Same result as getSelection, so the parent's record can be returned here as well.
        AdRecord res = getSelection();
        long elapsed = System.currentTimeMillis() - st;
        if (elapsed > 1715329322629L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return res;
    }

    /**
     * 通知广告加载器已准备好
     */
    public void notifyLoaderReady(AdLoader loader) {
        // Observers receive a trigger carrying this manager as info and do the fill themselves.
        // Without observers, the first loader is prepared and filled, the listener is told on the
        // main thread, and the pool cache is refreshed. Callers call moveToHead first, so the
        // first loader is normally the one just chosen.
        long st = System.currentTimeMillis();
        if (hasObservers()) {
            if (priorityIndex > 1) {
                Logger2.debugSplit(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + priorityIndex
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + ruleInfo.getCount());
            }
            AdConfig2 trigger = new AdConfig2(StringDecoder.decode(new byte[]{}, new byte[]{}));
            trigger.info = this;
            observers.notifyObservers(trigger);
        } else {
            AdLoader loader1 = takeFirstLoader();
            if (loader1 != null) {
                // 填充广告前，执行广告的准备工作
                loader1.prepareLoad();
            }
            // tryFill also runs when no first loader exists, in which case it gets null.
            tryFill(loader1);
            Logger2.info(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), bidded);
            ThreadUtils2.runOnMainThread(this::dispatchCurrentLoaded);
            // 发送广告源变化通知
            if (null != adPool) {
                adPool.cacheLoaderStore(sourceKey);
            }
        }
        recordTiming();
        long elapsed = System.currentTimeMillis() - st;
        if (elapsed > 1715329322629L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 回退处理 - 当前广告未就绪时的处理
     */
    public void fallbackToLoader(AdLoader loader) {
        long st = System.currentTimeMillis();
        // 优先使用已缓存的最优广告
        if (null != currentLoader && !loadCompleted && isInOrder(currentLoader)) {
            mainHandler.removeCallbacksAndMessages(null);
            loaded = true;
            Logger2.info(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.currentLoader.describe()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.currentLoader.describe()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.currentLoader.describe(), bidded);
            moveToHead(currentLoader);
            notifyLoaderReady(currentLoader);
            loadCompleted = true;
            ruleInfo.setMaxCount(bidMode);
            checkRetry(loader);
            long elapsed = System.currentTimeMillis() - st;
            if (elapsed > 1715329322629L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // When every loader has reported and no candidate succeeded, the pending start is
        // cancelled, loaded is cleared and the head is released. The placement finishes unless
        // startLoading has already taken over.
        if (isAllReady() && null == currentLoader) {
            mainHandler.removeCallbacksAndMessages(null);
            loaded = false;
            recordElapsed();
            releaseHead(true);
            if (!cancelled) {
                Logger2.info(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), bidded);
                onLoadFinished();
            }
        }
        // Reached on every path except the early announcement, so the pool keeps receiving
        // requests after a failure.
        refill();
        long elapsed = System.currentTimeMillis() - st;
        if (elapsed > 1715329322629L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onLoadStarted(AdLoader loader) {
        // Behaves the same as doLoad: it logs, hands the loader to onNewLoader, and then, unless
        // cancelled, either sends an observer trigger when the waterfall has no head or continues
        // with startRefill.
        long st = System.currentTimeMillis();
        // 加载开始回调
        Logger2.info(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.describe()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.describe()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm(), bidded);
        logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(loader.getSourceName())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(loader.describe())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(loader.getEcpm())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        onNewLoader(loader);
        if (!cancelled) {
            if (null == head) {
                if (hasObservers()) {
                    AdConfig2 trigger = new AdConfig2(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    observers.notifyObservers(trigger);
                }
            } else {
                startRefill();
            }
        }
        long elapsed = System.currentTimeMillis() - st;
        if (elapsed > 1715329322629L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 释放资源
     */
    @Override
    public void release() {
        long st = System.currentTimeMillis();
        // Pending callbacks are removed before the observers and superclass state go away.
        // Otherwise a posted startLoading could still run on a released manager.
        mainHandler.removeCallbacksAndMessages(null);
        if (null != observers) {
            // 清除所有已注册的广告观察者
            observers.deleteObservers();
        }
        super.release();
        long elapsed = System.currentTimeMillis() - st;
        if (elapsed > 1715329322629L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void recordElapsed() {
        long st = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - st;
        if (elapsed > 1715329322629L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }


    @Override
    public void addObserver(Observer observer) {
        // The registry is created on the first registration, which is what makes hasObservers
        // start returning true.
        long st = System.currentTimeMillis();
        if (null == observers) {
            observers = new ObserverRegistry();
        }
        observers.addObserver(observer);
        long elapsed = System.currentTimeMillis() - st;
        if (elapsed > 1715329322629L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void doLoad(AdLoader loader) {
        long st = System.currentTimeMillis();
        // Loader callback with the same handling as onLoadStarted. The loader's succeeded flag
        // inside onNewLoader decides which path is taken.
        Logger2.info(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.describe()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.describe()
                + StringDecoder.decode(new byte[]{}, new byte[]{}), bidded);
        logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(loader.getSourceName())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(loader.describe())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(loader.getEcpm())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        onNewLoader(loader);
        if (!cancelled) {
            if (null == head) {
                if (hasObservers()) {
                    AdConfig2 trigger = new AdConfig2(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    observers.notifyObservers(trigger);
                }
            } else {
                startRefill();
            }
        }
        long elapsed = System.currentTimeMillis() - st;
        if (elapsed > 1715329322629L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public boolean hasObservers() {
        long st = System.currentTimeMillis();
        // A registry that exists but has had all its observers deleted, as release does, counts as
        // having no observers.
        boolean res = observers != null && observers.countObservers() > 0;
        long elapsed = System.currentTimeMillis() - st;
        if (elapsed > 1715329322629L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return res;
    }

    public boolean isHigherPrice(AdLoader first, AdLoader second) {
        long st = System.currentTimeMillis();
        // Comparison is strict, so equal eCPMs return false and the existing candidate is kept.
        boolean res = first.getEcpm() > second.getEcpm();
        long elapsed = System.currentTimeMillis() - st;
        if (elapsed > 1715329322629L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return res;
    }

    @Override
    public void destroy() {
        // Starts every loader in the waterfall and is called on a parent when its child finishes.
        // An empty waterfall finishes at once, and for a child that again reaches its own parent's
        // destroy.
        long st = System.currentTimeMillis();
        loaderList.clear();
        if (isEmpty()) {
            onLoadFinished();
            long elapsed = System.currentTimeMillis() - st;
            if (elapsed > 1715329322629L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        AdLoader p = head;
        // Each loader from head onward is started and counted in the pool, and the last one's eCPM
        // becomes the floor. For example, the chain A(5.0), B(3.0), C(1.2) gives three load calls,
        // three increments and a floorPrice of 1.2.
        while (p != null) {
            Logger2.info(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + p.describe()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + p.describe()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + p.getSourceName()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}), bidded);
            logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .append(getBidMode())
                    .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            p.load();
            getAdPool().incrementCount(placementId);
            AdLoader next = p.getNext();
            // 更新最低价
            if (null == next) {
                floorPrice = p.getEcpm();
            }
            p = next;
        }
        // 检查缓存是否满足数量要求
        if (!isCacheValid()) {
            scheduleLoad();
        } else {
            Logger2.debugSplit(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The selection's last entry is reset to head, which destroy leaves unchanged.
        selection.last = head;
        long elapsed = System.currentTimeMillis() - st;
        if (elapsed > 1715329322629L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
