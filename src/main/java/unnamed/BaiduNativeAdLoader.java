/*
 * Loads one Baidu feed ad for the configured code id, wraps it for the native-ad views and reports
 * bidding wins and losses back to the SDK. loadAd builds request parameters and starts a feed
 * request; its listener either keeps the first response, wraps it in BaiduNativeAd3 and notifies
 * adListener, or records an error and calls loadNext. showAd binds the activity and installs a
 * listener that reports a bidding win when the ad starts, while onBiddingFail reports a loss.
 * nativeResponse and biddingAd are assigned only in the success callback, so showing, bidding
 * reports and fetchAdObject all depend on an earlier load that succeeded.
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
 * Uses context, codeId, logTag and adListener inherited from BaseTimedAdLoader, along with its
 * helpers setErrorMessage, loadNext, setEcpm, markUsed, describePrice and buildReportMap.
 */
public class BaiduNativeAdLoader extends BaseTimedAdLoader {
    /** The loaded ad as the native-ad views take it. */
    private BaseNativeAd biddingAd;

    /**
     * Created once per loader and bound to a single code id, so every loadAd call on this loader
     * requests the same placement.
     */
    private final BaiduNativeManager nativeManager;
    /**
     * The first response of the last non-empty load; it stays null until then, and a later empty
     * or failed load leaves the previous value in place.
     */
    private NativeResponse nativeResponse;

    public BaiduNativeAdLoader(
            Context context,
            BasePrivacyManager gdtBasePrivacyManager,
            PositionConfigBean.PositionConfigItem positionConfigItem,
            AdEventListener3 loadListener,
            AdViewState adViewState,
            String posId
    ) {
        super(context, gdtBasePrivacyManager, positionConfigItem, loadListener, adViewState, posId
        );
        // codeId is the inherited field, read here only after the super constructor has run.
        nativeManager = new BaiduNativeManager(context, this.codeId);
    }

    @Override
    public void loadAd() {
        long startTime = System.currentTimeMillis();
        RequestParameters.Builder parameterBuilder = buildRequestParameters();

        RequestParameters parameters = parameterBuilder.build();

        // The app sid is set on the manager before loadFeedAd, so the request it starts is made
        // with it.
        nativeManager.setAppSid(SdkCore.getConfig().getTimestamp());
        // The outcome is delivered only through this listener; loadAd returns nothing about
        // success or failure.
        nativeManager.loadFeedAd(parameters, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onLpClosed() {
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715329322274L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeFail(int reason, String message) {
                long startTime = System.currentTimeMillis();
                String errorMessage = reason + StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                Logger2.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMessage);
                setErrorMessage(errorMessage);

                loadNext();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715329322274L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeLoad(List<NativeResponse> feedList) {
                long startTime = System.currentTimeMillis();
                Logger2.infoMessage(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null or empty list counts as a failure: the message is set, loadNext runs and
                // the method returns before nativeResponse or biddingAd is touched.
                if (feedList == null || feedList.size() == 0) {
                    String errorMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
                    setErrorMessage(errorMessage);
                    loadNext();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1715329322274L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // Only the first response is used; any further entries in feedList are ignored.
                nativeResponse = feedList.get(0);
                // The price is parsed from the SDK's ECPM level string and stored only for
                // bidding-type positions, so other positions keep whatever ecpm the base class
                // holds.
                if (isBiddingAdType()) {
                    double ecpmLevel = parsePrice(nativeResponse.getECPMLevel());
                    setEcpm(ecpmLevel);
                }
                // The wrapper receives adListener as it is now; showAd later replaces this
                // listener with a composite one.
                biddingAd = new BaiduNativeAd3(
                        context, nativeResponse, adListener);
                // adListener can be null, so the loaded notification is skipped in that case
                // instead of failing.
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715329322274L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNoAd(int reason, String message) {
                long startTime = System.currentTimeMillis();
                String errorMessage = reason + StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                Logger2.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMessage);
                setErrorMessage(errorMessage);

                loadNext();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715329322274L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                long startTime = System.currentTimeMillis();
                Logger2.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715329322274L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                long startTime = System.currentTimeMillis();
                Logger2.infoMessage(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715329322274L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322275L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        // With no loaded ad, the listener setup is skipped, but the loader is still marked used
        // further down.
        if (biddingAd != null) {
            // Only a BaiduNativeAd3 gets the activity; it replaces the context passed in at
            // construction.
            if (biddingAd instanceof BaiduNativeAd3) {
                ((BaiduNativeAd3) biddingAd).setContext(activity);
            }
            // The composite forwards events to adListener, and the override adds the bidding-win
            // report on ad start.
            biddingAd.setAdListener(new CompositeAdListener(adListener, null) {
                @Override
                public void onAdStarted() {
                    long startTime = System.currentTimeMillis();
                    // super runs first, so the wrapped listener sees the start before the win is
                    // reported to the SDK.
                    super.onAdStarted();
                    // A win is reported only for bidding-type positions that have a response,
                    // using the response's own ECPM level as the winning price.
                    if (BaiduNativeAdLoader.this.isBiddingAdType() && BaiduNativeAdLoader.this.nativeResponse != null) {
                        Logger2.debugSplit(BaiduNativeAdLoader.this.logTag,
                                StringDecoder.decode(new byte[]{}, new byte[]{})
                                        + BaiduNativeAdLoader.this.getPlatform().getCategory()
                                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                                        + BaiduNativeAdLoader.this.codeId
                                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                                        + BaiduNativeAdLoader.this.nativeResponse.getECPMLevel());
                        BaiduNativeAdLoader.this.nativeResponse.biddingSuccess(
                                BaiduNativeAdLoader.this.nativeResponse.getECPMLevel());
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1715329322275L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        // Runs whether or not an ad was loaded, so even a call with nothing to show marks this
        // loader used.
        markUsed(true);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322275L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        // This loader always reports INTERACTION as its source type.
        AdSourceType type = AdSourceType.INTERACTION;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322275L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    /**
     * 上报bidding竞败的原因给广告方。
     */
    @Override
    public void onBiddingFail(AdLoader ad) {
        long startTime = System.currentTimeMillis();
        // The base handling runs first; a loss is reported to the SDK only if a response was
        // loaded.
        super.onBiddingFail(ad);
        if (nativeResponse != null) {
            // The price string and the extras map both come from base-class helpers, the extras
            // being built from the winning loader passed in.
            String ecpm = describePrice();
            HashMap extras = buildReportMap(ad);
            Logger2.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getPlatform().getCategory()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + codeId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + extras.toString());
            nativeResponse.biddingFail(ecpm, extras);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322275L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isReady() {
        long startTime = System.currentTimeMillis();
        // Readiness is decided entirely by the base class; nothing specific to Baidu is checked
        // here.
        boolean ready = super.isReady();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322275L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ready;
    }

    /**
     * Any failure in the reflective read reaches the caller through the declared Throwable.
     */
    @Override
    public Object fetchAdObject() throws Throwable {
        long startTime = System.currentTimeMillis();
        // Reads an internal field of the SDK response by reflection.
        Object adObject = ReflectUtils.reflect(nativeResponse)
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322275L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adObject;
    }
}
