/*
 * Runs one price-collection round for an ad placement, then restarts loading. The dismiss task,
 * onAdShown and isReady can each reach onAdClicked. onAdClicked walks the controller's loader
 * chain, keeps the best price per source and, guarded by an atomic flag, passes the map once
 * through a queued consumer to reportResults. reportResults moves applyResults onto a background
 * thread, which updates the pool switch, applies the prices, clears the tracker cache and posts
 * onAdExpired to the main thread to refill the fallback chain or restart the controller. All
 * shared state lives on the controller except the once-only flag.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Drives loading of the ad chain held by an {@link AdLoadController2}: collects
 * the prices of the loaders, applies them and restarts loading.
 */
public class AdLoadManager implements AdLifecycleListener {

    private final AdLoadController2 loadState;
    /**
     * Set by the first onAdClicked that gets past compareAndSet; nothing in this class clears it,
     * so one manager reports prices at most once.
     */
    private final AtomicBoolean running;
    private final String logTag;
    private final String logPrefix;

    public AdLoadManager(AdLoadController2 loadState) {
        this.loadState = loadState;
        this.running = new AtomicBoolean(false);
        // Both log fields are read once here, so later reassignment of the controller's fields
        // does not reach this manager's log lines.
        this.logTag = loadState.logKey;
        this.logPrefix = loadState.logTag;
    }

    /**
     * Callback of the queued consumer: hands the collected prices over to
     * {@link #applyResults(Map)}.
     */
    private void reportResults(Map results, Boolean recovered) {
        long t0 = System.currentTimeMillis();
        Logger2.infoMessage(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));

        // Prices are applied off the calling thread, so this method returns before they take
        // effect.
        ThreadUtils2.runInBackground(() -> applyResults(results));

