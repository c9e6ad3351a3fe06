/*
 * Position ad that accepts only loaders reporting isAvailable and, once one is ready, keeps it
 * under sourceKey. tryFill and isReady always return false, isCacheValid2 always returns true, and
 * show does nothing, so this class holds loaders without showing anything itself. The fields it
 * reads, such as cacheKey, bidMode, observers and logBuffer, come from AbstractPositionAd.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class ReportingAdLoader2 extends AbstractPositionAd {

    public ReportingAdLoader2(PageRecord page, PositionConfigBean bean) {
        super(page, bean);
        // cacheKey and bidMode are read after super returns, so they hold whatever the superclass
        // constructor assigned when they are joined with the page key into logTag.
        logTag = StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + page.getKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + bidMode + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public boolean tryFill(AdLoader loader) {
        long startTime = System.currentTimeMillis();
    long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322646L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override
    public void appendLoader(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // Unavailable loaders are logged and dropped here without reaching super.appendLoader, so
        // the superclass never sees them.
        if (!loader.isAvailable()) {
            Logger2.infoMessage(logTag, logTag + loader + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715329322645L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        super.appendLoader(loader);
    long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322646L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isCacheValid2() {
        long startTime = System.currentTimeMillis();
    long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322645L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public boolean isReady() {
        long startTime = System.currentTimeMillis();
    long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322646L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override
    public void show(Activity activity, int i) {
        long startTime = System.currentTimeMillis();
    long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322646L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void notifyLoaderReady(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        Logger2.info(logTag, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), debugMode);

        // With no observers the loader is only stored; otherwise a decoded note goes to logBuffer
        // and the loader is removed with false, stored again under sourceKey and moved to head, in
        // that order.
        if (observers == null) {
            storeLoader(sourceKey, loader);
        } else {
            logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            removeLoader(loader, false);
            storeLoader(sourceKey, loader);
            moveToHead(loader);
        }

        // The superclass is notified only after either branch has stored the loader under
        // sourceKey.
        super.notifyLoaderReady(loader);
    long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322646L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
