/*
 * Loads one Baidu native feed ad for a slot, wraps it in a native-ad object for display, and
 * reports the bidding result back to the Baidu response. The constructor binds a
 * BaiduNativeManager to codeId. loadAd sends the request, and its listener either stores the first
 * returned response with its wrapper and tells adListener, or records an error and calls loadNext.
 * showAd, onBiddingFail and fetchAdObject all read the response and wrapper that onNativeLoad
 * stored, so they only act after a successful load.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.XAdNativeResponse;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.List;

/**
 * Feed-type loader whose ad state lives in two fields that stay null until the SDK reports a
 * successful load.
 */
public class BaiduFeedAd2 extends BaseTimedAdLoader {
    /** The loaded ad as the native-ad views take it. */
    private BaseNativeAd nativeAd;

    /**
     * First response from the latest successful load; showAd, onBiddingFail and fetchAdObject read
     * it for bidding reports and reflection.
     */
    private NativeResponse nativeResponse;
    /**
     * Created once per loader and reused by every loadAd call.
     */
    private BaiduNativeManager baiduNativeManager;

    /**
     * The manager is built after super returns because it uses the inherited codeId, which is only
     * available once the base constructor has run.
     */
    public BaiduFeedAd2(Context context, BasePrivacyManager privacyManager, PositionConfigBean.PositionConfigItem positionConfig, AdEventListener3 listener, AdViewState viewState, String placementId) {
        super(context, privacyManager, positionConfig, listener, viewState, placementId);
        // 实例化原生信息流类
        baiduNativeManager = new BaiduNativeManager(context, this.codeId);
    }

    @Override
    public void loadAd() {
        long startTime = System.currentTimeMillis();
        // The base class builds the request; this method only adds a width when one is known.
        RequestParameters.Builder parametersBuilder = buildRequestParameters();
        // 传入该广告位所展示adContainer的宽度
        AdViewState viewState1 = this.viewState;
        // A container that has not been laid out yet reports width 0, so the width is set only
        // when it is positive and otherwise the SDK default applies.
        if (viewState1 != null) {
            ViewGroup container = viewState1.getContainer();
            if (container != null) {
                int adViewWidthPx = container.getWidth();
                if(adViewWidthPx > 0) {
                    parametersBuilder.setWidth(adViewWidthPx);
                }
            }
        }
        // The app sid passed to the SDK is the value of getTimestamp from the shared SdkCore
        // config.
        baiduNativeManager.setAppSid(SdkCore.getConfig().getTimestamp());
        // The listener's callbacks arrive after this call returns, so this method finishes before
        // any result is known.
        baiduNativeManager.loadFeedAd(parametersBuilder.build(), new BaiduNativeManager.FeedAdListener(){

            @Override
            public void onLpClosed() {
                long startTime = System.currentTimeMillis();
                Logger2.infoMessage(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715329322282L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeFail(int i, String s) {
                long startTime = System.currentTimeMillis();
                String message = i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s;
                Logger2.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                setErrorMessage(message);
                loadNext();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715329322282L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                long startTime = System.currentTimeMillis();
                Logger2.infoMessage(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null or empty list is handled as a failure, like onNoAd, so the chain moves on
                // instead of leaving nativeAd null.
                if (list == null || list.size() == 0) {
                    setErrorMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    loadNext();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1715329322281L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // Only the first response is used, and any others in the list are dropped.
                nativeResponse = list.get(0);
                // For bidding slots, the SDK's ECPM level string is converted by parsePrice and
                // stored with setEcpm before listeners are told the ad loaded.
                if (isBiddingAdType()) {
                    double price = parsePrice(nativeResponse.getECPMLevel());
                    setEcpm(price);
                }
                // style type 37 is rendered by BaiduNativeAd4 and preloads its video material
                if (nativeResponse.getStyleType() == 37) {
                    Logger2.infoMessage(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Unlike BaiduNativeAd, this wrapper takes the load-time context; showAd later
                    // swaps it for the Activity.
                    nativeAd = new BaiduNativeAd4(context, nativeResponse, adListener);
                    ((XAdNativeResponse) (nativeResponse)).preloadVideoMaterial();
                } else {
                    Logger2.infoMessage(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    nativeAd = new BaiduNativeAd(nativeResponse, adListener);
                }
                // onAdLoaded fires only after nativeAd is assigned, so a listener that calls
                // showAd right away finds the wrapper ready.
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715329322281L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNoAd(int i, String s) {
                long startTime = System.currentTimeMillis();
                String message = i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s;
                Logger2.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                setErrorMessage(message);
                loadNext();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715329322282L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                long startTime = System.currentTimeMillis();
                Logger2.infoMessage(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715329322282L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                long startTime = System.currentTimeMillis();
                Logger2.infoMessage(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715329322282L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322282L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        // If nothing loaded, no listener is attached, but the loader is still marked used below.
        if (nativeAd != null) {
            // The type-37 wrapper gets the showing Activity in place of the context it was built
            // with.
            if (nativeAd instanceof BaiduNativeAd4) {
                ((BaiduNativeAd4) nativeAd).setContext(activity);
            }
            // The wrapper's listener is replaced with one that forwards to adListener and also
            // reports bidding success when the ad starts.
            nativeAd.setAdListener(new CompositeAdListener(adListener, null) {
                @Override
                public void onAdStarted() {
                    long startTime = System.currentTimeMillis();
                    // Forwarding first keeps the outer listener's start event ahead of the bidding
                    // report.
                    super.onAdStarted();
                    if (isBiddingAdType() && nativeResponse != null) {
                        Logger2.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + codeId + StringDecoder.decode(new byte[]{}, new byte[]{}) + nativeResponse.getECPMLevel());
                        // The win is reported with the same ECPM level the response offered, and
                        // only once the ad has actually started.
                        nativeResponse.biddingSuccess(nativeResponse.getECPMLevel());
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1715329322282L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        // Runs whether or not an ad was available.
        markUsed(true);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322282L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onBiddingFail(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        // Base handling runs first; the SDK is told about the loss only if a response exists to
        // report on.
        super.onBiddingFail(adLoader);
        if(nativeResponse != null) {
            String price = describePrice();
            // buildReportMap builds the map from the loader passed in, and that map goes to
            // biddingFail together with the price text from describePrice.
            HashMap biddingFailMap = buildReportMap(adLoader);
            Logger2.debugSplit(codeId, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + codeId + StringDecoder.decode(new byte[]{}, new byte[]{}) + price + StringDecoder.decode(new byte[]{}, new byte[]{}) + biddingFailMap.toString());
            nativeResponse.biddingFail(price, biddingFailMap);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322282L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isReady() {
        long startTime = System.currentTimeMillis();
        // No Baidu-specific check is added to the base readiness rule.
        boolean ready = super.isReady();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322282L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ready;
    }

    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        // This loader always reports the FEED source type.
        AdSourceType type = AdSourceType.FEED;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322282L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    @Override
    public Object fetchAdObject() throws Throwable {
        long startTime = System.currentTimeMillis();
        // Reads a field straight off the response object through reflection; any reflection
        // failure reaches the caller, as the throws clause allows.
        Object adObject = ReflectUtils.reflect(nativeResponse).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322282L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adObject;
    }
}
