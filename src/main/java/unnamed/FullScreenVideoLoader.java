/*
 * Wraps a Baidu FullScreenVideoAd in the program's ad loader contract. loadAd builds the SDK ad
 * with an anonymous callback listener, and each SDK callback logs under the inherited tag and then
 * relays the event to the shared AdEventListener3 held in the inherited adListener field. The
 * callbacks read the outer loader's tag, adListener, codeId and videoAd through the public static
 * accessors at the bottom, each of which reads or writes one field of the loader passed in. loadAd
 * must run before showAd, fetchAdObject or a bid report can act on an ad, because videoAd stays
 * null until then. For bidding placements, the price comes from the SDK's ECPM level once the
 * video has downloaded.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.FullScreenVideoAd;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;

/**
 * Loader for Baidu full-screen video ads.
 * Every method measures its own run time and prints it when it exceeds a fixed threshold.
 */
public class FullScreenVideoLoader extends BaseTimedAdLoader {

    /**
     * The SDK ad created by loadAd. It is null before the first loadAd, and each later call
     * replaces it with a fresh instance, so showing, bid reports and reflection always act on the
     * most recent request.
     */
    private FullScreenVideoAd videoAd;

    /**
     * Passes every argument unchanged to the base class. The context, codeId, tag and adListener
     * fields read in this class are inherited, not declared here.
     */
    public FullScreenVideoLoader(Context context, BasePrivacyManager manager, PositionConfigBean.PositionConfigItem adConfig, AdEventListener3 adListener, AdViewState adStack, String adUnitId) {
        super(context, manager, adConfig, adListener, adStack, adUnitId);
    }

