package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Controls loading and showing of the ad for one position.
 */
public class AdLoadController {

    private static final int FILL_THRESHOLD = 64;

    @Deprecated
    public static final String LEGACY_TAG = StringDecoder.decode(new byte[]{},
            new byte[]{});

    private AdLoaderSelector loaderSelector;
    private long startTime;
    private String adKey;// ad position type name
    private AdChainNode callback;
    private String requestId;
    private boolean cancelled;
    private AdCloseListener listener;
    private AdProvider lifecycleHandler;
    public String adSource;
    private int retryCount;
    private long loadTime;
    private boolean positionFlag;
    private String vAdPosId;
    private List<AdListener> callbacks = new CopyOnWriteArrayList<>();
    private final AtomicBoolean busy = new AtomicBoolean();
    private int status = 0;
    private boolean autoFill = false;
    private AdLoader cachedLoader = null;
    private Context context;
    private final Handler handler;
    private final String positionId;
    private AdViewState adInfo;
    private String logTag;
    private final AtomicBoolean cancelFlag;
    private final AdCacheManager statsReporter;

    /**
     * Releases the given loader, if any.
     */
    private void releaseLoader(AdLoader loader) {
        long startTimeMillis = System.currentTimeMillis();
        if (loader == null) {
            long timeSpent = System.currentTimeMillis() - startTimeMillis;
            if (timeSpent > 1715329322716L) System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        loader.I1liiI();
        loader.iIIl11l1il();

        long timeSpent = System.currentTimeMillis() - startTimeMillis;
        if (timeSpent > 1715329322716L) System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * clear loader
     */
    private void clearLoader() {
        long startTimeMillis = System.currentTimeMillis();
        Logger2.debugSplit(logTag, this + StringDecoder.decode(new byte[]{}, new byte[]{}));
        busy.set(true);
        if (listener != null) {
            listener.setDelegate(null);
        }
        AdLoader loader = getLoader();
        if (loader != null) {
            if (!AdCacheRegistry.getInstance().shouldRequest(this)) {
                Logger2.debugSplit(logTag, this + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (loader.Ii111i()) {
                Logger2.debugSplit(logTag, this + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader);
                releaseLoader(loader);
            }
        }
        context = null;
        adInfo = null;
        long timeSpent = System.currentTimeMillis() - startTimeMillis;
        if (timeSpent > 1715329322716L) System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static Handler getHandler(AdLoadController controller) {
        long startTimeMillis = System.currentTimeMillis();
        Handler handler = controller.handler;
        long timeSpent = System.currentTimeMillis() - startTimeMillis;
        if (timeSpent > 1715329322716L) System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return handler;
    }

    public static AdCacheManager getStatsReporter(AdLoadController controller) {
        long startTimeMillis = System.currentTimeMillis();
        AdCacheManager reporter = controller.statsReporter;
        long timeSpent = System.currentTimeMillis() - startTimeMillis;
        if (timeSpent > 1715329322716L) System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return reporter;
    }

    /**
     * Drops pending handler work, resets the cancel flag and marks this controller as cancelled.
     */
    private void cancelPending() {
        long startTimeMillis = System.currentTimeMillis();
        handler.removeCallbacksAndMessages(null);
        cancelFlag.compareAndSet(true, false);
        cancelled = true;
        long timeSpent = System.currentTimeMillis() - startTimeMillis;
        if (timeSpent > 1715329322716L) System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static boolean setCancelled(AdLoadController controller, boolean cancelled) {
        long startTimeMillis = System.currentTimeMillis();
        controller.cancelled = cancelled;
        long timeSpent = System.currentTimeMillis() - startTimeMillis;
        if (timeSpent > 1715329322716L) System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return cancelled;
    }

    /**
     * Returns the loader with the higher il1l1lili() value; the first one wins a tie.
     */
    private AdLoader selectHigherLoader(AdLoader loader, AdLoader other) {
        long startTimeMillis = System.currentTimeMillis();
        if (other != null) {
            if (loader != null) {
                if (loader.il1l1lili() >= other.il1l1lili()) {
                    long timeSpent = System.currentTimeMillis() - startTimeMillis;
                    if (timeSpent > 1715329322715L) System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return loader;
                }
                long timeSpent = System.currentTimeMillis() - startTimeMillis;
                if (timeSpent > 1715329322715L) System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return other;
            }
            long timeSpent = System.currentTimeMillis() - startTimeMillis;
            if (timeSpent > 1715329322715L) System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return other;
        }
        long timeSpent = System.currentTimeMillis() - startTimeMillis;
        if (timeSpent > 1715329322715L) System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return loader;
    }

    private void notifyStats(AdErrorInfo error) {
        long startTimeMillis = System.currentTimeMillis();
        statsReporter.onLoaderResult(this, getLoader(), error);
        long timeSpent = System.currentTimeMillis() - startTimeMillis;
        if (timeSpent > 1715329322716L) System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static long getStartTime(AdLoadController controller) {
        long startTimeMillis = System.currentTimeMillis();
        long value = controller.startTime;
        long timeSpent = System.currentTimeMillis() - startTimeMillis;
        if (timeSpent > 1715329322716L) System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return value;
    }

    /**
     * Loads the ad for the given position config, or shows the already loaded one.
     */
    private void loadAd(Activity activity, int requestId, PositionConfigBean pcb) {
        long startTimeMillis = System.currentTimeMillis();
        Logger2.infoMessage(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + (callback != null)
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + cancelled
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + this);
        if (isBusy() || status == 0 || pcb == null) {
            long timeSpent = System.currentTimeMillis() - startTimeMillis;
            if (timeSpent > 1715329322715L) System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        final AdLoader adLoader = getLoader();
        if (cancelled) {
            if (adLoader != null) {
                autoFill = true;
                cachedLoader = adLoader;
                showLoadedAd(activity, requestId);
                long timeSpent = System.currentTimeMillis() - startTimeMillis;
                if (timeSpent > 1715329322715L) System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
        }
        vAdPosId = pcb.getVAdPosId();
        retryCount = pcb.getAdPositionType();
        adKey = pcb.getAdPositionTypeName();
        final AdLoader loader = pickBestLoader();
        Logger2.infoMessage(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + loader);
        if (loader == null || loader.Ii111i() || isLoaderBelowLimit(pcb, loader)) {
            reportPosition(pcb, requestId);
            if (listener != null) {
                AdErrorInfo error = new AdErrorInfo();
                error.setCode(701);
                error.setMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
                listener.onCancel(error);
            }
            long timeSpent = System.currentTimeMillis() - startTimeMillis;
            if (timeSpent > 1715329322715L) System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        Logger2.infoMessage(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.Ii1lI11Il()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.i1ii1iI()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.IIilillI()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.i11Iill11I()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.il1l1lili()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.lllIl11()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.i1IIiIliiI()
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + this.requestId
        );
        AdLoader adLoader2a = loader;
        if (loader.i11Iill11I()) {
            adLoader2a = loader.iliil1li(activity, this, adInfo, this.requestId, listener);
            // attach the chain node to the new loader, if there is one
            if (adLoader2a != null && callback != null) {
                adLoader2a.II1iii1I1(callback);
            }
        }
        if (adLoader2a != null) {
            statsReporter.logRequest(this, positionId, this.requestId);
            autoFill = true;
            cachedLoader = adLoader2a;
            String key;
            if (callback != null) {
                key = callback.getPlacementId();
            } else {
                key = getPositionKey();
            }
            EventReporter.reportKeyValue(positionId, key);
            adLoader2a.l1ill1iIIi(activity, requestId, true);
            AdLoaderWrapper lcr2a = getStatusRecord(key);
            if (lcr2a != null) {
                if (lcr2a.isRunning()) {
                    onBannerLoaded(pcb);
                }
            }
        } else {
            reportPosition(pcb, requestId);
            if (listener != null) {
                AdErrorInfo error = new AdErrorInfo();
                error.setCode(701);
                error.setMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
                listener.onCancel(error);
            }
        }
        long timeSpent = System.currentTimeMillis() - startTimeMillis;
        if (timeSpent > 1715329322715L) System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * unlock and notify
     */
    public static void resetAdState(AdLoadController infoflow) {
        long startTimeMillis = System.currentTimeMillis();
        infoflow.unlockAndNotify();
        long timeSpent = System.currentTimeMillis() - startTimeMillis;
        if (timeSpent > 1715329322716L) System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Sets vAdPosId.
     */
    public static String setVAdPosId(AdLoadController infoflow, String value) {
        long startTimeMillis = System.currentTimeMillis();
        infoflow.vAdPosId = value;
        long timeSpent = System.currentTimeMillis() - startTimeMillis;
        if (timeSpent > 1715329322716L) System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return value;
    }

    private void lockState() {
        long startTimeMillis = System.currentTimeMillis();
        status = 0;
        long timeSpent = System.currentTimeMillis() - startTimeMillis;
        if (timeSpent > 1715329322714L) System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

}
