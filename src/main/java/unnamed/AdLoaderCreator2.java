/*
 * Turns a platform and a position config item into an AdLoader, logging each step and handing the
 * actual construction to AdLoaderFactory5. It resolves the platform's category and the item's ad
 * type, and falls back to an empty string and -1 when either argument is null. Any category other
 * than one fixed value is rejected with an error log and a null return. A null result from the
 * factory is logged as a warning and returned to the caller unchanged.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * @desc ：AdLoader 创建器
 */
public class AdLoaderCreator2 implements AdLoaderFactory6 {
    @Override
    public AdLoader createLoader(Context context, BasePrivacyManager platform, PositionConfigBean.PositionConfigItem itemId, AdEventListener3 listener, AdViewState strategy, String debugId) {
        long time = System.currentTimeMillis();
        String platformId = "";
        // A null platform leaves the category empty instead of failing, so the log lines below
        // still have a value to print.
        if (platform != null) {
            platformId = platform.resolveCategory();
        }
        // -1 stands in for a missing config item, but only in the log lines, because adType is
        // never passed to the factory.
        int adType = -1;
        if (itemId != null) {
            adType = itemId.getAdType();
        }
        String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
        TAG += debugId + StringDecoder.decode(new byte[]{}, new byte[]{});
        String info = StringDecoder.decode(new byte[]{}, new byte[]{}) + platformId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adType;
        Logger2.infoMessage(TAG, info);
        // The category is compared case-insensitively, and any mismatch returns null before the
        // factory is reached.
        if (!platformId.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            Logger2.error(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + platformId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - time;
            if (elapsed > 1715329322112L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // Every argument, including debugId, is forwarded to the factory unchanged.
        AdLoader loader = AdLoaderFactory5.createAdLoader(context, platform, itemId, listener, strategy, debugId);
        // Logging the simple class name of the built loader shows which implementation was chosen
        // for this debugId.
        if (loader != null) {
            Logger2.infoMessage(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getClass().getSimpleName());
        } else {
            Logger2.warn(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adType + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1715329322112L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }
}
