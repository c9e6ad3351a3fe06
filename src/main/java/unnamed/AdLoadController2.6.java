package unnamed;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.Observer;

public abstract class AdLoadController2 extends AdChainNode implements Observer {

    public static final int STATE_ACTIVE = 1;

    public AdLoader currentLoader2;

    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public boolean attached;

    public boolean allowFallback;

    public AdChainNode fallbackController;

    private final Map<AdLoader, Boolean> loaderFlags = new HashMap<>();

    public double minPrice = -1;

    public boolean deferred;

    private AdLoader delayedLoader;

    private AdLoader currentLoader3;

    public boolean loaded2;

    @SuppressLint("DefaultLocale")
    @Override
    public void onLoadStarted(AdLoader adLoader) {
        long som = System.currentTimeMillis();
        Logger2.info(logKey, String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), logTag, adLoader.getPriority(), adLoader.weight, adLoader.getSourceType(), adLoader.getAdSource().getSourceId()), bidded);
        logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(adLoader.getSourceType()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adLoader.getEcpm()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (debugMode) {
            handleAdLoader(adLoader);
        } else {
            handleLoaded(adLoader);
        }
        if (!allowFallback || attached) {
            startRefill();
        }
        notifyLoader(adLoader);
        long eom = System.currentTimeMillis() - som;
        if (eom > 1715329322626L) {
            System.out.println(eom + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void release() {
        long som = System.currentTimeMillis();
        super.release();
        if (fallbackController != null) {
            fallbackController.release();
        }
        mainHandler.removeCallbacksAndMessages(null);
        secondaryHandler.removeCallbacksAndMessages(null);
        long eom = System.currentTimeMillis() - som;
        if (eom > 1715329322627L) {
            System.out.println(eom + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void doLoad(AdLoader adLoader) {
        long som = System.currentTimeMillis();
        Logger2.info(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}), bidded);
        logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(adLoader.getSourceType()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adLoader.getEcpm()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (debugMode) {
            handleAdLoader(adLoader);
        } else {
            handleLoaded(adLoader);
        }
        if (!allowFallback || attached) {
            startRefill();
        }
        long eom = System.currentTimeMillis() - som;
        if (eom > 1715329322626L) {
            System.out.println(eom + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void handleLoaded(AdLoader adLoader) {
        long som = System.currentTimeMillis();
        if (isEmpty()) {
            long eom = System.currentTimeMillis() - som;
            if (eom > 1715329322626L) {
                System.out.println(eom + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Result of the delayed loader
        if (delayedLoader != null && adLoader == delayedLoader) {
            if (deferred) {
                Logger2.info(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), bidded);
                if (adLoader.isCacheable() && adLoader.isBidding() && adLoader.loadSucceeded) {
                    loaderList.add(adLoader);
                }
                long eom = System.currentTimeMillis() - som;
                if (eom > 1715329322626L) {
                    System.out.println(eom + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            if (adLoader.isCacheable() && adLoader.isBidding()) {
                mainHandler.removeCallbacksAndMessages(null);
                if (adLoader.loadSucceeded) {
                    clearPlacement(adLoader);
                    swapLoaders(adLoader, currentLoader2);
                    AdLoader fl = takeFirstLoader();
                    String flStr = fl != null ? StringDecoder.decode(new byte[]{}, new byte[]{}) + fl.getAdPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + fl.getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + fl.getLevel() + StringDecoder.decode(new byte[]{}, new byte[]{}) : "";
                    Logger2.info(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + flStr, bidded);
                    Logger2.info(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), bidded);
                    tryFill(fl);
                    AdLoader sl = takeFirstLoader();
                    String slStr = sl != null ? StringDecoder.decode(new byte[]{}, new byte[]{}) + sl.getAdPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + sl.getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + sl.getLevel() + StringDecoder.decode(new byte[]{}, new byte[]{}) : "";
                    Logger2.info(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + slStr, bidded);
                    ThreadUtils2.runOnMainThread(this::notifyAdLoaded);
                    loaded2 = true;
                    if (adPool != null) {
                        adPool.notifyFilled(sourceKey);
                    }
                    long eom = System.currentTimeMillis() - som;
                    if (eom > 1715329322626L) {
                        System.out.println(eom + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                Logger2.infoMessage(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + delayedLoader.getSourceType());
                Logger2.info(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + delayedLoader.getSourceType(), bidded);
                resetDelayed(delayedLoader);
            }
        }
        if (currentLoader3 != null && adLoader == currentLoader3) {
            if (adLoader.loadSucceeded) {
                mainHandler.removeCallbacksAndMessages(null);
                storeLoader(sourceKey, adLoader);
                currentLoader3 = null;
                Logger2.info(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), bidded);
            } else {
                Logger2.info(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), bidded);
            }
            long eom = System.currentTimeMillis() - som;
            if (eom > 1715329322626L) {
                System.out.println(eom + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (allowFallback) {
            if (adLoader.isBidding() && adLoader.isReady() && !adLoader.reported) {
                long now = SystemClock.uptimeMillis();
                adLoader.getStatistics().setLoadEndTime(now);
                if (adLoader.isBidding()) {
                    adLoader.getStatistics().setBidEndTime(now);
                }
                Logger2.info(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), bidded);
                EventReporter.reportRecord(adLoader.getStatistics(), 500, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                Logger2.info(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), bidded);
            }
            if (attached) {
                refill();
            }
            long eom = System.currentTimeMillis() - som;
            if (eom > 1715329322626L) {
                System.out.println(eom + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (isLoaderAvailable(adLoader)) {
            if (adLoader.loadSucceeded) {
                clearPlacement(adLoader);
            }
            AdLoader loader = findBestLoader2();
            if (loader != null) {
                Logger2.info(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), bidded);
                logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                removeLoader(loader, false);
                moveToHead(loader);
            }
            if (validateChain()) {
                mainHandler.removeCallbacksAndMessages(null);
                if (loader != null) {
                    loaded = true;
                    Logger2.info(logKey, logTag + loader.getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdSource().getSourceId(), bidded);
                }
                runDeferredLoad();
            } else {
                Logger2.info(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), bidded);
            }
            long eom = System.currentTimeMillis() - som;
            if (eom > 1715329322626L) {
                System.out.println(eom + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (validateChain() && hasAvailableLoader()) {
            mainHandler.removeCallbacksAndMessages(null);
            loaded = true;
            runDeferredLoad();
            long eom = System.currentTimeMillis() - som;
            if (eom > 1715329322626L) {
                System.out.println(eom + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (needsRelease()) {
            mainHandler.removeCallbacksAndMessages(null);
            Logger2.info(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), bidded);
            releaseHead(true);
            onLoadFinished();
        }
        long eom = System.currentTimeMillis() - som;
        if (eom > 1715329322626L) {
            System.out.println(eom + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void runDeferredLoad() {
        long som = System.currentTimeMillis();
        ThreadUtils2.dispatchOnMain(this::runAdSelection, false);
        long eom = System.currentTimeMillis() - som;
        if (eom > 1715329322626L) {
            System.out.println(eom + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
