/*
 * Chooses an ad loader for one ad position, creating one only when the privacy manager's category
 * matches a single expected name, compared ignoring case. The caller gets null when it does not
 * match. Otherwise the work goes to AdLoaderFactory.createLoader with the same arguments. Each
 * step is logged under a tag built around moduleId, and the total time is printed only when it
 * passes a fixed threshold.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoaderCreator implements AdLoaderFactory6 {

    /**
     * Returns null when the category does not match. Otherwise it returns whatever the factory
     * produced, which may also be null; the two cases differ only in the log level used.
     */
    @Override
    public AdLoader createLoader(Context context,
                                 BasePrivacyManager sdkProvider,
                                 PositionConfigBean.PositionConfigItem positionInfo,
                                 AdEventListener3 listener,
                                 AdViewState adViewState, String moduleId) {
        long start = System.currentTimeMillis();
        // A null sdkProvider becomes an empty category, so the check below rejects it instead of
        // throwing.
        String providerType = (sdkProvider != null) ? sdkProvider.resolveCategory() : "";
        // Uses -1 as the ad type when no position is given. The value only appears in the logs;
        // the factory still receives the null positionInfo.
        int adType = (positionInfo != null) ? positionInfo.getAdType() : -1;
        String tag = StringDecoder.decode(new byte[]{}, new byte[]{}) + moduleId + 
                StringDecoder.decode(new byte[]{}, new byte[]{});
        Logger2.infoMessage(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + providerType + 
                StringDecoder.decode(new byte[]{}, new byte[]{}) + adType);
        if (!providerType.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            Logger2.error(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + 
                    providerType + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Timing is measured from the start of this method, so it covers only the category
            // check and logging on this early exit.
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715329322199L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // Only reached after the category check passes. Every argument is passed on unchanged.
        AdLoader loader = AdLoaderFactory.createLoader(
                context, sdkProvider, positionInfo, listener, adViewState, moduleId);
        if (loader != null) {
            Logger2.infoMessage(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + 
                    loader.getClass().getSimpleName());
        } else {
            Logger2.warn(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + 
                    adType + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // On this path the timing also covers the factory call.
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715329322199L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }
}
