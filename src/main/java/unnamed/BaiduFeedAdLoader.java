/*
 * Loads one Baidu feed ad through a single BaiduNativeManager, keeps the first response, wraps it
 * in a native-ad object and tells adListener once it is ready. When the request fails or returns
 * nothing, it records an error and calls loadNext to hand over to the next source. loadAd has to
 * run before showAd, because the load callback fills nativeResponse and ad, which showAd,
 * fetchAdObject and onBiddingFail read later. For bidding positions the response's ECPM level sets
 * the price. The result goes back to the response: biddingSuccess when the shown ad starts,
 * biddingFail when another loader wins.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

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

public class BaiduFeedAdLoader extends BaseTimedAdLoader {
    /** The loaded ad as the native-ad views take it. */
    private BaseNativeAd ad;

    /**
     * Created once in the constructor for positionId and reused by every loadAd call.
     */
    private BaiduNativeManager nativeManager;

    /**
     * First response from the latest successful load, null until onNativeLoad receives a non-empty
     * list.
     */
    private NativeResponse nativeResponse;

    public BaiduFeedAdLoader(
            Context context,
            BasePrivacyManager privacyManager,
            PositionConfigBean.PositionConfigItem configItem,
            AdEventListener3 listener,
            AdViewState viewState,
            String tryInfo
    ) {
        super(context, privacyManager, configItem, listener, viewState, tryInfo);
        // Built after the super constructor call and bound to the inherited positionId.
        this.nativeManager = new BaiduNativeManager(context, positionId);
    }

    @Override
    public void loadAd() {
        RequestParameters build = this.buildRequestParameters().build();
        // The app sid is read from global config on each load and set before the request goes out.
        this.nativeManager.setAppSid(SdkCore.getConfig().getBaiduAppSid());
        this.nativeManager.loadFeedAd(build, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onLpClosed() {
                Logger2.infoMessage(
                        logTag,
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                );
            }

            @Override
            public void onNativeFail(int code, String msg) {
                String string = code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg;
                Logger2.error(
                        logTag,
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + string
                );
                // The error text is the code and message joined; loadNext then moves the waterfall
                // on.
                setErrorMessage(string);
                loadNext();
            }

            @Override
            public void onNativeLoad(List<NativeResponse> ads) {
                Logger2.infoMessage(
                        logTag,
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                );
                // A null or empty list counts as no fill and takes the same path as onNoAd.
                if (ads == null || ads.size() == 0) {
                    setErrorMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    loadNext();
                    return;
                }
                // Only the first response is used; any others in the list are ignored.
                nativeResponse = ads.get(0);
                // Only bidding types get a price; parsePrice turns the ECPM level string into the
                // double passed to setEcpm.
                if (isBiddingAdType()) {
                    double d = parsePrice(nativeResponse.getECPMLevel());
                    setEcpm(d);
                }
                // Style type 37 carries video material, which is preloaded here.
                if (nativeResponse.getStyleType() == 37) {
                    Logger2.infoMessage(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // This wrapper also takes the loader's context, which showAd later replaces
                    // with the activity.
                    ad = new BaiduNativeAd4(context, nativeResponse, adListener);
                    ((XAdNativeResponse) nativeResponse).preloadVideoMaterial();
                } else {
                    Logger2.infoMessage(logTag,
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                    ad = new BaiduNativeAd(
                            nativeResponse,
                            adListener
                    );
                }
                // adListener is notified only after ad is assigned, so a show triggered by this
                // callback finds it set.
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onNoAd(int code, String msg) {
                String string = code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg;
                Logger2.error(
                        logTag,
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + string
                );
                setErrorMessage(string);
                // No-fill is handled exactly like onNativeFail.
                loadNext();
            }

            @Override
            public void onVideoDownloadFailed() {
                Logger2.infoMessage(
                        logTag,
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                );
            }

            @Override
            public void onVideoDownloadSuccess() {
                Logger2.infoMessage(
                        logTag,
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                );
            }
        });
    }

    @Override
    public AdSourceType getAdSourceType() {
        // Reported as a feed source, whichever wrapper the load produced.
        return AdSourceType.FEED;
    }

    @Override
    public Object fetchAdObject() throws Throwable {
        // Reads a field of the stored response by reflection; any failure, including a null
        // response, surfaces as the declared Throwable.
        return ReflectUtils.reflect(this.nativeResponse).field(
                StringDecoder.decode(new byte[]{}, new byte[]{})
        ).get();
    }

    @Override
    public boolean isReady() {
        // Adds no check of its own; readiness is decided by the base class.
        return super.isReady();
    }

    @Override
    public void showAd(Activity activity) {
        // With no loaded ad nothing is wired, yet the loader is still marked shown and used below.
        if (this.ad != null) {
            // The video-capable wrapper is pointed at the showing activity before display.
            if (this.ad instanceof BaiduNativeAd4) {
                ((BaiduNativeAd4) this.ad).setContext(activity);
            }
            // The composite listener keeps adListener's callbacks, since onAdStarted calls super
            // first.
            this.ad.setAdListener(
                    new CompositeAdListener(this.adListener, null) {
                        @Override
                        public void onAdStarted() {
                            super.onAdStarted();
                            // A bidding win is confirmed only when display actually starts, using
                            // the response's own ECPM level as the price.
                            if (BaiduFeedAdLoader.this.isBiddingAdType() && nativeResponse != null) {
                                Logger2.debugSplit(
                                        BaiduFeedAdLoader.this.logTag,
                                        StringDecoder.decode(new byte[]{}, new byte[]{})
                                                + BaiduFeedAdLoader.this.getPlatform().getCategory()
                                                + StringDecoder.decode(new byte[]{}, new byte[]{})
                                                + BaiduFeedAdLoader.this.positionId
                                                + StringDecoder.decode(new byte[]{}, new byte[]{})
                                                + nativeResponse.getECPMLevel()
                                );
                                nativeResponse.biddingSuccess(nativeResponse.getECPMLevel());
                            }
                        }
                    }
            );
        }
        // Both flags are set even when ad is null, so this loader is not offered again.
        this.shown = true;
        markUsed(true);
    }

    @Override
    public void onBiddingFail(final AdLoader defaultLoader) {
        // The base bidding-loss handling runs first; the Baidu loss report is sent only if a
        // response was loaded.
        super.onBiddingFail(defaultLoader);
        if (this.nativeResponse != null) {
            // The price text and report map built from the winning loader are what biddingFail
            // receives.
            String str = describePrice();
            HashMap hashMap = buildReportMap(defaultLoader);
            Logger2.debugSplit(
                    logTag,
                    StringDecoder.decode(new byte[]{}, new byte[]{})
                            + getPlatform().getCategory()
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + positionId
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + str + StringDecoder.decode(new byte[]{}, new byte[]{}) + hashMap.toString()
            );
            this.nativeResponse.biddingFail(
                    str, hashMap);
        }
    }

}
