/*
 * Chooses an ad loader from two inputs: the category resolved by the privacy manager and the
 * item's ad type. Only one pairing yields a ReportingAdLoader, which is one matching category with
 * ad type 1; every other pairing returns null.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoaderFactory2 {
    public static AdLoader createAdLoader(Context context, BasePrivacyManager privacyManager,
                                          PositionConfigBean.PositionConfigItem positionConfigItem,
                                          AdEventListener3 listener, AdViewState strategy, String arrStr) {
        // The empty default means the later equals call still has a string to run on when no
        // manager is given.
        String privacyType = "";
        if (privacyManager != null) {
            privacyType = privacyManager.resolveCategory();
        }
        // -1 stands for a missing config item, so it can never match type 1.
        int adType = -1;
        if (positionConfigItem != null) {
            adType = positionConfigItem.getAdType();
        }

        if (privacyType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (adType == 1) {
                return new ReportingAdLoader(context, privacyManager,  positionConfigItem, listener, strategy, arrStr);
            }
        }

        // Any other category or type ends here, so callers must handle a null loader.
        return null;
    }

}
