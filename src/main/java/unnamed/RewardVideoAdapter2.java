/*
 * Wraps the Baidu RewardVideoAd in the shared timed loader: loadAd builds the SDK ad with a
 * listener, sets request options and starts the load, and the listener turns SDK callbacks into
 * adListener events. On either failure callback it stores the reason and hands control to
 * loadNext. For bidding slots the price comes from the SDK eCPM level on download success, a win
 * is reported when the ad is shown, and onBiddingFail reports a loss. rewardVideoAd is shared by
 * every method, so loadAd must run before showAd or fetchAdObject.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;

/**
 * 百度广告，激励视频
 */
public class RewardVideoAdapter2 extends BaseTimedAdLoader {

    /**
     * Assigned only in loadAd and null until then, which the null checks in onAdShow and
     * onBiddingFail guard against.
     */
    private RewardVideoAd rewardVideoAd;

    public RewardVideoAdapter2(Context context, BasePrivacyManager privacyManager,
                               PositionConfigBean.PositionConfigItem item, AdEventListener3 adListener,
                               AdViewState adViewState, String adSlotId) {
        super(context, privacyManager, item, adListener, adViewState, adSlotId);
    }

    @Override
    public void loadAd() {
        rewardVideoAd = new RewardVideoAd(context, codeId,  new RewardVideoAd.RewardVideoAdListener() {

            @Override
            public void onVideoDownloadSuccess() {
                Logger2.infoMessage(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Only bidding slots take a price here; the eCPM level string is parsed and stored
                // with setEcpm before adListener hears of the load, so the price is already set
                // when that event is handled.
                if (isBiddingAdType()){
                    double p = parsePrice(rewardVideoAd.getECPMLevel());
                    setEcpm(p);
                }
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                Logger2.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                setErrorMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Download failure is handled like onAdFailed: an error message is recorded and
                // loadNext is called instead of reporting a loaded ad.
                loadNext();
            }

            @Override
            public void playCompletion() {
                Logger2.infoMessage(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdTimeout();
                }
            }

            @Override
            public void onAdShow() {
                Logger2.infoMessage(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdStarted();
                }
                // 百度竞价，竞胜
                if (rewardVideoAd != null) {
                    Logger2.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getPlatform().getCategory() + StringDecoder.decode(new byte[]{}, new byte[]{}) + codeId + StringDecoder.decode(new byte[]{}, new byte[]{}) + rewardVideoAd.getECPMLevel());
                    // The win is reported with the ad's own eCPM level at show time rather than at
                    // load time, so only ads that are displayed are reported to the SDK as bidding
                    // winners.
                    rewardVideoAd.biddingSuccess(rewardVideoAd.getECPMLevel());
                }
            }

            @Override
            public void onAdClose(float played) {
                Logger2.infoMessage(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onAdFailed(String reason) {
                Logger2.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + reason);
                setErrorMessage(reason);
                loadNext();
            }

            @Override
            public void onAdSkip(float played) {
                Logger2.infoMessage(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onSkippedVideo();
                }
            }

            @Override
            public void onAdLoaded() {
                Logger2.infoMessage(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onAdClick() {
                Logger2.infoMessage(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }

            @Override
            public void onRewardVerify(boolean reward) {

            }
        }, false);
        // All of these options are set on the ad before load() is called, so the request starts
        // with them in place.
        rewardVideoAd.setAppSid(SdkCore.getConfig().getTimestamp());
        // 下载应用二次确认弹窗策略
        rewardVideoAd.setDownloadAppConfirmPolicy(
                3
        );
        // User id, extra info and request parameters come from the base class, so every adapter
        // built on it sends the same values.
        rewardVideoAd.setUserId(getUserId());
        rewardVideoAd.setExtraInfo(getCustomData());
        rewardVideoAd.setRequestParameters(buildRequestParameters().build());
        rewardVideoAd.load();
    }

    @Override
    public void showAd(Activity activity) {
        // Relies on loadAd having run; before that rewardVideoAd is null and this call throws a
        // NullPointerException.
        rewardVideoAd.show();
    }

    @Override
    public void onBiddingFail(AdLoader waterfallAdObj) {
        // The base class does its own loss handling first; the SDK is told of the loss only if an
        // ad object exists, with the price from describePrice and a report map built from
        // waterfallAdObj.
        super.onBiddingFail(waterfallAdObj);
        if (rewardVideoAd != null) {
            String price = describePrice();
            HashMap info = buildReportMap(waterfallAdObj);
            Logger2.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getPlatform().getCategory() + StringDecoder.decode(new byte[]{}, new byte[]{}) + codeId + StringDecoder.decode(new byte[]{}, new byte[]{}) + price + StringDecoder.decode(new byte[]{}, new byte[]{}) + info.toString());
            rewardVideoAd.biddingFail(price, info);
        }
    }

    @Override
    public boolean isReady() {
        // Readiness is left to the base class; nothing here queries the SDK ad's state.
        return super.isReady();
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.FULL_VIDEO;
    }

    @Override
    public Object fetchAdObject() throws Throwable {
        // Reads one field of rewardVideoAd, then a field of that value, through ReflectUtils; any
        // reflection failure propagates as the declared Throwable.
        return ReflectUtils.reflect((Object) ReflectUtils.reflect(rewardVideoAd)
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
    }

}
