/*
 * Fills the Kuaishou banner slot by reusing the feed-ad loader unchanged; it only reports a
 * different source type.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

/**
 * Kuaishou banner: the SDK has no banner format, so the banner position shows a template feed ad in its
 * container, loaded and shown as {@link KsFeedAdLoader} does.
 */
public class BannerAdLoader extends KsFeedAdLoader {

    public BannerAdLoader(Context context, BasePrivacyManager adPlatform, PositionConfigBean.PositionConfigItem configItemBean,
                          AdEventListener3 adCallback, AdViewState strategy, String adSlotId) {
        super(context, adPlatform, configItemBean, adCallback, strategy, adSlotId);
    }

    /**
     * This is the only behaviour that differs from KsFeedAdLoader, so code that groups or reports
     * by source type sees this ad as a banner.
     */
    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.BANNER;
    }
}
