/*
 * Builds an AdLoader for one position config item from the context, privacy manager, event
 * listener, view state and tag.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public interface AdLoaderFactory6 {
    AdLoader createLoader(Context context, BasePrivacyManager config, PositionConfigBean.PositionConfigItem item,
                          AdEventListener3 listener, AdViewState state, String tag);
}
