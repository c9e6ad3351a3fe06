/*
 * Loads one Baidu native feed ad per request and keeps the first response for display and bidding.
 * loadAd sends the request through the manager built in the constructor. On success the response
 * is stored, priced for bidding ad types, wrapped in a native-ad object, and the listener hears
 * onAdLoaded; on failure or no ad the error is recorded and loadNext is called. showAd needs a
 * successful load first to wire the wrapper's listener, which reports the bidding win when the ad
 * starts, and onBiddingFail reports a loss on the same stored response.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.List;

/**
 * 百度信息流的广告
 */
public class BaiduFeedAd extends BaseTimedAdLoader {
    /** The loaded ad as the native-ad views take it. */
    private BaseNativeAd currentBidder;
    /**
     * Raw first response from the last successful load, read by showAd, onBiddingFail and
     * fetchAdObject; it stays null until a load succeeds.
     */
    private NativeResponse adResponse;
    private final BaiduNativeManager nativeManager;

    public BaiduFeedAd(Context context, BasePrivacyManager privacyManager, PositionConfigBean.PositionConfigItem configItem,
                       AdEventListener3 listener, AdViewState adViewState, String appSid) {
        super(context, privacyManager, configItem, listener, adViewState, appSid);

        // The manager is bound to codeId as the superclass constructor left it, so each loader
        // owns one manager for its own position.
        this.nativeManager = new BaiduNativeManager(context, this.codeId);
    }

    @Override
    public void loadAd() {
        //设置请求参数
        RequestParameters parameters = buildRequestParameters().build();

        //配置 appSid
        nativeManager.setAppSid(SdkCore.getConfig().getAppSid());

        // The callbacks arrive asynchronously, and every failure path stores an error and calls
        // loadNext.
        nativeManager.loadFeedAd(parameters, new BaiduNativeManager.FeedAdListener() {
            /**
             * 广告加载完成的回调接口
             */
            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                Logger2.infoMessage(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (list != null && list.size() != 0) {
                    // Only the first response is used; any further entries in the list are
                    // dropped.
                    adResponse = list.get(0);
                    if (isBiddingAdType()) {
                        // The price comes from the response's ECPM level string, converted by
                        // parsePrice, and is set only for bidding ad types.
                        final double ecpm = parsePrice(adResponse.getECPMLevel());
                        setEcpm(ecpm);
                    }
                    // The wrapper starts with the loader's Context, and showAd later swaps in the
                    // Activity.
                    currentBidder = new BaiduNativeAd3(context, adResponse, adListener);
                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }
                } else {
                    // A null or empty list is treated as a failure, just as onNativeFail is.
                    setErrorMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    loadNext();
                }
            }

            /**
             * 视频下载失败的回调接口
             */
            @Override
            public void onVideoDownloadFailed() {
                Logger2.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            /**
             * 视频下载成功的回调接口
             */
            @Override
            public void onVideoDownloadSuccess() {
                Logger2.infoMessage(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            /**
             * 广告加载失败的回调接口
             * @param i         错误码
             * @param s         错误信息
             */
            @Override
            public void onNativeFail(int i, String s) {
                String errorMessage = i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s;
                Logger2.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMessage);
                setErrorMessage(errorMessage);
                loadNext();
            }

            // Handled exactly like onNativeFail, with the code and message joined into one error
            // text.
            @Override
            public void onNoAd(int i, String s) {
                String errorMessage = i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s;
                Logger2.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMessage);
                setErrorMessage(errorMessage);
                loadNext();
            }

            // Closing the landing page is passed on to the listener as the ad being closed.
            @Override
            public void onLpClosed() {
                Logger2.infoMessage(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdClosed();
                }
            }
        });
    }

    @Override
    public void showAd(Activity activity) {
        //重新设置 Activity
        if (currentBidder != null) {
            // Only a BaiduNativeAd3 wrapper takes the Activity; any other wrapper keeps its
            // context.
            if (currentBidder instanceof BaiduNativeAd3) {
                ((BaiduNativeAd3) currentBidder).setContext(activity);
            }
            // The wrapper's listener is replaced with one that forwards to adListener and adds the
            // win report when the ad starts.
            currentBidder.setAdListener(new CompositeAdListener(adListener, null) {
                @Override
                public void onAdStarted() {
                    super.onAdStarted();
                    //cpm 竞价及上报
                    if (isBiddingAdType()) {
                        if (adResponse != null) {
                            final String ecp = adResponse.getECPMLevel();
                            Logger2.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getPlatform().getCategory() + StringDecoder.decode(new byte[]{}, new byte[]{}) + codeId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adResponse.getECPMLevel());
                            // The win is reported with the same ECPM level string that the
                            // response supplied, each time a start event fires.
                            adResponse.biddingSuccess(ecp);
                        }
                    }
                }
            });
        }

        //记录状态
        shown = true;

        // This and the shown flag are set even when currentBidder is null, so any call marks the
        // loader as used.
        markUsed(true);
    }

    @Override
    public void onBiddingFail(AdLoader lossBy) {
        // Superclass bookkeeping runs first, and the loss is reported only if a response was
        // stored.
        super.onBiddingFail(lossBy);
        if (adResponse != null) {
            String platform = describePrice();
            HashMap map = buildReportMap(lossBy);
            Logger2.debugSplit(codeId, StringDecoder.decode(new byte[]{}, new byte[]{}) + getPlatform().getCategory() + StringDecoder.decode(new byte[]{}, new byte[]{}) + codeId + StringDecoder.decode(new byte[]{}, new byte[]{}) + platform + StringDecoder.decode(new byte[]{}, new byte[]{}) + map.toString());
            // Reports the loss using describePrice's text and the map built from the winning
            // loader.
            adResponse.biddingFail(platform, map);
        }
    }

    @Override
    public boolean isReady() {
        // Readiness is left wholly to the superclass, and the stored response is not checked here.
        return super.isReady();
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.FEED;
    }

    @Override
    public Object fetchAdObject() throws Throwable {
        // Returns one field of the stored response, read by reflection; any failure of the
        // reflection call propagates to the caller.
        return ReflectUtils.reflect(adResponse).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
    }
}
