package unnamed;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.Observer;

public abstract class AdLoadController2 extends AdWaterfall2 implements Observer {
    public boolean allowFallback;
    public static final int STATE_ACTIVE = 1;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<AdLoader, Boolean> loaderFlags = new HashMap<>();
    private AdLifecycleListener retryController;
    public boolean loaded2;

    private void notifyAdLoaded() {
        long start = System.currentTimeMillis();
        if (this.adController != null) {
            AdLoader loader = takeFirstLoader();
            if (loader != null) {
                this.adController.appendDebugInfo(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSource().getSourceName());
                this.adController.appendDebugInfo(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getStatusMessage());
                this.adController.appendDebugInfo(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoadInfo());
                this.adController.appendDebugInfo(StringDecoder.decode(new byte[]{}, new byte[]{}) + adController.isCompleted());
                this.adController.appendDebugInfo(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId());
            }
        }
        if (this.listener != null) {
            AdLoader firstLoader = takeFirstLoader();
            String adName = "";
            if (firstLoader != null) {
                adName = firstLoader.getPositionId();
            }
            Logger2.info(this.logKey, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + adName + StringDecoder.decode(new byte[]{}, new byte[]{}), this.bidded);
            this.listener.onAdLoaded();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715329322627L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void handleAdLoader(AdLoader loader) {
        long uptimeMillis = System.currentTimeMillis();
        boolean equals;
        long elapsed;
        if (isEmpty()) {
            elapsed = System.currentTimeMillis() - uptimeMillis;
            if (elapsed > 1715329322626L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        Boolean bool = this.loaderFlags.get(loader);
        if (loader.loadSucceeded) {
            if (loader.isCacheable() && Boolean.TRUE.equals(bool)) {
                this.loaderFlags.remove(loader);
                equals = true;
            } else if (!loader.isBidding() && !loader.isPriorityLoader() || !this.allowFallback) {
                equals = false;
            } else {
                equals = true;
            }
            if (equals) {
                Logger2.warn(this.logKey, this.logKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId());
                this.logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                detachLoader(loader);
                storeLoader(this.sourceKey, loader);
                if (this.loaded2) {
                    AdLoadController5 controller = this.adController;
                    if (controller != null) {
                        controller.notifyCacheReady(this.sourceKey);
                    }
                }
                elapsed = System.currentTimeMillis() - uptimeMillis;
                if (elapsed > 1715329322626L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }
        if (this.allowFallback) {
            if (loader.isCacheable() && loader.isCacheValid() && !this.loaderFlags.containsKey(loader)) {
                long uptimeMillis2 = SystemClock.uptimeMillis();
                loader.getStatistics().setLoadStartTime(uptimeMillis2);
                if (loader.isCacheable()) {
                    loader.getStatistics().setCacheStartTime(uptimeMillis2);
                }
                Logger2.info(this.logKey, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), this.bidded);
                EventReporter.reportRecord(loader.getStatistics(), 500, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                Logger2.info(this.logKey, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), this.bidded);
            }
            refill();
            elapsed = System.currentTimeMillis() - uptimeMillis;
            if (elapsed > 1715329322626L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // A bidding loader priced under the controller's floor is marked as failed
        if (this.adController.isShowing() && loader.isBidding()) {
            Double floorPrice = this.adController.getFloorPrice();
            if (loader.getEcpm() < floorPrice) {
                loader.filteredByFloor = true;
                loader.loadSucceeded = false;
                loader.loadFailed = true;
            }
        }
        if (validateChain()) {
            this.mainHandler.removeCallbacksAndMessages(null);
            this.retryController.onAdShown();
        }
        if (!this.loaderFlags.containsKey(loader) && (loader instanceof BiddingAdLoader) && loader.isBidding() && loader.isCacheable() && !loader.loadSucceeded && !loader.loadFailed) {
            this.loaderFlags.put(loader, Boolean.FALSE);
            sendLoaderDelayed(loader);
            Logger2.debugSplit(this.logKey, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            ((BiddingAdLoader) loader).releaseAd();
            loader.loadTracker.setBidStartTime(SystemClock.uptimeMillis());
            elapsed = System.currentTimeMillis() - uptimeMillis;
            if (elapsed > 1715329322626L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        Logger2.debugSplit(this.logKey, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.loadHandler.removeMessages(1, loader);
        this.loaderFlags.remove(loader);
        if (isLoaderAvailable(loader)) {
            if (loader.loadSucceeded) {
                clearPlacement(loader);
                this.logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                removeLoader(loader, false);
                storeLoader(this.sourceKey, loader);
                this.logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                appendLoader(loader);
            }
            AdLoader bestLoader = this.findBestLoader();
            if (bestLoader != null) {
                bestLoader.bindController(this);
                Logger2.info(this.logKey, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getEcpm(), this.bidded);
                if (!this.loaded2) {
                    this.logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    removeLoader(bestLoader, false);
                    moveToHead(bestLoader);
                }
            }
            if (allLoadersReady()) {
                this.mainHandler.removeCallbacksAndMessages(null);
                if (bestLoader != null) {
                    this.loaded = true;
                    Logger2.info(this.logKey, this.logTag + bestLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getSource().getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getExtraInfo(), this.bidded);
                }
                startLoading();
            } else {
                Logger2.info(this.logKey, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), this.bidded);
            }
            elapsed = System.currentTimeMillis() - uptimeMillis;
            if (elapsed > 1715329322626L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (allLoadersReady() && findBestLoader() != null) {
            this.mainHandler.removeCallbacksAndMessages(null);
            this.loaded = true;
            startLoading();
            elapsed = System.currentTimeMillis() - uptimeMillis;
            if (elapsed > 1715329322626L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        } else if (hasPendingLoaders()) {
            this.mainHandler.removeCallbacksAndMessages(null);
            Logger2.info(this.logKey, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), this.bidded);
            this.retryController.onAdDestroyed();
        }
        elapsed = System.currentTimeMillis() - uptimeMillis;
        if (elapsed > 1715329322626L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
