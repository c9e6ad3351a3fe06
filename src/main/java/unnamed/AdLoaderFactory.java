/*
 * Picks an AdLoader implementation for one ad position. It reads a channel code from the privacy
 * manager and the ad type from the position config item. Only when the channel code equals a
 * decoded constant does it map the type to a concrete loader. Each loader is built from the same
 * six arguments passed in. The result is null when the channel does not match or the type has no
 * case.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoaderFactory {
    public static AdLoader createLoader(
            Context context,
            BasePrivacyManager mPlatform,
            PositionConfigBean.PositionConfigItem pid,
            AdEventListener3 mAdListener,
            AdViewState mAdStrategy,
            String mPositionId
    ) {
        long startTime = System.currentTimeMillis();
        
        AdLoader adLoader = null;
        
        // A null platform gives an empty channel code and a null pid gives -1, so neither is
        // dereferenced here; -1 falls through every case below.
        String channelCode = mPlatform != null ? mPlatform.resolveCategory() : "";
        int adType = pid != null ? pid.getAdType() : -1;
        
        if (channelCode.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            // Types map by class name as 1 splash, 2 reward video, 3 interstitial, 4 feed, 5
            // banner, 7 native, 9 draw, 10 express and 11 full-screen video. Types 6, 8 and any
            // other value leave adLoader null. Arrow cases do not fall through, so at most one
            // loader is built.
            switch (adType) {
                case 1 -> {
                    adLoader = new KsSplashAdAdapter(context, mPlatform, pid, mAdListener, mAdStrategy, mPositionId);
                }
                case 2 -> {
                    adLoader = new RewardVideoAdapter(context, mPlatform, pid, mAdListener, mAdStrategy, mPositionId);
                }
                case 3 -> {
                    adLoader = new KsInterstitialAdapter(context, mPlatform, pid, mAdListener, mAdStrategy, mPositionId);
                }
                case 4 -> {
                    adLoader = new KsFeedAdLoader(context, mPlatform, pid, mAdListener, mAdStrategy, mPositionId);
                }
                case 5 -> {
                    adLoader = new BannerAdLoader(context, mPlatform, pid, mAdListener, mAdStrategy, mPositionId);
                }
                case 9 -> {
                    adLoader = new DrawAdLoader(context, mPlatform, pid, mAdListener, mAdStrategy, mPositionId);
                }
                case 7 -> {
                    adLoader = new NativeAdLoader2(context, mPlatform, pid, mAdListener, mAdStrategy, mPositionId);
                }
                case 10 -> {
                    adLoader = new ExpressAdLoader(context, mPlatform, pid, mAdListener, mAdStrategy, mPositionId);
                }
                case 11 -> {
                    adLoader = new FullScreenVideoAd2(context, mPlatform, pid, mAdListener, mAdStrategy, mPositionId);
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322213L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoader;
    }
}
