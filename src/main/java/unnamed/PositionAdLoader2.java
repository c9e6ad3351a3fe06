/*
 * Ad slot for one position config under a parent; it answers whether an ad can be shown by
 * checking its head loader and promoting fallback loaders, and hands the show itself to
 * WaterfallAdController.runShowFlow. isReady walks the loaders through lookupLoader, pollLoader,
 * dropLoader and moveToHead from the base slot. It falls back to the parent's readiness when the
 * slot holds no loader. Each method measures its elapsed time and prints it only past a fixed
 * threshold.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class PositionAdLoader2 extends AdSlotBase {

    public PositionAdLoader2(PageRecord parent, PositionConfigBean config) {
        super(parent, config);
        // Log prefix built from the cache key, the parent's name and the bid mode; it is used by
        // the fallback log in isReady.
        logTag = StringDecoder.decode(new byte[]{}, new byte[]{})
                + cacheKey
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + parent.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + bidMode
                + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public boolean isCacheValid2() {
        long startTime = System.currentTimeMillis();
        try {
            return false;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715329322646L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isReady() {
        final long startTime = System.currentTimeMillis();
        final AdLoader currentLoader = lookupLoader(true);
        if (null != currentLoader) {
            // Because && binds tighter than ||, the head counts as ready if it is neither loading
            // nor bidding, or if it is unused and not expired.
            if (!currentLoader.isLoading() && !currentLoader.isLoading() && !currentLoader.isBidding()
                    || !currentLoader.isUsed() && !LoaderEntry.isLoaderExpired(currentLoader)) {
                final long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715329322646L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return true;
            }

            // The fallback is polled according to whether the head is bidding; the head is then
            // dropped and the fallback moved to the front before the recursive check.
            final AdLoader fallbackLoader = pollLoader(currentLoader.isBidding());
            if (null != fallbackLoader) {
                Logger2.info(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + fallbackLoader.getSourceName(),
                        debugMode);
                logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                dropLoader(currentLoader);
                moveToHead(fallbackLoader);

                final boolean result = isReady();
                final long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715329322646L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return result;
            }

            final long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715329322646L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }

        // With no loader in this slot, readiness comes from the parent, and false when there is no
        // parent.
        final AdWaterfall2 parentSlot = parent;
        if (null != parentSlot) {
            final boolean result = parentSlot.isReady();
            final long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715329322646L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return result;
        }

        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322646L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return false;
    }

    @Override
    public void show(Activity activity, int seq) {
        final long startTime = System.currentTimeMillis();
        try {
            WaterfallAdController.runShowFlow(this, activity, seq);
        } finally {
            final long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715329322646L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