        // Every method ends with this check: the elapsed time is printed only when it exceeds the
        // fixed threshold.
        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1715329322658L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** Task returned by {@link #getDismissTask()}. */
    private void startLoading() {
        long t0 = System.currentTimeMillis();
        AdLoadController2 controller = this.loadState;

        // Set before onAdClicked runs, so it holds even when the once-only flag turns that call
        // into a no-op.
        controller.allowFallback = true;

        Logger2.infoMessage(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));

        onAdClicked();

        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1715329322658L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** Passes the switch state for this placement on to the ad pool, if there is one. */
    private void setLoadingState(boolean isOn) {
        long t0 = System.currentTimeMillis();
        AdLoadController2 controller = this.loadState;

        // With no pool, the switch state is not passed on anywhere.
        if (controller.getAdPool() != null) {
            controller.getAdPool().setSceneEnabled(controller.placementId, isOn);
        }

        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1715329322658L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Walks the loader chain and keeps the highest price per ad source among
     * the finished loaders; a loader without a price counts as -1.
     */
    private Map<String, Double> collectPrices() {
        long t0 = System.currentTimeMillis();
        Map<String, Double> map = new HashMap<>();
        AdLoader cur = this.loadState.head;
        while (cur != null) {
            // Loaders still in progress are skipped, so their prices cannot affect the map.
            if (cur.isLoadSucceeded() || cur.isFailed()) {
                String key = cur.getAdSource().getCategory();
                // A loader counts as priced if it bids or carries a bid eCPM. For example, two
                // finished loaders of category A, one unpriced (-1) and then one with eCPM 3.0,
                // leave A mapped to 3.0.
                boolean hasRealPrice = cur.isBidding() || cur.bidEcpm != null;
                double price = hasRealPrice ? cur.getEcpm() : -1.0;
                if (!map.containsKey(key)) {
                    map.put(key, price);
                } else {
                    Double prev = map.get(key);
                    // Only a strictly higher price replaces the stored one, so ties keep the
                    // earlier loader's value; a null stored value counts as -1.
                    if (price > (prev != null ? prev : -1.0)) {
                        map.put(key, price);
                    }
                }
            }
            cur = cur.getNext();
        }
        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1715329322658L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return map;
    }

    /**
     * Updates the switch state, applies the collected prices to the fallback
     * chain and schedules {@link #onAdExpired()} on the main thread.
     */
    private void applyResults(Map results) {
        long t0 = System.currentTimeMillis();
        AdLoadController2 controller = this.loadState;

        // The same controller, read through its AdWaterfall2 type for the bid type, source tag and
        // pool size that decide the switch state.
        AdWaterfall2 node = this.loadState;

        setLoadingState(RuleResolver.isAvailable(node.bidType, node.sourceTag, node.getPoolSize()));

        // Prices are applied before onAdExpired is posted, so the refill or restart happens after
        // they are in place.
        controller.applyPrices(results, controller.fallbackController);

        new AdLoadController5.TrackerFacade(controller.adPool).clearCache();

        // Posted rather than called, so the reload runs on the main thread instead of this
        // background one.
        ThreadUtils2.runOnMainThread(this::onAdExpired);

        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1715329322658L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdShown() {
        long t0 = System.currentTimeMillis();
        // The requested flag lets only the first call trigger collection; later calls do nothing.
        if (!this.loadState.requested) {
            this.loadState.requested = true;
            Logger2.debugSplit(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            onAdClicked();
        }
        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1715329322658L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Collects the prices and, only on the first call, reports them either at
     * once or through the strategy manager.
     */
    @Override
    public void onAdClicked() {
        long t0 = System.currentTimeMillis();
        // Prices are collected even when the flag below is already set; in that case the map is
        // discarded.
        Map results = collectPrices();
        if (!this.running.compareAndSet(false, true)) {
            long eb = System.currentTimeMillis() - t0;
            if (eb > 1715329322658L) {
                System.out.println(eb + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The lambda captures this call's map, so the prices reported are the ones from this
        // moment, not from when the callback fires.
        ResultCallback12 cb = (ResultCallback12<Boolean>) (success) -> reportResults(results, success);
        OneShotCallback once = new OneShotCallback<>(cb);
        QueuedConsumer queued = new QueuedConsumer<>(once, 60, Boolean.FALSE);
        // If true, TRUE is delivered at once; otherwise the consumer is registered with the
        // strategy manager and waits there.
        boolean priceQueued = AdPositionCache.isShowCountValid();
        if (priceQueued) {
            queued.onResult(Boolean.TRUE);
        } else {
            // This callback removes the consumer from the strategy manager it is registered with
            // below.
            queued.setCallback(() -> {
                long ts = System.currentTimeMillis();
                AdStrategyManager.getInstance().unregisterCallback(queued);
                long ts2 = System.currentTimeMillis() - ts;
                if (ts2 > 1715329322658L) {
                    System.out.println(ts2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
            AdStrategyManager.getInstance().registerCallback(queued);
        }
        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1715329322658L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isReady() {
        long t0 = System.currentTimeMillis();
        AdLoadController2 controller = this.loadState;

        // Without a fallback chain, the controller is switched to cache mode and marked attached
        // before the search below.
        if (controller.fallbackController == null) {
            controller.isCacheMode = true;
            controller.attached = true;
        } else {
            Logger2.debugSplit(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        boolean attachedResult = controller.findBestLoader() != null;

        // When a best loader exists, collection starts and false is returned; with none, nothing
        // is collected and true is returned.
        if (attachedResult) {
            Logger2.infoMessage(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            onAdClicked();
            long elapsed = System.currentTimeMillis() - t0;
            if (elapsed > 1715329322658L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1715329322658L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public Runnable getDismissTask() {
        long t0 = System.currentTimeMillis();
        // Loading starts only when the returned task is run, not when it is fetched.
        Runnable r = () -> startLoading();
        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1715329322658L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    /**
     * Reloads the fallback chain if there is one; otherwise restarts loading
     * on the controller, at once or deferred.
     */
    @Override
    public void onAdExpired() {
        long t0 = System.currentTimeMillis();
        AdLoadController2 controller = this.loadState;

        AdWaterfall2 fallback = controller.fallbackController;

        // With a fallback chain, only that chain is refilled and the controller's loaded flag is
        // left as it was.
        if (fallback != null) {
            fallback.refill();
        } else {
            Logger2.infoMessage(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Cleared before restarting; debugMode chooses an immediate start over
            // runDeferredLoad.
            controller.loaded = false;
            if (controller.debugMode) {
                controller.startLoading();
            } else {
                controller.runDeferredLoad();
            }
        }

        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1715329322658L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdDestroyed() {
        long t0 = System.currentTimeMillis();
        AdLoadController2 controller = this.loadState;

        // loaded records whether findBestLoader2 still finds a loader; if it finds none, the head
        // is released before loading restarts.
        controller.loaded = controller.findBestLoader2() != null;

        if (!controller.loaded) {
            controller.releaseHead(true);
        }

        // Runs in both cases, so loading restarts whether or not a loader remained.
        controller.startLoading();

        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1715329322658L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
