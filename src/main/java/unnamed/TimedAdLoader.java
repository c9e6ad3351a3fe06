/*
 * A position ad whose cache check always reports invalid and whose show step is handed to
 * WaterfallAdController. Readiness walks the cached loaders, swaps unusable ones for polled
 * replacements and falls back to the parent strategy when none is found.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class TimedAdLoader extends AbstractPositionAd {
    public TimedAdLoader(PageRecord positionAdController, PositionConfigBean positionConfig) {
        super(positionAdController, positionConfig);
        // The tag joins decoded text with the cache key, the controller name and the bid mode; it
        // is built once here, so later changes to cacheKey or bidMode do not reach it.
        this.logTag = StringDecoder.decode(new byte[0], new byte[0]) + this.cacheKey + StringDecoder.decode(new byte[0], new byte[0]) + positionAdController.getName() + StringDecoder.decode(new byte[0], new byte[0]) + this.bidMode + StringDecoder.decode(new byte[0], new byte[0]);
    }

    @Override
    public boolean isCacheValid2() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715329322645L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        // This always returns false, and the timing check above runs before the return rather than
        // in a finally.
        return false;
    }

    /**
     * A loader that can no longer be used is swapped for another cached one and the check runs again;
     * without any loader the next strategy decides.
     */
    @Override
    public boolean isReady() {
        boolean ready;
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader loader = lookupLoader(true);
        if (loader != null) {
            // Because && binds tighter than ||, a loader is ready if it is unshown, unclicked and
            // not bidding, or else if it is neither destroyed nor expired, so a loader that was
            // shown but is still live passes.
            if (!loader.hasShown() && !loader.hasClicked() && !loader.isBidding()
                    || !loader.isDestroyed() && !LoaderEntry.isLoaderExpired(loader)) {
                ready = true;
            } else {
                // The replacement is polled with the old loader's bidding flag. The old loader is
                // removed and the new one appended before recursing, so each level checks a fresh
                // loader until one passes or the poll returns null.
                AdLoader nextLoader = pollLoader(loader.isBidding());
                if (nextLoader != null) {
                    Logger2.info(this.logTag, this.logTag + StringDecoder.decode(new byte[0], new byte[0]) + nextLoader.getSourceName(), this.debugMode);
                    this.logBuffer.append(StringDecoder.decode(new byte[0], new byte[0]));
                    removeLoader(loader, true);
                    appendLoader(nextLoader);
                    ready = isReady();
                } else {
                    ready = false;
                }
            }
        } else {
            AdWaterfall2 nextStrategy = this.parent;
            // A null parent leaves no further strategy, so readiness is false.
            ready = nextStrategy != null && nextStrategy.isReady();
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715329322645L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return ready;
    }

    @Override
    public void show(Activity activity, int i) {
        long currentTimeMillis = System.currentTimeMillis();
        // Passes this loader, the activity and the int unchanged to WaterfallAdController, which
        // runs the show.
        WaterfallAdController.runShowFlow(this, activity, i);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715329322645L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }
}
