/*
 * Abstract ad controller that runs a load round for one position. destroy reports the load start
 * and then either stops early, finishes with an ad the subclass already has ready, or asks
 * adSequencer for an ad list. onAdListLoaded stores that list in loadedAds, hands it to
 * loadDispatcher (an AdWaterfall bound to this controller) and calls loadNextAd. loadNextAd either
 * finishes or starts the dispatcher and points currentLoader at head. Most base-class hooks, such
 * as ordering, price comparison, retry and load notifications, are routed through the same
 * dispatcher. Most methods also time themselves and print the elapsed milliseconds when they pass
 * a fixed constant.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.List;

public abstract class BaseAdController extends BaseAdManager {
    public String positionId;
    /**
     * Used without a null check in reportLoadStart and destroy, and never assigned in this class,
     * so it must be set before destroy runs.
     */
    public AdListManager adSequencer;
    /**
     * Null until the sequencer delivers a list and again after release; isEmpty treats null and an
     * empty list alike.
     */
    public List<AdSlotHolder> loadedAds;
    /**
     * Final, so a single dispatcher serves the controller for its whole life; release destroys it.
     */
    public final AdLoadListener loadDispatcher;

    /**
     * Class-wide key returned by getTrackingKey and passed to Logger2, recordEvent and saveConfig.
     */
    public static final String trackingKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    public abstract boolean isCacheValid2();

    /**
     * Checked by destroy: when true, the round ends through onLoadFinished and no new ad list is
     * requested.
     */
    public abstract boolean hasReadyAd();

    /**
     * Marks the manager as bidded and binds a new AdWaterfall to this instance; configBean is not
     * kept by this constructor.
     */
    public BaseAdController(PageRecord pageRecord, PositionConfigBean configBean) {
        super(pageRecord);
        bidded = true;
        loadDispatcher = new AdWaterfall(this);
    }

    /**
     * Callback from adSequencer.loadAdList in destroy. The list must be stored and given to the
     * dispatcher before loadNextAd runs, because loadNextAd's isEmpty check reads loadedAds and
     * would otherwise finish at once.
     */
    private void onAdListLoaded(List list) {
        long start = System.currentTimeMillis();
        {
            loadedAds = list;
            loadDispatcher.setCandidates(list);
            loadNextAd();
            long end = System.currentTimeMillis();

            // Elapsed wall-clock milliseconds are printed with a suffix only when they exceed this
            // fixed constant; the same check closes most methods below.
            if (end - start > 1715329322633L) {

                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public String getTrackingKey() {
        long start = System.currentTimeMillis();

        {
            {
                String key = BaseAdController.trackingKey;

                {
                    long end = System.currentTimeMillis();

                    if (end - start > 1715329322633L) {
                        System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return key;
                }

            }
        }
    }


    /**
     * Does nothing beyond the timing check: the enabled flag is ignored and the base releaseHead
     * is not called.
     */
    @Override
    public void releaseHead(boolean enabled) {
        long start = System.currentTimeMillis();


        long end = System.currentTimeMillis();
        if (end - start > 1715329322633L) {

            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * When logging is on, dumps the loader chain and the current loader before the base refill
     * runs; with logging off, it only delegates.
     */
    @Override
    public void startRefill() {
        long start = System.currentTimeMillis();

        {
            if (isLogEnabled()) {
                {
                    Logger2.debugSplit(getTrackingKey(), logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    {
                        AdLoader loader = head;
                        {
                            // Walks the singly linked chain from head through getNext until null,
                            // logging each loader's description, priority and the dispatcher's
                            // source name for it.
                            while (loader != null) {
                                {

                                    String adType = loadDispatcher.getAdSourceName(loader);
                                    Logger2.debugSplit(getTrackingKey(), logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.describe() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adType);
                                }
                                loader = loader.getNext();
                            }
                        }
                    }
                    // currentLoader is null until loadNextAd first assigns it, hence the guard.
                    if (currentLoader != null) {
                        {
                            Logger2.infoMessage(getTrackingKey(), logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.describe() + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                    Logger2.debugSplit(getTrackingKey(), logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            super.startRefill();
        }


        long end = System.currentTimeMillis();
        if (end - start > 1715329322633L) {

            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always false here, so destroy's early return is taken only if a subclass overrides this.
     */
    public boolean shouldSkipLoad() {
        long start = System.currentTimeMillis();

        {
            long end = System.currentTimeMillis();
            if (end - start > 1715329322633L) {

                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
    }

    @Override
    public void scheduleLoad() {
        long start = System.currentTimeMillis();


        long end = System.currentTimeMillis();
        if (end - start > 1715329322633L) {

            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void clearPendingLoad() {
        long start = System.currentTimeMillis();


        long end = System.currentTimeMillis();
        if (end - start > 1715329322633L) {

            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isEmpty() {
        long start = System.currentTimeMillis();

        {
            {
                // Empty when the base reports empty, or when no ad list is held, either because
                // none has arrived yet or because release dropped it, or when the list has zero
                // entries.
                boolean empty = super.isEmpty() || (loadedAds == null || loadedAds.size() == 0);
                long end = System.currentTimeMillis();
                if (end - start > 1715329322633L) {

                    System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return empty;
            }
        }
    }

    public void loadNextAd() {
        long start = System.currentTimeMillis();

        {
            {
                // After release nothing is started, so a list that arrives late does not begin a
                // load.
                if (released) {
                    long end = System.currentTimeMillis();
                    if (end - start > 1715329322633L) {

                        System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }

                // Cleared before the emptiness check, so both the finishing path and the loading
                // path begin without the previous round's loaders.
                loaderList.clear();
                // An empty list ends the round through onLoadFinished instead of starting the
                // dispatcher.
                if (isEmpty()) {
                    {
                        Logger2.debugSplit(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        onLoadFinished();
                        long end = System.currentTimeMillis();
                        {
                            if (end - start > 1715329322633L) {

                                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return;
                        }
                    }
                }

                logBuffer.append(positionId).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                loadDispatcher.loadNext();
                // Taken from head after loadNext returns, so it reflects head as it stands at that
                // point.
                currentLoader = head;

            }
        }


        long end = System.currentTimeMillis();
        if (end - start > 1715329322633L) {

            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isInOrder(AdLoader adLoader) {
        long start = System.currentTimeMillis();

        {
            {
                // Display order is decided entirely by the dispatcher.
                boolean canDisplay = loadDispatcher.canDisplay(adLoader);
                long end = System.currentTimeMillis();
                if (end - start > 1715329322633L) {

                    System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return canDisplay;
            }
        }
    }

    public void reportLoadStart() {
        long start = System.currentTimeMillis();

        {
            {
                // Starts the dispatcher, records the event under logKey, logTag and the tracking
                // key, then saves the sequencer config; destroy calls this before any of its early
                // returns.
                loadDispatcher.startLoading();
                loadDispatcher.recordEvent(logKey, logTag, getTrackingKey());
                adSequencer.saveConfig(getTrackingKey(), logTag);

            }
        }

        long end = System.currentTimeMillis();
        if (end - start > 1715329322633L) {

            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isLogEnabled() {
        long start = System.currentTimeMillis();

        {
            boolean enabled = Logger2.isEnabled();
            long end = System.currentTimeMillis();
            if (end - start > 1715329322633L) {

                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return enabled;
        }
    }

    @Override
    public boolean isThresholdChanged() {
        long start = System.currentTimeMillis();

        {
            // True only when the dispatcher still has an ad and priorityIndex is above 1: an index
            // of 2 gives true and an index of 1 gives false.
            boolean changed = (loadDispatcher.hasAvailableAd() && priorityIndex > 1);
            long end = System.currentTimeMillis();

            if (end - start > 1715329322633L) {

                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return changed;
        }

    }

    @Override
    public boolean isLoaderValid(AdLoader AdLoader) {
        long start = System.currentTimeMillis();

        {
            {
                // A loader that is still loading counts as valid even if the base check rejects
                // it; isLoading is called only when the base check returns false.
                boolean isValid = super.isLoaderValid(AdLoader) || AdLoader.isLoading();
                long end = System.currentTimeMillis();
                if (end - start > 1715329322633L) {
                    System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return isValid;
            }
        }
    }

    @Override
    public void checkRetry(AdLoader AdLoader) {
        long start = System.currentTimeMillis();

        {
            {

                // With an ad available, three cases apply. A count below priorityIndex reports a
                // failure: count 1 with index 3 calls onAdFailed with 1. A count at or above an
                // index greater than 1 only logs. An index of 1 or less with count at or above it
                // logs a message. With no ad available, nothing happens.
                if (ruleInfo.getCount() < priorityIndex && loadDispatcher.hasAvailableAd()) {
                    Logger2.infoSeries(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + ruleInfo.getCount() + StringDecoder.decode(new byte[]{}, new byte[]{}) + priorityIndex + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    loadDispatcher.onAdFailed(AdLoader, ruleInfo.getCount());
                } else if (loadDispatcher.hasAvailableAd() && priorityIndex > 1 && ruleInfo.getCount() >= priorityIndex) {

                    Logger2.infoSeries(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + ruleInfo.getCount() + StringDecoder.decode(new byte[]{}, new byte[]{}) + priorityIndex + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (loadDispatcher.hasAvailableAd() && priorityIndex <= 1) {
                    Logger2.infoMessage(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                long end = System.currentTimeMillis();

                if (end - start > 1715329322633L) {

                    System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }
        }
    }

    @Override
    public void onLoadStarted(AdLoader AdLoader) {

        long start = System.currentTimeMillis();
        {
            {
                // The dispatcher is notified with true before and after the base handler; doLoad
                // brackets its base call the same way with false, so the flag tells the two paths
                // apart.
                loadDispatcher.onAdLoaded(AdLoader, true);
                super.onLoadStarted(AdLoader);
                loadDispatcher.onAdShown(AdLoader, true);

            }
        }

        long end = System.currentTimeMillis();
        if (end - start > 1715329322633L) {

            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void release() {
        long start = System.currentTimeMillis();

        {
            {
                // Base release runs first; then the dispatcher is destroyed and the list dropped,
                // so isEmpty reports empty afterward.
                super.release();
            }

            loadDispatcher.destroy();
            loadedAds = null;
        }

        long end = System.currentTimeMillis();
        if (end - start > 1715329322633L) {

            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void recordElapsed() {
        long start = System.currentTimeMillis();
        {
            {
                // Only clears the dispatcher's loaders; nothing else is stored here.
                loadDispatcher.clearLoaders();

            }
        }

        long end = System.currentTimeMillis();
        if (end - start > 1715329322633L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void doLoad(AdLoader AdLoader) {
        long start = System.currentTimeMillis();

        {
            {
                loadDispatcher.onAdLoaded(AdLoader, false);
                super.doLoad(AdLoader);
                loadDispatcher.onAdShown(AdLoader, false);

            }
        }


        long end = System.currentTimeMillis();
        if (end - start > 1715329322633L) {

            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isHigherPrice(AdLoader AdLoaderA, AdLoader AdLoaderB) {
        long start = System.currentTimeMillis();

        {
            {
                // Price comparison is delegated unchanged, with the two loaders kept in the order
                // received.
                boolean b = loadDispatcher.isBetterThan(AdLoaderA, AdLoaderB);
                long end = System.currentTimeMillis();
                if (end - start > 1715329322633L) {
                    System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return b;
            }
        }
    }

    @Override
    public void destroy() {
        long start = System.currentTimeMillis();
        {
            Logger2.debugSplit(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Runs before the skip and ready checks, so every call reports a load start.
            reportLoadStart();
            {
                if (shouldSkipLoad()) {
                    long end = System.currentTimeMillis();

                    if (end - start > 1715329322633L) {
                        System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }

                // A ready ad ends the round at once: pending work is cleared and onLoadFinished
                // runs, with no new list requested.
                if (hasReadyAd()) {
                    Logger2.warn(logKey, positionId + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    clearPendingLoad();
                    onLoadFinished();
                    long end = System.currentTimeMillis();
                    {
                        if (end - start > 1715329322633L) {

                            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }
                }
                // Loading continues in onAdListLoaded when the sequencer delivers the list.
                adSequencer.loadAdList(list -> onAdListLoaded(list));

            }
        }

        long end = System.currentTimeMillis();
        if (end - start > 1715329322633L) {

            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
