/*
 * Loads one Baidu feed ad through BaiduNativeManager and adapts it to the shared loader flow:
 * request, wrap, show, and bidding result. loadAd sends an asynchronous request sized to the
 * screen. A successful callback stores the first NativeResponse, wraps it in BaiduNativeAd4 and
 * notifies adListener. Every failure path records an error message and calls loadNext so the next
 * source can try. showAd, onBiddingFail and fetchAdObject all read nativeResponse or adWrapper, so
 * they only act on an ad after onNativeLoad has run.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.XAdNativeResponse;
import com.blankj.utilcode.util.ReflectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.List;

public class BaiduNativeAd2  extends BaseTimedAdLoader {
    /** The loaded ad as the native-ad views take it. */
    private BaseNativeAd adWrapper;
    /**
     * Built once per loader, so repeated loadAd calls reuse the same manager and the same codeId.
     */
    private final BaiduNativeManager nativeManager;
    /**
     * The first response of the latest successful load; bidding reports and fetchAdObject read it.
     */
    private NativeResponse nativeResponse;

    public BaiduNativeAd2(Context context,
                          BasePrivacyManager privacyManager,
                          PositionConfigBean.PositionConfigItem item,
                          AdEventListener3 listener,
                          AdViewState state,
                          String adKey) {
        super(context, privacyManager, item, listener, state, adKey);
        // codeId is an instance field of the base loader, so it can only be read here, after the
        // super call has completed.
        this.nativeManager = new BaiduNativeManager(context, codeId, true);
    }

    /**
     * 加载信息流广告
     */
    @Override
    public void loadAd() {
        long currentTimeMillis = System.currentTimeMillis();
        // The height keeps a 16:9 ratio and the cast truncates, e.g. width 1080 gives 1080 /
        // 1.7777778 ≈ 607.5, sent as 607.
        int width = ScreenUtils.getAppScreenWidth();
        final RequestParameters request = buildRequestParameters()
                .setWidth(width)
                .setHeight((int) (width / 1.7777778F))
                .build();
        // The app sid is applied before each request, taken from the global config at the moment
        // loadAd runs.
        nativeManager.setAppSid(SdkCore.getConfig().getTimestamp());
        // The callbacks arrive later; loadAd returns before any result is known, so callers must
        // wait for adListener rather than check state right after this call.
        nativeManager.loadFeedAd(request, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onLpClosed() {
                long currentTimeMillis = System.currentTimeMillis();
                //着陆页关闭
                Logger2.infoMessage(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1715329322279L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeFail(int code, String msg) {
                long currentTimeMillis = System.currentTimeMillis();
                //广告请求失败
                String message = code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg;
                Logger2.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                setErrorMessage(message);
                loadNext();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1715329322279L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            /**
             * 广告请求成功
             */
            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                long currentTimeMillis = System.currentTimeMillis();
                //广告请求成功
                Logger2.infoMessage(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null or empty list is handled like a failure, and the return stops it from
                // reaching list.get(0), which would throw on an empty list.
                if (list == null || list.size() == 0) {
                    String error = StringDecoder.decode(new byte[]{}, new byte[]{});
                    setErrorMessage(error);
                    loadNext();
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1715329322278L) {
                        System.out.println(elapsed
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                //记录百度广告数据
                nativeResponse = list.get(0);
                // For bidding slots the ECPM level string is turned into a number by parsePrice
                // and passed to setEcpm, so the price exists before onAdLoaded fires.
                if (isBiddingAdType()) {
                    //如果是特殊类型则上报 ecpm
                    double ecpm = parsePrice(nativeResponse.getECPMLevel());
                    setEcpm(ecpm);
                }

                //根据广告数据创建广告封装类
                adWrapper = new BaiduNativeAd4(context, nativeResponse, adListener);
                //预加载视频素材
                ((XAdNativeResponse) nativeResponse).preloadVideoMaterial();

                // The wrapper and price are set before this notification, so a listener that
                // reacts at once finds the ad ready.
                if (adListener != null) {
                    //广告加载成功，通知监听器
                    adListener.onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1715329322279L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onNoAd(int code, String msg) {
                long currentTimeMillis = System.currentTimeMillis();
                //没有广告返回
                String message = code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg;
                Logger2.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                setErrorMessage(message);
                loadNext();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1715329322279L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                long currentTimeMillis = System.currentTimeMillis();
                //视频下载缓存失败
                Logger2.infoMessage(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1715329322279L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                long currentTimeMillis = System.currentTimeMillis();
                //视频下载缓存成功
                Logger2.infoMessage(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1715329322279L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715329322279L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 展示广告
     */
    @Override
    public void showAd(Activity act) {
        long currentTimeMillis = System.currentTimeMillis();
        // Without a container the show fails and moves on to the next source, and it returns
        // before markUsed, so the loader is not marked as used.
        if (viewState == null || viewState.getContainer() == null) {
            String msg = StringDecoder.decode(new byte[]{}, new byte[]{});
            Logger2.error(logTag, msg);
            setErrorMessage(msg);
            loadNext();
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715329322279L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (adWrapper != null) {
            // The wrapper was built with the loader's context; it is switched to the showing
            // activity before display.
            if (adWrapper instanceof BaiduNativeAd4) {
                ((BaiduNativeAd4) adWrapper).setContext(act);
            }
            // The composite keeps adListener as the receiver of events. onAdStarted calls super
            // first so the original listener still gets the start event before the win is
            // reported.
            adWrapper.setAdListener(new CompositeAdListener(adListener, null) {
                @Override
                public void onAdStarted() {
                    long currentTimeMillis = System.currentTimeMillis();
                    super.onAdStarted();
                    //广告展示后上报竞价成功
                    if (isBiddingAdType() && nativeResponse != null) {
                        Logger2.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{})
                                + BaiduNativeAd2.this.getPlatform().getCategory() + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + codeId + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + nativeResponse.getECPMLevel());
                        nativeResponse.biddingSuccess(nativeResponse.getECPMLevel());
                    }
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1715329322279L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                }
            });
        }
        // Reached whenever a container exists, whether or not adWrapper was set.
        markUsed(true);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715329322279L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onBiddingFail(AdLoader selected) {
        long currentTimeMillis = System.currentTimeMillis();
        super.onBiddingFail(selected);
        if (nativeResponse != null) {
            String winPrice = describePrice();
            HashMap extra = buildReportMap(selected);
            Logger2.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getPlatform().getCategory()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + codeId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + winPrice
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + extra.toString());
            nativeResponse.biddingFail(winPrice, extra);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715329322279L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 广告是否可用
     *
     * @return 广告是否可用
     */
    @Override
    public boolean isReady() {
        long currentTimeMillis = System.currentTimeMillis();
        // No Baidu-specific check is made; readiness is decided by the base loader.
        boolean ready = super.isReady();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715329322279L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ready;
    }

    /**
     * 获取广告对象
     *
     * @return an instance of ad object
     */
    @Override
    public Object fetchAdObject() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        // Reads a private field of the response by reflection, with the name supplied by
        // StringDecoder. Any reflection failure reaches the caller through the throws clause.
        Object adObject = ReflectUtils.reflect(nativeResponse)
                .field(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .get();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715329322279L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adObject;
    }

    @Override
    public AdSourceType getAdSourceType() {
        long currentTimeMillis = System.currentTimeMillis();
        // Always FEED; this loader serves only feed ads.
        AdSourceType type = AdSourceType.FEED;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715329322279L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    /**
     * 是否是竞价类型广告
     *
     * @return true
     */
    @Override
    public boolean isBidding() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715329322279L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Always true, so the loader counts as bidding. Price and win reporting elsewhere are
        // still gated separately by isBiddingAdType.
        return true;
    }
}