    /**
     * Builds a new SDK ad for the inherited codeId, configures it and starts the request. Results
     * arrive later through the callbacks below rather than as a return value, so callers learn of
     * success or failure only via adListener.
     */
    @Override
    public void loadAd() {
        long start = System.currentTimeMillis();
        // The listener is supplied at construction, so every event of this request, including a
        // failure during load, is routed through the callbacks defined here.
        videoAd = new FullScreenVideoAd(context, codeId, new FullScreenVideoAd.FullScreenVideoAdListener() {
            @Override
            public void playCompletion() {
                long start = System.currentTimeMillis();
                Logger2.infoMessage(tagForCompletion(FullScreenVideoLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The null test and the call go through two different accessors that both return
                // the same adListener field, so the field is read twice.
                if (listenerForCompletionCheck(FullScreenVideoLoader.this) != null) {
                    listenerForCompletion(FullScreenVideoLoader.this).onAdTimeout();
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1715329322273L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Only logs. The listener's onAdLoaded is sent from onVideoDownloadSuccess instead,
            // once the video itself is available, so a maintainer moving that notification here
            // would report readiness earlier.
            @Override
            public void onAdLoaded() {
                long start = System.currentTimeMillis();
                Logger2.infoMessage(tagForLoaded(FullScreenVideoLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1715329322273L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdShow() {
                // Tells the listener the ad started, then confirms the bid, in that order.
                long start = System.currentTimeMillis();
                Logger2.infoMessage(tagForShow(FullScreenVideoLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (listenerForShowCheck(FullScreenVideoLoader.this) != null) {
                    listenerForShow(FullScreenVideoLoader.this).onAdStarted();
                }
                // Guards the bid confirmation against a null videoAd. The SDK's own ECPM level is
                // passed back as the winning price, so the value logged and the value reported are
                // read from the same getter.
                if (getVideoAd(FullScreenVideoLoader.this) != null) {
                    // The log carries the platform category, the codeId returned by getSid and the
                    // ECPM level, joined with constant separators.
                    Logger2.debugSplit(tagForBidding(FullScreenVideoLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + FullScreenVideoLoader.this.getPlatform().getCategory() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getSid(FullScreenVideoLoader.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getVideoAd(FullScreenVideoLoader.this).getECPMLevel());
                    getVideoAd(FullScreenVideoLoader.this).biddingSuccess(getVideoAd(FullScreenVideoLoader.this).getECPMLevel());
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1715329322273L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdClick() {
                long start = System.currentTimeMillis();
                // Relays a click to the listener's onAdClicked, skipped when no listener is set.
                Logger2.infoMessage(tagForClick(FullScreenVideoLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (listenerForClickCheck(FullScreenVideoLoader.this) != null) {
                    listenerForClick(FullScreenVideoLoader.this).onAdClicked();
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1715329322273L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdClose(float v) {
                long start = System.currentTimeMillis();
                // Relays the close to onAdClosed on the listener, skipped when adListener is null.
                Logger2.infoMessage(tagForClose(FullScreenVideoLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (listenerForCloseCheck(FullScreenVideoLoader.this) != null) {
                    listenerForClose(FullScreenVideoLoader.this).onAdClosed();
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1715329322273L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdFailed(String s) {
                long start = System.currentTimeMillis();
                // Failure handling runs in a fixed order: the SDK's message goes to
                // notifyLoadFailed first, then markLoadFailed records the failure. The message is
                // appended as given, so a null from the SDK prints as "null" in the log.
                Logger2.error(tagForFailed(FullScreenVideoLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                reportErrorOnAdFailed(FullScreenVideoLoader.this, s);
                reportFailureOnAdFailed(FullScreenVideoLoader.this);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1715329322273L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                long start = System.currentTimeMillis();
                Logger2.infoMessage(tagForDownloadSuccess(FullScreenVideoLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Only bidding placements take a price here. parsePrice turns the SDK's ECPM level
                // string into the Double stored by setEcpm. Non-bidding placements keep whatever
                // ecpm the base class holds.
                if (FullScreenVideoLoader.this.isBiddingAdType()) {
                    FullScreenVideoLoader oldVersionAdapter = FullScreenVideoLoader.this;
                    setEcpmOf(FullScreenVideoLoader.this, oldVersionAdapter.parsePrice(getVideoAd(oldVersionAdapter).getECPMLevel()));
                }
                // The listener hears of the load only after the price is stored, so anything it
                // triggers already sees the new ecpm.
                if (listenerForDownloadSuccessCheck(FullScreenVideoLoader.this) != null) {
                    listenerForDownloadSuccess(FullScreenVideoLoader.this).onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1715329322273L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                long start = System.currentTimeMillis();
                // A failed video download counts as a load failure and takes the same two steps as
                // onAdFailed, but with a constant message, since the SDK supplies none here.
                Logger2.error(tagForDownloadFailed(FullScreenVideoLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                reportErrorOnDownloadFailed(FullScreenVideoLoader.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                reportFailureOnDownloadFailed(FullScreenVideoLoader.this);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1715329322273L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdSkip(float v) {
                long start = System.currentTimeMillis();
                // Relays a skip to onSkippedVideo; the float argument is not forwarded.
                Logger2.infoMessage(tagForSkip(FullScreenVideoLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (listenerForSkipCheck(FullScreenVideoLoader.this) != null) {
                    listenerForSkip(FullScreenVideoLoader.this).onSkippedVideo();
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1715329322273L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, false);
        // Request parameters come from the base class builder and the app sid from the global
        // SdkCore config. Both are set before load so that the request carries them.
        videoAd.setRequestParameters(buildRequestParameters().build());
        videoAd.setAppSid(SdkCore.getConfig().getBaiduAppSid());
        // Starts the asynchronous request; loadAd returns without waiting for any callback.
        videoAd.load();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715329322274L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Precondition: loadAd must have run first. Otherwise videoAd is null and show throws a
     * NullPointerException. The activity argument is not passed to the SDK.
     */
    @Override
    public void showAd(Activity activity) {
        long start = System.currentTimeMillis();
        videoAd.show();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715329322274L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs the base class handling first. Then, only if an SDK ad exists, it tells the SDK the bid
     * was lost, with the price text from describePrice and the report map built from the competing
     * adLoader.
     */
    @Override
    public void onBiddingFail(AdLoader adLoader) {
        long start = System.currentTimeMillis();
        super.onBiddingFail(adLoader);
        if (videoAd != null) {
            String price = describePrice();
            HashMap map = buildReportMap(adLoader);
            // Logs the source category, codeId, price text and map contents before the same price
            // and map go to biddingFail.
            Logger2.debugSplit(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSource().getCategory() + StringDecoder.decode(new byte[]{}, new byte[]{}) + codeId + StringDecoder.decode(new byte[]{}, new byte[]{}) + price + StringDecoder.decode(new byte[]{}, new byte[]{}) + map.toString());
            videoAd.biddingFail(price, map);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715329322274L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Adds nothing to the base class answer; the SDK ad's own state is not consulted here.
     */
    @Override
    public boolean isReady() {
        long start = System.currentTimeMillis();
        boolean flag = super.isReady();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715329322274L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return flag;
    }


    /**
     * Always reports FULL_VIDEO, regardless of whether an ad has been loaded.
     */
    @Override
    public AdSourceType getAdSourceType() {
        long start = System.currentTimeMillis();
        AdSourceType type = AdSourceType.FULL_VIDEO;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715329322274L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    /**
     * Reaches past the SDK wrapper by reflection. It reads a named field of videoAd, then a named
     * field of the object found there, and returns that inner object. Any reflection failure, such
     * as a missing field, propagates to the caller through the throws clause, so call it only
     * after loadAd has created an ad.
     */
    @Override
    public Object fetchAdObject() throws Throwable {
        long start = System.currentTimeMillis();
        Object adObject = ReflectUtils.reflect((Object) ReflectUtils.reflect(videoAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get()).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715329322274L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adObject;
    }

    /**
     * Static bridge used from onVideoDownloadSuccess to store the parsed price on the given loader
     * through setEcpm. A null ecpm is passed on unchanged.
     */
    public static void setEcpmOf(FullScreenVideoLoader fullScreenVideoLoader, Double ecpm) {
        long start = System.currentTimeMillis();
        fullScreenVideoLoader.setEcpm(ecpm);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715329322274L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the given loader's inherited tag. Every tagFor method in this class does the same
     * and differs only in which callback uses it.
     */
    public static String tagForClose(FullScreenVideoLoader fullScreenVideoLoader) {
        long start = System.currentTimeMillis();
        String tag = fullScreenVideoLoader.tag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715329322274L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Marks the given loader's load as failed. It does the same as reportFailureOnAdFailed and is
     * called from onVideoDownloadFailed after the matching notify step.
     */
    public static void reportFailureOnDownloadFailed(FullScreenVideoLoader fullScreenVideoLoader) {
        long start = System.currentTimeMillis();
        fullScreenVideoLoader.markLoadFailed();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715329322274L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Supplies the tag for the bid confirmation log in onAdShow.
     */
    public static String tagForBidding(FullScreenVideoLoader fullScreenVideoLoader) {
        long start = System.currentTimeMillis();
        String tag = fullScreenVideoLoader.tag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715329322274L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Forwards the SDK's failure text from onAdFailed to the loader's notifyLoadFailed.
     */
    public static void reportErrorOnAdFailed(FullScreenVideoLoader fullScreenVideoLoader, String message) {
        long start = System.currentTimeMillis();
        fullScreenVideoLoader.notifyLoadFailed(message);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715329322274L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Supplies the tag for the skip log in onAdSkip.
     */
    public static String tagForSkip(FullScreenVideoLoader fullScreenVideoLoader) {
        long start = System.currentTimeMillis();
        String tag = fullScreenVideoLoader.tag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715329322274L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Returns the given loader's shared adListener, which may be null. Every listenerFor method
     * returns this same field, so the Check and non-Check variants differ only in where they are
     * called.
     */
    public static AdEventListener3 listenerForClick(FullScreenVideoLoader fullScreenVideoLoader) {
        long start = System.currentTimeMillis();
        AdEventListener3 adListener = fullScreenVideoLoader.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715329322274L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns the loader's current SDK ad, or null before loadAd. onAdShow and
     * onVideoDownloadSuccess read videoAd only through here.
     */
    public static FullScreenVideoAd getVideoAd(FullScreenVideoLoader fullScreenVideoLoader) {
        long start = System.currentTimeMillis();
        FullScreenVideoAd videoAd = fullScreenVideoLoader.videoAd;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715329322274L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return videoAd;
    }

    /**
     * Used for the null test in playCompletion; the call itself goes through
     * listenerForCompletion.
     */
    public static AdEventListener3 listenerForCompletionCheck(FullScreenVideoLoader fullScreenVideoLoader) {
        long start = System.currentTimeMillis();
        AdEventListener3 adListener = fullScreenVideoLoader.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715329322274L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Supplies the tag for the show log in onAdShow.
     */
    public static String tagForShow(FullScreenVideoLoader fullScreenVideoLoader) {
        long start = System.currentTimeMillis();
        String tag = fullScreenVideoLoader.tag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715329322274L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Used for the onAdClosed call in onAdClose, after listenerForCloseCheck has found the field
     * non-null.
     */
    public static AdEventListener3 listenerForClose(FullScreenVideoLoader fullScreenVideoLoader) {
        long start = System.currentTimeMillis();
        AdEventListener3 adListener = fullScreenVideoLoader.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715329322274L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Used for the onAdLoaded call in onVideoDownloadSuccess, which runs after any bidding price
     * has been stored.
     */
    public static AdEventListener3 listenerForDownloadSuccess(FullScreenVideoLoader fullScreenVideoLoader) {
        long start = System.currentTimeMillis();
        AdEventListener3 adListener = fullScreenVideoLoader.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715329322274L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Used for the null test in onVideoDownloadSuccess.
     */
    public static AdEventListener3 listenerForDownloadSuccessCheck(FullScreenVideoLoader fullScreenVideoLoader) {
        long start = System.currentTimeMillis();
        AdEventListener3 adListener = fullScreenVideoLoader.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715329322274L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Used for the onSkippedVideo call in onAdSkip.
     */
    public static AdEventListener3 listenerForSkip(FullScreenVideoLoader fullScreenVideoLoader) {
        long start = System.currentTimeMillis();
        AdEventListener3 adListener = fullScreenVideoLoader.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715329322274L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Used for the onAdStarted call in onAdShow.
     */
    public static AdEventListener3 listenerForShow(FullScreenVideoLoader fullScreenVideoLoader) {
        long start = System.currentTimeMillis();
        AdEventListener3 adListener = fullScreenVideoLoader.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715329322274L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Used for the null test in onAdClose.
     */
    public static AdEventListener3 listenerForCloseCheck(FullScreenVideoLoader fullScreenVideoLoader) {
        long start = System.currentTimeMillis();
        AdEventListener3 adListener = fullScreenVideoLoader.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715329322274L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Supplies the tag for the log in onAdLoaded, the only work that callback does.
     */
    public static String tagForLoaded(FullScreenVideoLoader fullScreenVideoLoader) {
        long start = System.currentTimeMillis();
        String tag = fullScreenVideoLoader.tag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715329322274L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Called from onAdFailed right after reportErrorOnAdFailed, so the failure is announced before
     * it is marked.
     */
    public static void reportFailureOnAdFailed(FullScreenVideoLoader fullScreenVideoLoader) {
        long start = System.currentTimeMillis();
        fullScreenVideoLoader.markLoadFailed();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715329322274L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Supplies the tag for the error log in onAdFailed.
     */
    public static String tagForFailed(FullScreenVideoLoader fullScreenVideoLoader) {
        long start = System.currentTimeMillis();
        String tag = fullScreenVideoLoader.tag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715329322274L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Passes the constant message from onVideoDownloadFailed to notifyLoadFailed. It does the same
     * as reportErrorOnAdFailed.
     */
    public static void reportErrorOnDownloadFailed(FullScreenVideoLoader fullScreenVideoLoader, String message) {
        long start = System.currentTimeMillis();
        fullScreenVideoLoader.notifyLoadFailed(message);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715329322274L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Used for the null test in onAdClick.
     */
    public static AdEventListener3 listenerForClickCheck(FullScreenVideoLoader fullScreenVideoLoader) {
        long start = System.currentTimeMillis();
        AdEventListener3 adListener = fullScreenVideoLoader.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715329322274L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Used for the null test in onAdSkip.
     */
    public static AdEventListener3 listenerForSkipCheck(FullScreenVideoLoader fullScreenVideoLoader) {
        long start = System.currentTimeMillis();
        AdEventListener3 adListener = fullScreenVideoLoader.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715329322274L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Supplies the tag for the log in playCompletion.
     */
    public static String tagForCompletion(FullScreenVideoLoader fullScreenVideoLoader) {
        long start = System.currentTimeMillis();
        String tag = fullScreenVideoLoader.tag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715329322274L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Returns the loader's codeId, the same id the SDK ad was built with in loadAd, which the
     * onAdShow bid log prints.
     */
    public static String getSid(FullScreenVideoLoader fullScreenVideoLoader) {
        long start = System.currentTimeMillis();
        String sid = fullScreenVideoLoader.codeId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715329322274L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sid;
    }

    /**
     * Supplies the tag for the error log in onVideoDownloadFailed.
     */
    public static String tagForDownloadFailed(FullScreenVideoLoader fullScreenVideoLoader) {
        long start = System.currentTimeMillis();
        String tag = fullScreenVideoLoader.tag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715329322274L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Supplies the tag for the click log in onAdClick.
     */
    public static String tagForClick(FullScreenVideoLoader fullScreenVideoLoader) {
        long start = System.currentTimeMillis();
        String tag = fullScreenVideoLoader.tag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715329322274L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Used for the listener call in playCompletion, after listenerForCompletionCheck has found the
     * field non-null.
     */
    public static AdEventListener3 listenerForCompletion(FullScreenVideoLoader fullScreenVideoLoader) {
        long start = System.currentTimeMillis();
        AdEventListener3 adListener = fullScreenVideoLoader.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715329322274L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Supplies the tag for the log in onVideoDownloadSuccess, written before any price is parsed.
     */
    public static String tagForDownloadSuccess(FullScreenVideoLoader fullScreenVideoLoader) {
        long start = System.currentTimeMillis();
        String tag = fullScreenVideoLoader.tag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715329322274L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Used for the null test in onAdShow; the bid confirmation after it runs whether or not a
     * listener is set.
     */
    public static AdEventListener3 listenerForShowCheck(FullScreenVideoLoader fullScreenVideoLoader) {
        long start = System.currentTimeMillis();
        AdEventListener3 adListener = fullScreenVideoLoader.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715329322274L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }
}
