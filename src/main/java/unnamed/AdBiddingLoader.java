/*
 * Runs one bidding round for the ad pool of an AdLoadController2. When the pool is shown or a
 * dismiss task fires, it collects the best eCPM per platform category from loaders that have
 * finished, sends them in a position-config request, and arms a timeout on the controller's main
 * handler. A usable config is handed to the controller's fallback slot together with the measured
 * wait. A timeout, an empty config or a wrong slot type goes through onError, which reports an
 * event. Both success and a reported error end in onAdExpired, which either destroys the fallback
 * slot or resets the controller's flags and restarts loading.
 */
package unnamed;

import android.os.SystemClock;

import com.alibaba.fastjson.JSON;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Acts as both lifecycle listener and result callback, and passes itself as the callback of its
 * own bidding request, so answers to that request come back into this object.
 */
public class AdBiddingLoader implements AdLifecycleListener, AdCallback {
    /**
     * Delay in milliseconds given to postDelayed before the timeout task runs.
     */
    public static final int TIMEOUT_MS = 5000;
    /**
     * Switched from false to true by compareAndSet in onAdClicked and never reset here, so each
     * instance sends at most one bidding request.
     */
    private final AtomicBoolean requesting;
    /**
     * Volatile so that a write made by the timeout task is seen by later callbacks; once it is
     * true, onConfigLoaded and onError return early.
     */
    private volatile boolean timedOut;
    // Fires when the bidding request does not answer within TIMEOUT_MS
    private final Runnable timeoutTask;

    private final AdLoadController2 config;
    private final String logTag;
    /**
     * Becomes true only when a usable config arrives, and decides which branch onAdExpired takes.
     */
    private volatile boolean loaded;
    /**
     * The controller's adPool captured at construction; used as the reporting target and as the
     * source of record fields.
     */
    private final AdLoadController5 request;
    private String unitId;
    /**
     * Uptime when the request was sent; used to measure load time and written into error records.
     */
    private long startTime;

    public AdBiddingLoader(AdLoadController2 adLoader) {
        this.config = adLoader;
        this.logTag = adLoader.logKey;
        this.request = adLoader.adPool;
        this.requesting = new AtomicBoolean(false);
        this.timedOut = false;
        // Kept as a single instance so that removeCallbacks can cancel exactly the task that
        // postDelayed scheduled.
        this.timeoutTask = () -> onTimeoutReached();
    }

