/*
 * Loads one Baidu feed ad through BaiduNativeManager, keeps the first NativeResponse returned and
 * wraps it in a BaiduNativeAd3 for display. loadAd starts the request, and the FeedAdListener
 * callbacks write the shared nativeResponse and nativeAd fields through the static accessors. On a
 * failure, an empty result or no ad, a callback stores an error message and calls loadNext; on
 * success it reports the eCPM for bidding positions and notifies the listener. showAd is meant to
 * follow a successful load: it gives the wrapper the showing Activity and reports a bidding win
 * when the ad starts, while onBiddingFail reports a loss. The static accessors take the instance
 * as a parameter so the anonymous callbacks can read and set its fields.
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

public class BaiduFeedAd3 extends BaseTimedAdLoader {
    /** The loaded ad as the native-ad views take it. */
    private BaseNativeAd nativeAd;
    /**
     * First entry of the list given to onNativeLoad, null until a load succeeds; the bidding win
     * and loss reports and fetchAdObject all read it.
     */
    private NativeResponse nativeResponse;
    private final BaiduNativeManager nativeManager;

    public BaiduFeedAd3(Context context, BasePrivacyManager privacyManager, PositionConfigBean.PositionConfigItem positionConfig, AdEventListener3 adEventListener3, AdViewState adState, String isLoading) {
        super(context, privacyManager, positionConfig, adEventListener3, adState, isLoading);
        // Java runs the superclass constructor before this line, so the manager is built with
        // whatever codeId that constructor left, and it is reused for every loadAd call.
        nativeManager = new BaiduNativeManager(context, codeId);
    }

    @Override
    public void loadAd() {
        long start = System.currentTimeMillis();
        // The parameters come from the superclass builder and are built fresh on each load.
        RequestParameters requestParameters = buildRequestParameters().build();
        // The app sid is set on the manager before every request, taken from
        // SdkCore.getConfig().getTimestamp().
        nativeManager.setAppSid(SdkCore.getConfig().getTimestamp());
        // Results arrive through these callbacks, not as a return value, so the fields are only
        // filled once onNativeLoad runs.
        nativeManager.loadFeedAd(requestParameters, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onLpClosed() {
                // 详情关闭回调
                long start = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1715329322276L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeFail(int reason, String message) {
                long start = System.currentTimeMillis();
                String error = reason + StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                Logger2.error(getFailLogTag(BaiduFeedAd3.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + error);
                failWithMessage(BaiduFeedAd3.this, error);
                releaseAfterFail(BaiduFeedAd3.this);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1715329322276L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                long start = System.currentTimeMillis();
                Logger2.infoMessage(getLoadLogTag(BaiduFeedAd3.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null list and an empty list take the same path; nativeResponse and nativeAd
                // are left untouched, so they keep whatever they held before this load.
                if (list == null || list.size() == 0) {
                    reportEmptyLoad(BaiduFeedAd3.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    releaseOnEmptyLoad(BaiduFeedAd3.this);
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1715329322276L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // Only the first response is kept; any further entries in the list are dropped.
                setNativeResponse(BaiduFeedAd3.this, list.get(0));
                // For bidding positions the SDK's eCPM level string is turned into a price by
                // parsePrice and stored with setEcpm before onAdLoaded fires, so the price is
                // already set when listeners hear of the load.
                if (isBiddingAdType()) {
                    reportEcpm(BaiduFeedAd3.this, parsePrice(getNativeResponse(BaiduFeedAd3.this).getECPMLevel()));
                }
                // The wrapper starts with the loader's context, not an Activity; showAd swaps in
                // the Activity later.
                setBidding(BaiduFeedAd3.this, new BaiduNativeAd3(getContext(BaiduFeedAd3.this), getNativeResponse(BaiduFeedAd3.this), getAdListenerRef(BaiduFeedAd3.this)));
                // The listener may be null; getAdListener and getAdListenerNotify both return the
                // same adListener field, so the check guards the call below.
                if (getAdListener(BaiduFeedAd3.this) != null) {
                    getAdListenerNotify(BaiduFeedAd3.this).onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1715329322276L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNoAd(int reason, String message) {
                long start = System.currentTimeMillis();
                String error = reason + StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                Logger2.error(getNoAdLogTag(BaiduFeedAd3.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + error);
                reportNoAd(BaiduFeedAd3.this, error);
                releaseAfterNoAd(BaiduFeedAd3.this);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1715329322276L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                long start = System.currentTimeMillis();
                Logger2.error(getVideoFailLogTag(BaiduFeedAd3.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1715329322276L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                long start = System.currentTimeMillis();
                Logger2.infoMessage(getVideoLogTag(BaiduFeedAd3.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1715329322276L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715329322276L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showAd(Activity activity) {
        long start = System.currentTimeMillis();
        if (nativeAd != null) {
            // Only a BaiduNativeAd3 wrapper can take the Activity; any other BaseNativeAd keeps
            // its earlier context.
            if (nativeAd instanceof BaiduNativeAd3) {
                ((BaiduNativeAd3) nativeAd).setContext(activity);
            }
            // The composite wraps the loader's own adListener, with null as the second argument,
            // and adds a bidding report when the ad starts.
            nativeAd.setAdListener(new CompositeAdListener(adListener, null) {
                @Override
                public void onAdStarted() {
                    long start = System.currentTimeMillis();
                    // The wrapped listener hears the start first, then the bidding win is
                    // reported.
                    super.onAdStarted();
                    // A win is reported only for bidding positions with a loaded response, and the
                    // price sent back is that response's own eCPM level; each call to onAdStarted
                    // reports it again.
                    if (BaiduFeedAd3.this.isBiddingAdType() && getNativeResponse(BaiduFeedAd3.this) != null) {
                        Logger2.debugSplit(getBiddingLogTag(BaiduFeedAd3.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + BaiduFeedAd3.this.getPlatform().getCategory() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getPosId(BaiduFeedAd3.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getNativeResponse(BaiduFeedAd3.this).getECPMLevel());
                        getNativeResponse(BaiduFeedAd3.this).biddingSuccess(getNativeResponse(BaiduFeedAd3.this).getECPMLevel());
                    }
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1715329322276L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        // Runs whether or not an ad was loaded, so a show call on an empty loader still marks it
        // used.
        markUsed(true);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715329322276L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onBiddingFail(AdLoader adInfo) {
        long start = System.currentTimeMillis();
        // The superclass handles the loss first; the SDK is told only when a response was actually
        // loaded.
        super.onBiddingFail(adInfo);
        if (nativeResponse != null) {
            // The price and the report map come from the superclass, and the map is built from the
            // winning adInfo; both are logged and then passed to biddingFail.
            String ecpm = describePrice();
            HashMap map = buildReportMap(adInfo);
            Logger2.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getPlatform().getCategory() + StringDecoder.decode(new byte[]{}, new byte[]{}) + codeId + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm + StringDecoder.decode(new byte[]{}, new byte[]{}) + map.toString());
            nativeResponse.biddingFail(ecpm, map);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715329322276L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isReady() {
        long start = System.currentTimeMillis();
        // Readiness is decided entirely by the superclass; no check on nativeAd or nativeResponse
        // is added here.
        boolean ready = super.isReady();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715329322276L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ready;
    }

    @Override
    public AdSourceType getAdSourceType() {
        long start = System.currentTimeMillis();
        // The source type is fixed as FEED for every instance.
        AdSourceType type = AdSourceType.FEED;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715329322276L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    @Override
    public Object fetchAdObject() throws Throwable {
        long start = System.currentTimeMillis();
        // Reads a field of the stored NativeResponse by reflection, using a decoded field name;
        // nothing is caught here, so any reflection failure, for example before a load has set
        // nativeResponse, reaches the caller.
        Object adObject = ReflectUtils.reflect(nativeResponse).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715329322276L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adObject;
    }

    /**
     * These static accessors let the anonymous callbacks reach instance fields; each one only
     * reads or writes a single field, or makes a single call, on the instance it is given.
     */
    public static NativeResponse getNativeResponse(BaiduFeedAd3 baiduFeedAd3) {
        long start = System.currentTimeMillis();
        NativeResponse response = baiduFeedAd3.nativeResponse;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715329322276L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return response;
    }

    /**
     * Stores the response and returns the same value it stored.
     */
    public static NativeResponse setNativeResponse(BaiduFeedAd3 baiduFeedAd3, NativeResponse nativeResponse) {
        long start = System.currentTimeMillis();
        baiduFeedAd3.nativeResponse = nativeResponse;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715329322276L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nativeResponse;
    }

    /**
     * Returns the adListener field as it is, which may be null.
     */
    public static AdEventListener3 getAdListener(BaiduFeedAd3 baiduFeedAd3) {
        long start = System.currentTimeMillis();
        AdEventListener3 listener = baiduFeedAd3.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715329322276L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns the same adListener field as getAdListener and getAdListenerRef.
     */
    public static AdEventListener3 getAdListenerNotify(BaiduFeedAd3 baiduFeedAd3) {
        long start = System.currentTimeMillis();
        AdEventListener3 listener = baiduFeedAd3.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715329322277L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Stores the wrapper in nativeAd, the field that showAd later reads, and returns it.
     */
    public static BaseNativeAd setBidding(BaiduFeedAd3 baiduFeedAd3, BaseNativeAd nativeAd) {
        long start = System.currentTimeMillis();
        baiduFeedAd3.nativeAd = nativeAd;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715329322276L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nativeAd;
    }

    /**
     * Every log tag accessor in this class returns the same logTag field; only the call sites
     * differ.
     */
    public static String getLoadLogTag(BaiduFeedAd3 baiduFeedAd3) {
        long start = System.currentTimeMillis();
        String tag = baiduFeedAd3.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715329322276L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Stores the joined reason and message from onNativeFail as the loader's error message.
     */
    public static void failWithMessage(BaiduFeedAd3 baiduFeedAd3, String message) {
        long start = System.currentTimeMillis();
        baiduFeedAd3.setErrorMessage(message);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715329322277L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Tag used when a bidding win is logged in onAdStarted.
     */
    public static String getBiddingLogTag(BaiduFeedAd3 baiduFeedAd3) {
        long start = System.currentTimeMillis();
        String tag = baiduFeedAd3.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715329322277L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Tag used when a video download fails.
     */
    public static String getVideoFailLogTag(BaiduFeedAd3 baiduFeedAd3) {
        long start = System.currentTimeMillis();
        String tag = baiduFeedAd3.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715329322277L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Called after an empty load; it only calls loadNext.
     */
    public static void releaseOnEmptyLoad(BaiduFeedAd3 baiduFeedAd3) {
        long start = System.currentTimeMillis();
        baiduFeedAd3.loadNext();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715329322276L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Tag used for onNativeFail logging.
     */
    public static String getFailLogTag(BaiduFeedAd3 baiduFeedAd3) {
        long start = System.currentTimeMillis();
        String tag = baiduFeedAd3.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715329322277L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Returns the listener handed to the BaiduNativeAd3 wrapper; it is the same field the other
     * listener accessors read.
     */
    public static AdEventListener3 getAdListenerRef(BaiduFeedAd3 baiduFeedAd3) {
        long start = System.currentTimeMillis();
        AdEventListener3 listener = baiduFeedAd3.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715329322276L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Stores the joined reason and message from onNoAd as the error message.
     */
    public static void reportNoAd(BaiduFeedAd3 baiduFeedAd3, String message) {
        long start = System.currentTimeMillis();
        baiduFeedAd3.setErrorMessage(message);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715329322277L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Called after onNativeFail; it only calls loadNext, like the other two release methods.
     */
    public static void releaseAfterFail(BaiduFeedAd3 baiduFeedAd3) {
        long start = System.currentTimeMillis();
        baiduFeedAd3.loadNext();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715329322277L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Tag used for onNoAd logging.
     */
    public static String getNoAdLogTag(BaiduFeedAd3 baiduFeedAd3) {
        long start = System.currentTimeMillis();
        String tag = baiduFeedAd3.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715329322277L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Tag used when a video download succeeds.
     */
    public static String getVideoLogTag(BaiduFeedAd3 baiduFeedAd3) {
        long start = System.currentTimeMillis();
        String tag = baiduFeedAd3.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715329322277L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Stores the price parsed in onNativeLoad through setEcpm; it is called only for bidding
     * positions.
     */
    public static void reportEcpm(BaiduFeedAd3 baiduFeedAd3, Double price) {
        long start = System.currentTimeMillis();
        baiduFeedAd3.setEcpm(price);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715329322276L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns codeId, the same id the manager was built with, for the bidding win log.
     */
    public static String getPosId(BaiduFeedAd3 baiduFeedAd3) {
        long start = System.currentTimeMillis();
        String id = baiduFeedAd3.codeId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715329322277L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return id;
    }

    /**
     * Returns the constructor's context, which the wrapper uses until showAd gives it an Activity.
     */
    public static Context getContext(BaiduFeedAd3 baiduFeedAd3) {
        long start = System.currentTimeMillis();
        Context context = baiduFeedAd3.context;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715329322276L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return context;
    }

    /**
     * Called after onNoAd; it only calls loadNext.
     */
    public static void releaseAfterNoAd(BaiduFeedAd3 baiduFeedAd3) {
        long start = System.currentTimeMillis();
        baiduFeedAd3.loadNext();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715329322277L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the decoded empty-load message as the error message before releaseOnEmptyLoad calls
     * loadNext.
     */
    public static void reportEmptyLoad(BaiduFeedAd3 baiduFeedAd3, String message) {
        long start = System.currentTimeMillis();
        baiduFeedAd3.setErrorMessage(message);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715329322276L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
