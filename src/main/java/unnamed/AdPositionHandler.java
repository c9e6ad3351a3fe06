/*
 * Manages one ad position by keeping ad loaders for it and handing them to AdSlotBase.
 * appendLoader rejects loaders that are not loaded, and logs the rejection. notifyLoaderReady
 * files the ready loader under sourceKey, then moves it to the head, before the base class is
 * told. isCacheValid2, tryFill, isReady and show return fixed values or do nothing. Each method
 * times itself and prints the elapsed time only past a fixed threshold.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdPositionHandler extends AdSlotBase {
    public AdPositionHandler(PageRecord pageRecord, PositionConfigBean positionConfig) {
        super(pageRecord, positionConfig);
        // The tag joins cacheKey, the page record's key and bidMode with decoded fragments, and it
        // prefixes every log line this handler writes.
        this.logTag = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.cacheKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + pageRecord.getKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.bidMode + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public void appendLoader(AdLoader loader) {
        long t1 = System.currentTimeMillis();
        // A loader that is not loaded returns here, so super.appendLoader never sees it.
        if (!loader.isLoaded()) {
            Logger2.infoMessage(this.logKey, this.logTag + loader + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long t2 = System.currentTimeMillis();
            if (t2 - t1 > 1715329322646L) {
                System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        super.appendLoader(loader);
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1715329322646L) {
            System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isCacheValid2() {
        long t1 = System.currentTimeMillis();
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1715329322646L) {
            System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return true;
    }

    @Override
    public boolean tryFill(AdLoader loader) {
        long t1 = System.currentTimeMillis();
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1715329322646L) {
            System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return false;
    }

    @Override
    public boolean isReady() {
        long t1 = System.currentTimeMillis();
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1715329322646L) {
            System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return false;
    }

    @Override
    public void show(Activity activity, int customNativeResId) {
        long t1 = System.currentTimeMillis();
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1715329322646L) {
            System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void notifyLoaderReady(AdLoader loader) {
        long t1 = System.currentTimeMillis();
        Logger2.info(this.logKey, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), this.bidded);
        AdLoader cur = this.head;
        // With no head, the loader is only stored. Otherwise it is removed first, then stored
        // again under sourceKey and passed to moveToHead.
        if (cur == null) {
            this.storeLoader(this.sourceKey, loader);
        } else {
            this.logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.removeLoader(loader, false);
            this.storeLoader(this.sourceKey, loader);
            this.moveToHead(loader);
        }

        super.notifyLoaderReady(loader);
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1715329322646L) {
            System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

}
