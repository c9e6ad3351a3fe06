/*
 * Ad manager built on BaseAdManager that builds a log tag from decoded pieces, the inherited
 * cacheKey, the page record key, bidMode and a suffix picked by the active AdConfig6 mode. tryFill
 * and isReady always return false, and show does nothing beyond timing itself. Its real work is
 * filtering loaders on append and, when a loader reports ready, storing it under sourceKey and, if
 * observers exist, moving it to the head before passing the event to the base class.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoaderTask extends BaseAdManager {

    public AdLoaderTask(PageRecord pageRecord) {
        super(pageRecord);

        // passNo starts as a default prefix; only the fourth mode replaces it.
        String passNo = StringDecoder.decode(new byte[]{}, new byte[]{});
        String str4 = "";
        // Modes are checked in order and the first match wins; when none match, str4 stays empty.
        if (AdConfig6.isFirstMode()) {
            str4 = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (AdConfig6.isSecondMode()) {
            str4 = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (AdConfig6.isThirdMode()) {
            str4 = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (AdConfig6.isFourthMode()) {
            str4 = StringDecoder.decode(new byte[]{}, new byte[]{});
            passNo = StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        // logTag is built once, after super(pageRecord) has run, from the inherited cacheKey and
        // bidMode; later changes to those fields do not update it.
        logTag =
                passNo + StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheKey +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + pageRecord.getKey() +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + bidMode +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + str4
                        + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public boolean tryFill(AdLoader loader) {
        // Always reports that nothing was filled; the loader argument is not consulted.
        long startTs = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - startTs;
        if (duration > 1715329322652L) System.out.println(duration + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        return false;
    }

    @Override
    public void appendLoader(AdLoader loader) {
        long startTs = System.currentTimeMillis();
        // Unavailable loaders are logged and dropped before reaching the base class, so only
        // available loaders are appended.
        if (!loader.isAvailable()) {
            Logger2.infoMessage(logTag, logTag + loader + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long duration = System.currentTimeMillis() - startTs;
            if (duration > 1715329322651L) System.out.println(duration + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            return;
        }
        super.appendLoader(loader);
        long duration = System.currentTimeMillis() - startTs;
        if (duration > 1715329322652L) System.out.println(duration + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
    }

    @Override
    public boolean isReady() {
        // Always false, so readiness checks through this manager never pass.
        long startTs = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - startTs;
        if (duration > 1715329322652L) System.out.println(duration + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        return false;
    }

    @Override
    public void show(Activity activity, int inserPosition) {
        // Shows nothing; the body only measures its own elapsed time.
        long startTs = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - startTs;
        if (duration > 1715329322652L) System.out.println(duration + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
    }

    @Override
    public void notifyLoaderReady(AdLoader loader) {
        long startTs = System.currentTimeMillis();
        Logger2.info(logTag, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), bidded);
        // With no observers the loader is only stored under sourceKey.
        if (observers == null) {
            storeLoader(sourceKey, loader);
        } else {
            logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Any existing entry for this loader is removed first so that storing it again does
            // not leave two entries, then it is moved to the head of the list.
            removeLoader(loader, false);
            storeLoader(sourceKey, loader);
            moveToHead(loader);
        }
        // The base notification runs last, after the loader's position has been settled.
        super.notifyLoaderReady(loader);
        long returnStr = System.currentTimeMillis() - startTs;
        if (returnStr > 1715329322652L)
            System.out.println(returnStr + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
    }

}