    /**
     * onError runs before timedOut is set, so the timeout itself passes onError's guard and is
     * reported; only after that does the flag drop any late answer.
     */
    private void onTimeoutReached() {
        long methodStartTime = System.currentTimeMillis();
        onError(500, StringDecoder.decode(new byte[]{}, new byte[]{}));
        timedOut = true;
        long methodElapsed = System.currentTimeMillis() - methodStartTime;
        if (methodElapsed > 1715329322658L) {
            System.out.println(methodElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Marks the controller as cache mode and attached; called from isReady and from the reset
     * branch of onAdExpired.
     */
    private void setLoadFlags() {
        long methodStartTime = System.currentTimeMillis();
        config.isCacheMode = true;
        config.attached = true;
        long methodElapsed = System.currentTimeMillis() - methodStartTime;
        if (methodElapsed > 1715329322657L) {
            System.out.println(methodElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Shared entry for the first show and the dismiss task: it allows fallback and then tries to
     * bid through onAdClicked, which ignores any repeat call.
     */
    private void retryFromTimer() {
        long methodStartTime = System.currentTimeMillis();
        config.allowFallback = true;
        Logger2.infoMessage(logTag, this.unitId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        onAdClicked();
        long methodElapsed = System.currentTimeMillis() - methodStartTime;
        if (methodElapsed > 1715329322658L) {
            System.out.println(methodElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Collects the highest eCPM per source and reports the overall winner
    private Map<String, Double> collectEcpms() {
        long methodStartTime = System.currentTimeMillis();
        Map<String, Double> ecpmMap = new HashMap<>();

        AdLoader current = config.head;
        String winnerLabel = StringDecoder.decode(new byte[]{}, new byte[]{});
        // The overall maximum starts at 0.0, so loaders without a price (-1.0) never win; if no
        // price is positive, 0.0 and the initial label are reported.
        double maxEcpm = 0.0;

        while (current != null) {
            // Only loaders that have finished, whether they succeeded or failed, take part;
            // loaders still pending are skipped.
            if (current.isLoadSucceeded() || current.isFailed()) {
                String label = current.getPlatform().getCategory();
                double currentEcpm;
                // A loader counts as priced when it has a valid eCPM or a bid eCPM; -1.0 marks
                // that it has no price.
                if (current.hasValidEcpm() || current.bidEcpm != null) {
                    currentEcpm = current.getEcpm();
                } else {
                    currentEcpm = -1.0;
                }

                // Keeps the highest price per category: for A in x at 3.0, B in x at 5.0 and C in
                // y without a price, the map becomes {x: 5.0, y: -1.0} and the winner is x at 5.0.
                if (!ecpmMap.containsKey(label)) {
                    ecpmMap.put(label, currentEcpm);
                } else {
                    Double existing = ecpmMap.get(label);
                    double existingEcpm = (existing != null) ? existing : -1.0;
                    if (currentEcpm > existingEcpm) {
                        ecpmMap.put(label, currentEcpm);
                    }
                }

                // Strict comparison, so on a tie the earlier loader in the chain keeps the win.
                if (currentEcpm > maxEcpm) {
                    maxEcpm = currentEcpm;
                    winnerLabel = label;
                }
            }
            current = current.getNext();
        }

        reportResult(maxEcpm, winnerLabel, config.placementId);
        long methodElapsed = System.currentTimeMillis() - methodStartTime;
        if (methodElapsed > 1715329322657L) {
            System.out.println(methodElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ecpmMap;
    }

    /**
     * Returns an empty string when the map is null or logging is disabled, so no JSON
     * serialization is done just for a log line.
     */
    private String mapToJson(Map<?, ?> map) {
        long methodStartTime = System.currentTimeMillis();
        if (map == null || !Logger2.isEnabled()) {
            long methodElapsed = System.currentTimeMillis() - methodStartTime;
            if (methodElapsed > 1715329322658L) {
                System.out.println(methodElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
        String result = JSON.toJSONString(map);
        long methodElapsed = System.currentTimeMillis() - methodStartTime;
        if (methodElapsed > 1715329322658L) {
            System.out.println(methodElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Wraps the captured pool in a TrackerFacade and passes it the winning price, its category
     * label and the placement.
     */
    private void reportResult(double ecpm, String label, String placementId) {
        long methodStartTime = System.currentTimeMillis();
        AdLoadController5.TrackerFacade tracker = new AdLoadController5.TrackerFacade(request);
        tracker.updateEcpm(ecpm, label, placementId);
        long methodElapsed = System.currentTimeMillis() - methodStartTime;
        if (methodElapsed > 1715329322657L) {
            System.out.println(methodElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private boolean isLoaded() {
        long methodStartTime = System.currentTimeMillis();
        boolean value = loaded;
        long methodElapsed = System.currentTimeMillis() - methodStartTime;
        if (methodElapsed > 1715329322657L) {
            System.out.println(methodElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }


    /**
     * Handles the bidding answer and routes it to success or to onError.
     */
    @Override
    public void onConfigLoaded(PositionConfigBean config) {
        long methodStartTime = System.currentTimeMillis();
        Logger2.debugSplit(logTag, unitId + StringDecoder.decode(new byte[]{}, new byte[]{}));

        // The timeout is cancelled before anything else, so that it cannot fire after an answer
        // has arrived.
        this.config.mainHandler.removeCallbacks(timeoutTask);

        // An answer that comes in after the timeout has already been reported is dropped without
        // any further action.
        if (timedOut) {
            Logger2.debugSplit(logTag, unitId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long methodElapsed = System.currentTimeMillis() - methodStartTime;
            if (methodElapsed > 1715329322657L) {
                System.out.println(methodElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // A null config, a missing ad-config list or an empty one is treated as a failure with
        // code -500.
        if (config == null || config.getAdConfig() == null || config.getAdConfig().size() == 0) {
            Logger2.debugSplit(logTag, unitId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            onError(-500, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long methodElapsed = System.currentTimeMillis() - methodStartTime;
            if (methodElapsed > 1715329322657L) {
                System.out.println(methodElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // The config can only be applied to an AdSlotBase fallback; any other type, or null, also
        // fails with -500.
        if (!(this.config.fallbackController instanceof AdSlotBase)) {
            Logger2.debugSplit(logTag, unitId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            onError(-500, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long methodElapsed = System.currentTimeMillis() - methodStartTime;
            if (methodElapsed > 1715329322657L) {
                System.out.println(methodElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        Logger2.debugSplit(logTag, unitId + StringDecoder.decode(new byte[]{}, new byte[]{}));

        // Set before onAdExpired so that the call takes the branch that destroys the fallback
        // slot.
        loaded = true;
        // Uses uptime, the same clock as startTime: sent at 10,000 and answered at 11,200 gives a
        // load timeout of 1,200 ms.
        long elapsedTime = SystemClock.uptimeMillis() - startTime;
        AdSlotBase fallbackNode = (AdSlotBase) this.config.fallbackController;
        fallbackNode.setLoadTimeout(elapsedTime);
        fallbackNode.setPositionConfig(config);
        onAdExpired();
        long methodElapsed = System.currentTimeMillis() - methodStartTime;
        if (methodElapsed > 1715329322657L) {
            System.out.println(methodElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The controller's requested flag limits this to the first show; later shows do nothing.
     */
    @Override
    public void onAdShown() {
        long methodStartTime = System.currentTimeMillis();
        if (!config.requested) {
            config.requested = true;
            Logger2.debugSplit(logTag, unitId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            retryFromTimer();
        }
        long methodElapsed = System.currentTimeMillis() - methodStartTime;
        if (methodElapsed > 1715329322658L) {
            System.out.println(methodElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Order matters: prices are gathered first, the timeout is armed before the request, so an
     * answer delivered inside requestBidding still finds the task to cancel.
     */
    @Override
    public void onAdClicked() {
        long methodStartTime = System.currentTimeMillis();
        if (!requesting.compareAndSet(false, true)) {
            long methodElapsed = System.currentTimeMillis() - methodStartTime;
            if (methodElapsed > 1715329322657L) {
                System.out.println(methodElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        Map<String, Double> ecpmMap = collectEcpms();
        AdLoadController5.TrackerFacade tracker = new AdLoadController5.TrackerFacade(config.adPool);
        tracker.clearCache();

        config.mainHandler.postDelayed(timeoutTask, TIMEOUT_MS);
        requestBidding(ecpmMap, this);
        long methodElapsed = System.currentTimeMillis() - methodStartTime;
        if (methodElapsed > 1715329322657L) {
            System.out.println(methodElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Cancels the timeout, then reports an event only if the round has not timed out and the pool
     * exists and is not busy.
     */
    @Override
    public void onError(int errorCode, String errorMessage) {
        long methodStartTime = System.currentTimeMillis();
        Logger2.debugSplit(logTag, unitId + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMessage);

        config.mainHandler.removeCallbacks(timeoutTask);

        if (timedOut || request == null || request.isBusy()) {
            long methodElapsed = System.currentTimeMillis() - methodStartTime;
            if (methodElapsed > 1715329322657L) {
                System.out.println(methodElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        long processTime = SystemClock.uptimeMillis();

        RecordData recordData = new RecordData();
        // The record is keyed by the pool's identity hash, with the request start and the failure
        // time as its two time fields.
        recordData.setIndex(request.hashCode());
        recordData.setPlacementId(config.placementId);
        recordData.setPositionId(request.getPositionId());
        recordData.setMinOffset(startTime);
        recordData.setStartTime(processTime);
        recordData.setAlias2(StringDecoder.decode(new byte[]{}, new byte[]{}));
        recordData.setShowLimit(errorCode);
        recordData.setHost2(errorMessage);
        recordData.setSuffix(StringDecoder.decode(new byte[]{}, new byte[]{}));
        recordData.setStateBinary(request.getStateBinary());
        recordData.setQuota(4);

        EventReporter.reportBase(recordData);
        // A reported failure ends in onAdExpired just as success does, so loading continues.
        onAdExpired();
        long methodElapsed = System.currentTimeMillis() - methodStartTime;
        if (methodElapsed > 1715329322657L) {
            System.out.println(methodElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Caches the unit id for log lines, then returns true when the controller is not empty;
     * otherwise it resets the flags, restarts loading through onAdExpired and returns false.
     */
    @Override
    public boolean isReady() {
        long methodStartTime = System.currentTimeMillis();
        unitId = config.adPool.getAdUnitId();
        // Without a fallback slot the load flags are set even on the success path.
        if (config.fallbackController == null) {
            setLoadFlags();
        }
        Logger2.debugSplit(logTag, unitId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!config.isEmpty()) {
            long methodElapsed = System.currentTimeMillis() - methodStartTime;
            if (methodElapsed > 1715329322657L) {
                System.out.println(methodElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }

        Logger2.infoMessage(logTag, unitId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        setLoadFlags();
        onAdExpired();
        long methodElapsed = System.currentTimeMillis() - methodStartTime;
        if (methodElapsed > 1715329322657L) {
            System.out.println(methodElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Each call builds a new Runnable; running it goes through retryFromTimer and so through the
     * single-request guard.
     */
    @Override
    public Runnable getDismissTask() {
        long methodStartTime = System.currentTimeMillis();
        Runnable result = () -> {
            retryFromTimer();
        };
        long methodElapsed = System.currentTimeMillis() - methodStartTime;
        if (methodElapsed > 1715329322657L) {
            System.out.println(methodElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Sends one bidding request for a count of 1, carrying the pool's position, bid floor and
     * status, the per-category prices, and the given callback.
     */
    public void requestBidding(Map<String, Double> ecpmMap, AdCallback callback) {
        long methodStartTime = System.currentTimeMillis();
        if (SdkCore.isDebugBuild()) {
            Logger2.debugSplit(logTag, unitId + StringDecoder.decode(new byte[]{}, new byte[]{}) + mapToJson(ecpmMap));
        }

        AdSlotConfig slotConfig = AdSlotConfig.builder()
                .withSlotId(config.adPool.getPositionId())
                .withSourceName(config.cacheKey)
                .withPlacementId(config.placementId)
                .withPrice(config.adPool.getBidLimitEcpm())
                .withState(config.adPool.getStatusCode())
                .withCount(1)
                .withPrices(ecpmMap)
                .withAdInfo(callback)
                .build();

        // startTime is set just before the load call, so the time measured in onConfigLoaded
        // covers only the wait for this request.
        startTime = SystemClock.uptimeMillis();
        AdConfigLoader.getInstance(config.context).loadPositionConfig(slotConfig);
        long methodElapsed = System.currentTimeMillis() - methodStartTime;
        if (methodElapsed > 1715329322658L) {
            System.out.println(methodElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * With a fallback slot and a loaded config, the slot is destroyed; in every other case the
     * controller is marked unloaded, its flags are set and loading restarts.
     */
    @Override
    public void onAdExpired() {
        long methodStartTime = System.currentTimeMillis();
        if (config.fallbackController != null && isLoaded()) {
            Logger2.debugSplit(logTag, unitId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            config.fallbackController.destroy();
        } else {
            if (!isLoaded()) {
                Logger2.infoMessage(logTag, unitId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                Logger2.infoMessage(logTag, unitId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            config.loaded = false;
            setLoadFlags();
            // Debug mode starts loading at once; otherwise the controller's deferred load path is
            // used.
            if (config.debugMode) {
                config.startLoading();
            } else {
                config.runDeferredLoad();
            }
        }
        long methodElapsed = System.currentTimeMillis() - methodStartTime;
        if (methodElapsed > 1715329322657L) {
            System.out.println(methodElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Recomputes whether any loader is usable; when none is, the head is released before loading
     * starts again, and loading restarts in both cases.
     */
    @Override
    public void onAdDestroyed() {
        long methodStartTime = System.currentTimeMillis();
        config.loaded = config.findBestLoader() != null;
        if (!config.loaded) {
            config.releaseHead(true);
        }
        config.startLoading();
        long methodElapsed = System.currentTimeMillis() - methodStartTime;
        if (methodElapsed > 1715329322658L) {
            System.out.println(methodElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
