/*
 * Chooses the ad loader for one ad position. A loader is built only when the privacy manager's
 * category matches one expected value, ignoring case; otherwise null is returned. The actual
 * construction is delegated to AdLoaderFactory3. Each outcome is logged under a tag built from the
 * request id, so all logs for one request can be found together.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class DefaultAdLoaderFactory implements AdLoaderFactory6 {
    /**
     * Class-level log tag; the per-call tag built from the request id is the one actually used.
     */
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    @Override
    public AdLoader createLoader(Context context, BasePrivacyManager globalPrivacyManager,
                                 PositionConfigBean.PositionConfigItem configData, AdEventListener3 adListener,
                                 AdViewState adViewState, String requestId) {
        long start = System.currentTimeMillis();
        // A null privacy manager gives an empty category, which then goes through the same
        // comparison below.
        String secretKey = globalPrivacyManager != null ? globalPrivacyManager.resolveCategory() : "";
        // -1 marks a missing config and is only used in log text.
        int adType = configData != null ? configData.getAdType() : -1;
        String tag = StringDecoder.decode(new byte[]{}, new byte[]{}) + requestId + StringDecoder.decode(new byte[]{}, new byte[]{});
        Logger2.infoMessage(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + secretKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + adType);
        // Categories other than the expected one stop here and return null before any loader is
        // built. Callers must handle null.
        if (!secretKey.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            Logger2.error(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + secretKey + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long end = System.currentTimeMillis();
            long duration = end - start;
            if (duration > 1715329322284L) {
                long cost = end - start;
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // A null result from the delegate means no loader exists for this ad type; it is logged as
        // a warning together with the type and still returned.
        AdLoader adLoader = AdLoaderFactory3.createAdLoader(context, globalPrivacyManager, configData, adListener, adViewState, requestId);
        if (adLoader == null) {
            Logger2.warn(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adType + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            Logger2.infoMessage(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getClass().getSimpleName());
        }
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1715329322284L) {
            long cost = end - start;
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoader;
    }
}
