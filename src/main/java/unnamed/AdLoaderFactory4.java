/*
 * Builds one ad loader for a position config item, choosing the concrete BaseAdLoader subclass by
 * the item's ad type. A loader is created only when the category resolved by the privacy manager
 * equals a decoded string. Otherwise, or when the ad type has no case, the result is null. Every
 * branch hands the same six constructor arguments through unchanged, so each loader gets the
 * caller's context, privacy manager, item, event listener, view state and listener id. The call's
 * wall-clock duration is measured and printed only when it is above a fixed threshold.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * @description: 广告加载器工厂
 */
public class AdLoaderFactory4 {

    /**
     * Callers must handle a null return, which comes back for a null item, an unmatched category
     * or an unsupported ad type. Arguments other than privacyManager and item are passed on
     * without being checked here.
     */
    public static AdLoader createLoader(Context context, BasePrivacyManager privacyManager,
                                        PositionConfigBean.PositionConfigItem item,
                                        AdEventListener3 adEventListener,
                                        AdViewState adViewState, String realAdListenerId) {

        // Start of the timing window, which spans both category resolution and loader
        // construction, so a slow loader constructor counts toward the printed duration.
        long startTime = System.currentTimeMillis();
        // A null privacy manager yields a fixed strategy value instead of throwing, and the
        // comparison below then decides whether any loader is built.
        String strategy = (privacyManager != null) ? privacyManager.resolveCategory() : "";
        // -1 matches no case. For example, a null item gives adType -1, which falls to default, so
        // loader is null.
        int adType = (item != null) ? item.getAdType() : -1;
        final BaseAdLoader loader;
        // Category gate: when the resolved strategy differs from the decoded string, the ad type
        // is never examined and the else branch sets null.
        if (strategy.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            // Codes 8 and 15 both map to FullScreenVideoAdapter, while 12 and 27 map to other
            // full-screen video classes. Unlisted codes such as 3, 9 to 11, 13, 14, 18, 19 and 24
            // fall to default.
            switch (adType) {
                case 1:
                    loader = new AdLayoutView(context, privacyManager, item, adEventListener, adViewState, realAdListenerId);
                    break;
                case 2:
                    loader = new NativeAdLoader(context, privacyManager, item, adEventListener, adViewState, realAdListenerId);
                    break;
                case 4:
                    loader = new BiddingAd(context, privacyManager, item, adEventListener, adViewState, realAdListenerId);
                    break;
                case 5:
                    loader = new ActivitySplashAd(context, privacyManager, item, adEventListener, adViewState, realAdListenerId);
                    break;
                case 6:
                    loader = new CsjSplashAdLoader(context, privacyManager, item, adEventListener, adViewState, realAdListenerId);
                    break;
                case 7:
                    loader = new FeedAdLoader(context, privacyManager, item, adEventListener, adViewState, realAdListenerId);
                    break;
                case 8:
                    loader = new FullScreenVideoAdapter(context, privacyManager, item, adEventListener, adViewState, realAdListenerId);
                    break;
                case 12:
                    loader = new FullScreenVideoAdLoader(context, privacyManager, item, adEventListener, adViewState, realAdListenerId);
                    break;
                case 15:
                    loader = new FullScreenVideoAdapter(context, privacyManager, item, adEventListener, adViewState, realAdListenerId);
                    break;
                case 16:
                    loader = new TTRewardVideoAdapter(context, privacyManager, item, adEventListener, adViewState, realAdListenerId);
                    break;
                case 17:
                    loader = new RewardVideoAdAdapter(context, privacyManager, item, adEventListener, adViewState, realAdListenerId);
                    break;
                case 20:
                    loader = new DrawFeedAdapter(context, privacyManager, item, adEventListener, adViewState, realAdListenerId);
                    break;
                case 21:
                    loader = new ExpressAdLoader(context, privacyManager, item, adEventListener, adViewState, realAdListenerId);
                    break;
                case 22:
                    loader = new TTNativeExpressAdapter(context, privacyManager, item, adEventListener, adViewState, realAdListenerId);
                    break;
                case 23:
                    loader = new ExpressBannerAd(context, privacyManager, item, adEventListener, adViewState, realAdListenerId);
                    break;
                case 25:
                    loader = new NativeExpressAdProvider(context, privacyManager, item, adEventListener, adViewState, realAdListenerId);
                    break;
                case 26:
                    loader = new TtNativeAdLoader(context, privacyManager, item, adEventListener, adViewState, realAdListenerId);
                    break;
                case 27:
                    loader = new FullScreenVideoAd3(context, privacyManager, item, adEventListener, adViewState, realAdListenerId);
                    break;
                default:
                    loader = null;
                    break;
            }
        } else {
            loader = null;
        }
        long endTime = System.currentTimeMillis();
        long timeTaken = endTime - startTime;
        // The print fires only when elapsed milliseconds exceed this constant, and it never
        // changes the returned loader.
        if (timeTaken > 1715329322317L) {
            System.out.println(timeTaken + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // loader is final and assigned on every path, so the compiler guarantees it is set exactly
        // once before this return.
        return loader;



    }
}
