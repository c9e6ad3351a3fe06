/*
 * Builds the AdLoader for one ad placement by comparing the category reported by the privacy
 * manager with a decoded key and then switching on the placement's ad type. Each type from 2 to 15
 * maps to one loader class, and every loader gets the same six arguments; types 6 and 11 both give
 * RewardVideoAdapter2, and 7 and 14 both give FullScreenVideoLoader. Any other category or type
 * leaves the result null, so callers must handle a null loader. The selection is timed, and the
 * elapsed time is printed only when it exceeds a fixed constant.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoaderFactory3 {

    public static AdLoader createAdLoader(Context context, BasePrivacyManager ad, PositionConfigBean.PositionConfigItem item, AdEventListener3 listener, AdViewState state, String para) {
        long T = System.currentTimeMillis();
        AdLoader adLoader = null;
        // A null manager becomes an empty string, so the equals call below never dereferences
        // null.
        String agent = ad != null ? ad.resolveCategory() : "";
        // A null item becomes -1, which no case matches, so the method returns null.
        int type = item != null ? item.getAdType() : -1;
        // The category is the receiver of equals, so the decoded key itself may be anything,
        // including an empty value.
        if (agent.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            switch (type) { // 广告类型
                case 2:
                    adLoader = new BaiduSplashAd(context, ad, item, listener, state, para);
                    break;
                case 3:
                    adLoader = new BaiduFeedAd3(context, ad, item, listener, state, para);
                    break;
                case 4:
                    adLoader = new BaiduFeedAd2(context, ad, item, listener, state, para);
                    break;
                case 5:
                    adLoader = new BaiduNativeAd2(context, ad, item, listener, state, para);
                    break;
                case 6:
                    adLoader = new RewardVideoAdapter2(context, ad, item, listener, state, para);
                    break;
                case 7:
                    adLoader = new FullScreenVideoLoader(context, ad, item, listener, state, para);
                    break;
                case 8:
                    adLoader = new BaiduNativeAdLoader(context, ad, item, listener, state, para);
                    break;
                case 9:
                    adLoader = new BaiduExpressAd(context, ad, item, listener, state, para);
                    break;
                case 10:
                    adLoader = new BaiduExpressInterstitialAdapter(context, ad, item, listener, state, para);
                    break;
                case 11:
                    adLoader = new RewardVideoAdapter2(context, ad, item, listener, state, para);
                    break;
                case 12:
                    adLoader = new BaiduFeedAdLoader(context, ad, item, listener, state, para);
                    break;
                case 13:
                    adLoader = new BaiduFeedAd(context, ad, item, listener, state, para);
                    break;
                case 14:
                    adLoader = new FullScreenVideoLoader(context, ad, item, listener, state, para);
                    break;
                case 15:
                    adLoader = new SplashAdLoader(context, ad, item, listener, state, para);
                    break;
            }
        }
        // Elapsed milliseconds for the selection; the print runs only if this is larger than the
        // constant.
        long time = (System.currentTimeMillis() - T);
        if (time > 1715329322284L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoader;
    }
}
