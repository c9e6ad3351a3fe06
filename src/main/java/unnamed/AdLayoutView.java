/*
 * Express banner ad variant that passes every constructor argument unchanged to ExpressBannerAd
 * and only overrides the inherited express height, setting it to 45.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

public class AdLayoutView extends ExpressBannerAd {

    public AdLayoutView(Context context, BasePrivacyManager platform, PositionConfigBean.PositionConfigItem positionConfigItem,
                        AdEventListener3 requestListener, AdViewState adStrategy, String scenes) {
        super(context, platform, positionConfigItem, requestListener, adStrategy, scenes);
        expressHeight = 45;
    }
}
