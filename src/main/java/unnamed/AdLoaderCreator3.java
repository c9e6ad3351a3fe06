/*
 * Passes every argument unchanged to the static AdLoaderFactory4.createLoader, so the platform
 * check and whatever loader comes back are decided there; this class holds no state.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * Creates the CSJ loaders (AdLoaderFactory4, which checks the platform) for a position's ad source,
 * as AdLoaderCreator2 does for GDT.
 */
public class AdLoaderCreator3 implements AdLoaderFactory6 {
    @Override
    public AdLoader createLoader(Context context, BasePrivacyManager platform, PositionConfigBean.PositionConfigItem item,
                                 AdEventListener3 listener, AdViewState state, String tag) {
        return AdLoaderFactory4.createLoader(context, platform, item, listener, state, tag);
    }
}
