/*
 * Wraps the parent controller's loader handling with a price gate based on each loader's eCPM. The
 * constructor builds the log prefix from whichever AdConfig6 mode is active. storeLoader and
 * clearPlacement defer to the parent unless a loader is both ready and below the price limit.
 * swapLoaders either drops the incoming loader or stores it again at the head. The price test
 * applies only in the second and fourth modes; in any other mode no loader counts as below the
 * limit.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 广告加载控制器，根据广告的价格和配置信息来决定是否保留广告。
 */
public class PriceLimitAdLoadController extends AdLoadController2 {

    public PriceLimitAdLoadController(PageRecord page) {
        super(page);

        // Mode and config start from these defaults. The checks below run in order and the first
        // matching mode wins; only the fourth mode also replaces mode.
        String mode = StringDecoder.decode(new byte[]{}, new byte[]{});
        String config = "";

        if (AdConfig6.isFirstMode()) {
            config = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (AdConfig6.isSecondMode()) {
            config = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (AdConfig6.isThirdMode()) {
            config = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (AdConfig6.isFourthMode()) {
            config = StringDecoder.decode(new byte[]{}, new byte[]{});
            mode = StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        // logTag prefixes every log line this controller writes. It joins the mode, the inherited
        // cache key, the page key, the bid mode and the config.
        logTag = mode
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + cacheKey
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + page.getKey()
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + bidMode
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + config
                + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    private boolean isLoaderReady(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // Ready means a non-null loader that either finished loading or has expired. A null loader
        // is never ready, so callers that test readiness first never pass null to
        // isPriceBelowLimit.
        final boolean result = loader != null && (loader.isLoadSucceeded() || loader.isExpired());
        long duration = System.currentTimeMillis() - startTime;
        // This timing check repeats in every method: elapsed milliseconds are printed only when
        // they exceed this fixed threshold.
        if (duration > 1715329322647L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    private boolean isPriceBelowLimit(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // Precondition: loader is non-null; every caller checks readiness or null before this.
        final double loaderPrice = loader.getEcpm();

        Logger2.infoMessage(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderPrice);

        if (AdConfig6.isSecondMode()) {
            // A missing minimum price falls back to 0.0, so only a loader with eCPM at or below
            // zero is then below the limit.
            double minPrice = 0.0d;
            if (AdConfig6.getMinPriceValue() != null) {
                minPrice = AdConfig6.getMinPriceValue().doubleValue();
            }

            Logger2.infoMessage(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + minPrice);

            // Inclusive: with a minimum of 5.0, an eCPM of 5.0 counts as below the limit and 5.01
            // does not.
            final boolean result = loaderPrice <= minPrice;
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1715329322647L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;

        } else if (AdConfig6.isFourthMode()) {

            Double priceLimit = AdConfig6.getPriceLimit();
            Logger2.infoMessage(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + priceLimit);

            // Strict and null-safe: with a limit of 5.0, an eCPM of 4.99 is below and 5.0 is not;
            // when no limit is configured, nothing is below.
            final boolean result = priceLimit != null && loaderPrice < priceLimit;
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1715329322647L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715329322647L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Modes other than the second and fourth apply no price gate.
        return false;
    }

    @Override
    public boolean tryFill(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715329322647L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Reports no fill for every loader.
        return false;
    }

    @Override
    public void clearPlacement(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();

        Logger2.debugSplit(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));

        // A ready loader under the price limit returns before the parent's clearPlacement runs, so
        // the parent never clears it here. Any other loader, including null, goes to the parent.
        if (isLoaderReady(adLoader) && isPriceBelowLimit(adLoader)) {
            Logger2.warn(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.describe() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.isReleased() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1715329322647L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        super.clearPlacement(adLoader);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715329322647L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void swapLoaders(AdLoader loader1, AdLoader loader2) {
        long startTime = System.currentTimeMillis();
        // A null loader1 leaves everything unchanged.
        if (loader1 == null) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1715329322647L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        double loaderPrice1 = loader1.getEcpm();
        Logger2.infoMessage(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));

        // Unlike storeLoader, this check skips the readiness test, so a loader that is still
        // loading is judged on its current eCPM.
        if (isPriceBelowLimit(loader1)) {
            if (AdConfig6.isSecondMode()) {
                logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                Logger2.infoMessage(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (AdConfig6.isFourthMode()) {
                logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                Logger2.infoMessage(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader1.priority + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderPrice1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // A below-limit loader is only dropped and is never stored again.
            dropLoader(loader1);
        } else {
            logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // 切换到新的loader
            dropLoader(loader1);
            // storeLoader here is this class's override, so the readiness and price gate runs
            // again before the parent stores the loader under the inherited sourceKey. moveToHead
            // then puts it first.
            storeLoader(sourceKey, loader1);
            moveToHead(loader1);
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715329322647L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void storeLoader(String callerName, AdLoader adLoader) {
        long startTime = System.currentTimeMillis();

        Logger2.debugSplit(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));

        // This is the same gate as in clearPlacement: a ready loader under the limit is logged
        // with its description, released flag and eCPM, and is not stored.
        if (isLoaderReady(adLoader) && isPriceBelowLimit(adLoader)) {
            Logger2.warn(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.describe() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.isReleased() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1715329322647L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // A loader that is not ready reaches the parent whatever its price, so an unfinished
        // low-price load is still stored.
        super.storeLoader(callerName, adLoader);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715329322647L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isReady() {
        long startTime = System.currentTimeMillis();

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715329322647L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Reports not ready in every case.
        return false;
    }

    @Override
    public void show(Activity activity, int index) {
        // Uses neither the activity nor the index; only the timing check runs.
        long startTime = System.currentTimeMillis();

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715329322647L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
