package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

public class AdLayoutView extends ExpressBannerAd {

    public AdLayoutView(Context context, AdPlatform platform, PositionConfigBean.PositionConfigItem positionConfigItem,
                        AdListener requestListener, AdStrategy adStrategy, String scenes) {
        super(context, platform, positionConfigItem, requestListener, adStrategy, scenes);
        expressHeight = 45;
    }
}
