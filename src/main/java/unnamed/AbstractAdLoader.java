package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.Observer;

public abstract class AbstractAdLoader extends AdWaterfall2 implements Observer {
    public AdWaterfall2 fallbackController;     // nullable
    public boolean allowFallback;
    private boolean isLoaderDisabled;
    public static final int STATE_ACTIVE = 1;


    public boolean deferred;
    public BaseAdManager currentLoader;
    public boolean attached;
    public boolean loaded2;


    private boolean released = false;

    private void deferLoad(AdLoader loader) {
long startTime = System.currentTimeMillis();

        deferred = true;
        Logger2.info(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), bidded);
        restartLoad(loader);
long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1715329322627L) {
            String warnMsg = duration + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(warnMsg);
        }
    }

    private void touchLoader(AdLoader loader) {
long startTime = System.currentTimeMillis();

        loader.setTouched(true);
long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1715329322626L) {
            String warnMsg = duration + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(warnMsg);
        }
    }

    private void onLoadFailed() {
long startTime = System.currentTimeMillis();

        if (adPool != null)
            adPool.addLog(StringDecoder.decode(new byte[]{}, new byte[]{}));
        Logger2.info(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), bidded);
        AdEventListener3 l = listener;
        if (l != null)
            l.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1715329322627L) {
            String warnMsg = duration + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(warnMsg);
        }
    }

    private void onLoadSuccess() {
long startTime = System.currentTimeMillis();

        AdLoader loader = takeFirstLoader();
        if (adPool != null && loader != null) {
            adPool.addLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdSource().getSourceName());
            adPool.addLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId());
            adPool.addLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm());
            adPool.addLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + adPool.isCompleted());
            adPool.addLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoaderKey());
        }
        String key = loader != null ? loader.getLoaderKey() : "";
        Logger2.info(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}), bidded);
        AdEventListener3 l = listener;
        if (l != null) l.onAdLoaded();
long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1715329322627L) {
            String warnMsg = duration + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(warnMsg);
        }
    }

    private void tryLoadAd() {
long startTime = System.currentTimeMillis();

        Logger2.debugSplit(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean retry = allowFallback || allLoadersReady();

        boolean noFallback = fallbackController == null;
        boolean validStart = false;
        if (attached && this.currentLoader == null) validStart = true;
        if (this.currentLoader != null && (this.currentLoader.validateChain() || this.currentLoader.cancelled)) validStart = true;
        boolean canLoad = noFallback || validStart;
        Logger2.debugSplit(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + retry + StringDecoder.decode(new byte[]{}, new byte[]{}) + canLoad);
        if (retry && canLoad) {
            getAdPool().loadAd(placementId);
            Logger2.debugSplit(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1715329322627L) {
            String warnMsg = duration + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(warnMsg);
        }
    }
    /**
     * Drops the given loader, resets the load state and dispatches a new load.
     */
    private void restartLoad(AdLoader loader) {
long startTime = System.currentTimeMillis();

        if (loader != null) {
            logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            dropLoader(loader);
        }
        loaded2 = false;
        loaded = false;
        isLoaderDisabled = true;
        if (debugMode) {
            startLoading();
        } else {
            runDeferredLoad();
        }
long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1715329322626L) {
            String warnMsg = duration + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(warnMsg);
        }
    }

    /**
     * True when every loader in the chain (at most 25) has finished without success.
     */
    private boolean isChainValid() {
long startTime = System.currentTimeMillis();

        AdLoader cur = head;
        int limit = 25;
        while (null != cur && limit > 0) {
            if (!cur.finished) {
long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1715329322626L) {
            String warnMsg = duration + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(warnMsg);
        }
                return false;
            }
            if (cur.succeeded) {
long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1715329322626L) {
            String warnMsg = duration + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(warnMsg);
        }
                return false;
            }
            limit--;
            cur = cur.getNext();
        }

        if (0 == limit) {
            if (Logger2.isEnabled()) Logger2.debug(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), new Throwable());
        }
long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1715329322626L) {
            String warnMsg = duration + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(warnMsg);
        }
        return true;

    }
    private void notifyLoaded(AdLoader loader) {
long startTime = System.currentTimeMillis();

        Logger2.info(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoaderKey() + StringDecoder.decode(new byte[]{}, new byte[]{}), bidded);
        AdEventListener3 l = listener;
        if (l != null) l.onAdLoaded();
long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1715329322627L) {
            String warnMsg = duration + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(warnMsg);
        }
    }

    private void applyRatio(AdConfig2 config) {
long startTime = System.currentTimeMillis();

        this.setMinPrice(config.ratio);
long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1715329322627L) {
            String warnMsg = duration + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(warnMsg);
        }
    }
    private void onLoadSuccessAlt() {
long startTime = System.currentTimeMillis();

        AdLoader loader = takeFirstLoader();
        if (adPool != null && loader != null) {
            adPool.addLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdSource().getSourceName());
            adPool.addLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId());
            adPool.addLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm());
            adPool.addLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + adPool.isCompleted());
            adPool.addLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoaderKey());
        }
        String key = loader != null ? loader.getLoaderKey() : "";
        Logger2.info(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}), bidded);
        AdEventListener3 l = listener;
        if (l != null) l.onAdLoaded();
long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1715329322627L) {
            String warnMsg = duration + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(warnMsg);
        }
    }
    /**
     * Runs once: tells the other active loaders about the chosen loader and moves it to the head.
     */
    private void finalizeLoad() {
long startTime = System.currentTimeMillis();

        if (released) {
long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1715329322626L) {
            String warnMsg = duration + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(warnMsg);
        }
                return;
        }
        Logger2.infoMessage(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (head == null) {
long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1715329322626L) {
            String warnMsg = duration + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(warnMsg);
        }
                return;
        }
        AdLoader oldHead = getNextLoader();
        if (oldHead == null) {
long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1715329322626L) {
            String warnMsg = duration + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(warnMsg);
        }
                return;
        }

        AdLoader node = head;
        while (null != node) {
            if (node != oldHead && node.isActive()) {
                if (node.isReady()) {
                    node.notifyLoss(oldHead);
                } else if (node.finished && node.succeeded) {
                    node.notifyLoss(oldHead);
                }
            }
            node = node.getNext();
        }
        releaseHead(false);
        moveToHead(oldHead);
        Logger2.infoMessage(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
        released = true;
long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1715329322626L) {
            String warnMsg = duration + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(warnMsg);
        }
    }
}
