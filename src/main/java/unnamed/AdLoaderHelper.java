/*
 * Passes a ready ad loader a reference to another loader and logs the outcome. loadAd chooses the
 * synthesized loader when one is given and the root loader otherwise, then hands it to the current
 * loader through onHigherLoaded. showAd falls back to the current loader itself when no synthesis
 * loader is given, then calls onLowerLoaded. In both methods a null current loader ends the call
 * after the entry log, and a loader that is not ready is only logged. Each method times itself and
 * prints the elapsed time only past a fixed threshold.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoaderHelper {

    private static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String LOG_PREFIX = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static void loadAd(AdLoader currLoader, AdLoader rootLoader, AdLoader synthLoader) {
        long st = System.currentTimeMillis();
        final String tag = LOG_TAG;
        Logger2.infoMessage(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A null current loader returns before the other two arguments are looked at, so either of
        // them may be null in that case.
        if (currLoader == null) {
            Logger2.infoMessage(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long dur = System.currentTimeMillis() - st;
            if(dur > 1715329322659L) {
                System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        AdLoader loader;
        // synthLoader wins whenever it is non-null; rootLoader is taken as it is and may itself be
        // null, which is then passed unchanged to onHigherLoaded.
        if (synthLoader != null) {
            loader = synthLoader;
        } else {
            loader = rootLoader;
        }

        // Only a ready loader is notified. Both branches log the loader's category, position id
        // and code id, so getAdSource() must return a non-null source even when the loader is not
        // ready.
        if (currLoader.isReady()) {
            currLoader.onHigherLoaded(loader);
            Logger2.infoMessage(tag, StringDecoder.decode(new byte[]{}, new byte[]{})
                    + currLoader.getAdSource().getCategory()
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + currLoader.getPositionId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + currLoader.getCodeId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));

        } else {
            Logger2.infoMessage(tag, StringDecoder.decode(new byte[]{}, new byte[]{})
                    + currLoader.getAdSource().getCategory()
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + currLoader.getPositionId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + currLoader.getCodeId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long dur = System.currentTimeMillis() - st;
        if(dur > 1715329322659L) {
            System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 显示广告
     */
    public static void showAd(AdLoader current, AdLoader synthesisAd) {
        long st = System.currentTimeMillis();
        final String tag = LOG_TAG;
        Logger2.infoMessage(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Unlike loadAd, a null current loader returns without a second log line.
        if (current == null) {
            long dur = System.currentTimeMillis() - st;
            if(dur > 1715329322659L) {
                System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Reassigning the parameter means a ready loader with no synthesis ad is handed itself by
        // onLowerLoaded.
        if (synthesisAd == null) {
            synthesisAd = current;
        }
        if (current.isReady()) {
            current.onLowerLoaded(synthesisAd);
            Logger2.infoMessage(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));

        } else {
            Logger2.infoMessage(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long dur = System.currentTimeMillis() - st;
        if(dur > 1715329322659L) {
            System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
