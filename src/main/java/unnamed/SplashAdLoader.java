/*
 * Splash ad adapter that keeps BaiduExpressInterstitialAdapter's behavior and only reports
 * AdSourceType.SPLASH as its source type.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

/**
 * 开屏广告 适配器
 */
public class SplashAdLoader extends BaiduExpressInterstitialAdapter {

    public SplashAdLoader(Context context, BasePrivacyManager adPlatform, PositionConfigBean.PositionConfigItem positionItem,
                   AdEventListener3 adListener, AdViewState adStrategy, String adCoreAdPositionId) {
        // All six arguments go to the superclass unchanged; this class adds no state of its own.
        super(context, adPlatform, positionItem, adListener, adStrategy, adCoreAdPositionId);
    }

    @Override
    public AdSourceType getAdSourceType() {
        long st = System.currentTimeMillis();
        // The type is fixed, so code that branches on getAdSourceType treats this loader as a
        // splash ad.
        AdSourceType type = AdSourceType.SPLASH;
        long ph = System.currentTimeMillis() - st;
        if (ph > 1715329322274L) {
            System.out.println(ph + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }
}
