/*
 * Picks and builds the ad loader that matches a placement's numeric ad type, but only when the
 * platform bean reports the one accepted category. The platform category string and the ad type
 * are read once up front. Each chosen loader receives the same six arguments the caller passed,
 * unchanged. Any input that matches no branch yields null, so callers must be ready for a null
 * loader.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoaderFactory5 {

    public static AdLoader createAdLoader(Context context, BasePrivacyManager adPlatformBean,
            PositionConfigBean.PositionConfigItem codeIdBean, AdEventListener3 adEventListener,
            AdViewState adViewState, String traceId) {
        long currentTimeMillis = System.currentTimeMillis();
        // A null bean becomes the empty category, whose hash is 0. That can never pass the 70423
        // hash test, so the method returns null.
        String resolveCategory = adPlatformBean != null ? adPlatformBean.resolveCategory() : "";
        // A null config item maps to -1, which matches none of the type branches, so no loader is
        // built.
        int adType = codeIdBean != null ? codeIdBean.getAdType() : -1;
        BaseRewardAd baseRewardAd = null;
        // Loaders are only created for the one supported platform category
        if ((resolveCategory.hashCode() == 70423 && resolveCategory
                .equals(StringDecoder.decode(new byte[] {}, new byte[] {})) ? 0 : -1) == 0) {
            // Reached only when the category's hash is 70423 and the string also equals the
            // decoded category. The hash test runs first and short-circuits the equals call. Types
            // 3, 22 and 23 are tested before the switch below.
            if (adType == 3) {
                baseRewardAd = new NativeExpressAdWrapper(context, adPlatformBean, codeIdBean,
                        adEventListener, adViewState, traceId);
            } else if (adType == 22) {
                // Type 22 and case 12 below both build GdtInterstitialAdapter. A change meant for
                // both type codes has to be made in both places.
                baseRewardAd = new GdtInterstitialAdapter(context, adPlatformBean, codeIdBean,
                        adEventListener, adViewState, traceId);
            } else if (adType == 23) {
                baseRewardAd = new InterstitialAdAdapter(context, adPlatformBean, codeIdBean,
                        adEventListener, adViewState, traceId);
            } else {
                // The switch has no default, so types such as 1, 4, 5 or 14 fall through and leave
                // baseRewardAd null.
                switch (adType) {
                case 6:
                    baseRewardAd = new RewardVideoAdController(context, adPlatformBean, codeIdBean,
                            adEventListener, adViewState, traceId);
                    break;
                case 7:
                    baseRewardAd = new GdtNativeAdAdapter(context, adPlatformBean, codeIdBean,
                            adEventListener, adViewState, traceId);
                    break;
                case 8:
                    baseRewardAd = new SplashAdapter(context, adPlatformBean, codeIdBean,
                            adEventListener, adViewState, traceId);
                    break;
                case 9:
                    baseRewardAd = new DrawAdLoader2(context, adPlatformBean, codeIdBean,
                            adEventListener, adViewState, traceId);
                    break;
                case 10:
                    baseRewardAd = new GdtUnifiedBannerAd(context, adPlatformBean, codeIdBean,
                            adEventListener, adViewState, traceId);
                    break;
                case 11:
                    baseRewardAd = new GdtNativeUnifiedAd(context, adPlatformBean, codeIdBean,
                            adEventListener, adViewState, traceId);
                    break;
                // Same adapter as the type 22 branch above.
                case 12:
                    baseRewardAd = new GdtInterstitialAdapter(context, adPlatformBean, codeIdBean,
                            adEventListener, adViewState, traceId);
                    break;
                case 13:
                    baseRewardAd = new RewardVideoAd2(context, adPlatformBean, codeIdBean,
                            adEventListener, adViewState, traceId);
                    break;
                }
            }
        }
        // The elapsed time of the selection is printed only when it exceeds the fixed threshold;
        // the returned loader does not depend on it.
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715329322134L) {
            System.out
                    .println(currentTimeMillis2
                            + StringDecoder.decode(new byte[] {},
                                    new byte[] {}));
        }
        // Each matching branch runs `new`, so two calls with the same arguments return distinct
        // loader instances.
        return baseRewardAd;
    }
}
