/*
 * Loads and shows a full-screen video ad through the TTAdNative SDK, and forwards the ad's load,
 * show, click, close, completion and skip events to the AdEventListener3 held by BaseAdLoader.
 * loadFromSdk builds an AdSlot, requests the ad, and in the success callback stores the returned
 * TTFullScreenVideoAd and a new interaction listener in this object's fields. showAd later
 * reattaches those and displays the ad in an Activity. The anonymous SDK callbacks read the shared
 * base state (adListener, logTag, positionId, codeId, viewState, context) through the static
 * accessors. A load must succeed before showAd or fetchAdObject can work, because both depend on
 * the stored SDK ad.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import org.json.JSONObject;

/**
 * Adds full-screen video handling to BaseAdLoader; the only state of its own is the SDK ad and its
 * interaction listener, both written in the load callback.
 */
public class FullScreenVideoAd3 extends BaseAdLoader {

    /**
     * Stays null until onFullScreenVideoAdLoad runs; showAd does nothing and the reflection in
     * getMediaExtraJson has nothing to read while it is null.
     */
    private TTFullScreenVideoAd fullScreenVideoAd;

    /**
     * Built fresh in each successful load callback and kept here so that showAd can attach the
     * same listener again just before displaying.
     */
    private TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    /**
     * Passes every argument to BaseAdLoader and sets nothing itself, so both fields above start
     * out null.
     */
    public FullScreenVideoAd3(Context context,
                              BasePrivacyManager privacyManager,
                              PositionConfigBean.PositionConfigItem adInfoBean,
                              AdEventListener3 adListener,
                              AdViewState adViewState,
                              String logTag) {
        super(context, privacyManager, adInfoBean, adListener, adViewState, logTag);
    }

    // Static accessors used by the anonymous SDK listeners below.
    public static AdEventListener3 getAdListener(FullScreenVideoAd3 ad) {
        // Records the start time; the check after the read prints only when the elapsed
        // milliseconds exceed the fixed threshold, and it never changes the returned value. Every
        // method in this class ends with the same check.
        long a = System.currentTimeMillis();
        AdEventListener3 re = ad.adListener;
        if(System.currentTimeMillis() - a > 1715329322307L) {
            java.lang.System.out.println(System.currentTimeMillis() - a + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return re;
    }

    /**
     * Delegates to the base notifyLoadFailed; onError calls it after releaseAd, so the loader has
     * already been released when the listener hears of the failure.
     */
    public static void notifyError(FullScreenVideoAd3 ad, String message) {
        long a = System.currentTimeMillis();
        ad.notifyLoadFailed(message);
        if(System.currentTimeMillis() - a > 1715329322307L) {
            java.lang.System.out.println(System.currentTimeMillis() - a + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Returns the same adListener field as getAdListener and every other listener or callback
     * accessor here, so a null check through one accessor guards a call through another.
     */
    public static AdEventListener3 getAdCallback(FullScreenVideoAd3 ad) {
        long a = System.currentTimeMillis();
        AdEventListener3 re = ad.adListener;
        if(System.currentTimeMillis() - a > 1715329322307L) {
            java.lang.System.out.println(System.currentTimeMillis() - a + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return re;
    }

    /**
     * Returns logTag; the accessors named after tags mostly return logTag, but getShowTag returns
     * positionId instead.
     */
    public static String getStartTag(FullScreenVideoAd3 ad) {
        long a = System.currentTimeMillis();
        String re = ad.logTag;
        if(System.currentTimeMillis() - a > 1715329322307L) {
            java.lang.System.out.println(System.currentTimeMillis() - a + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return re;
    }

    /**
     * Also returns adListener; onVideoComplete uses it to call onAdTimeout.
     */
    public static AdEventListener3 getRewardListener(FullScreenVideoAd3 ad) {
        long a = System.currentTimeMillis();
        AdEventListener3 re = ad.adListener;
        if(System.currentTimeMillis() - a > 1715329322307L) {
            java.lang.System.out.println(System.currentTimeMillis() - a + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return re;
    }

    public static AdEventListener3 getSkipListener(FullScreenVideoAd3 ad) {
        long a = System.currentTimeMillis();
        AdEventListener3 re = ad.adListener;
        if(System.currentTimeMillis() - a > 1715329322307L) {
            java.lang.System.out.println(System.currentTimeMillis() - a + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return re;
    }

    /**
     * Returns positionId, not a name field; onError uses it in the failure log line.
     */
    public static String getAdName(FullScreenVideoAd3 ad) {
        long a = System.currentTimeMillis();
        String re = ad.positionId;
        if(System.currentTimeMillis() - a > 1715329322307L) {
            java.lang.System.out.println(System.currentTimeMillis() - a + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return re;
    }

    /**
     * Returns viewState, the same object that getInteractionListenerAdState returns; onAdShow
     * checks it through this accessor and reads its label through the other one.
     */
    public static AdViewState getBidCallback(FullScreenVideoAd3 ad) {
        long a = System.currentTimeMillis();
        AdViewState re = ad.viewState;
        if(System.currentTimeMillis() - a > 1715329322307L) {
            java.lang.System.out.println(System.currentTimeMillis() - a + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return re;
    }

    /**
     * Returns whatever the load callback stored, or null before a successful load.
     */
    public static TTFullScreenVideoAd.FullScreenVideoAdInteractionListener getInteractionListener(FullScreenVideoAd3 ad) {
        long a = System.currentTimeMillis();
        TTFullScreenVideoAd.FullScreenVideoAdInteractionListener re = ad.interactionListener;
        if(System.currentTimeMillis() - a > 1715329322307L) {
            java.lang.System.out.println(System.currentTimeMillis() - a + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return re;
    }

    public static AdViewState getInteractionListenerAdState(FullScreenVideoAd3 ad) {
        long a = System.currentTimeMillis();
        AdViewState re = ad.viewState;
        if(System.currentTimeMillis() - a > 1715329322307L) {
            java.lang.System.out.println(System.currentTimeMillis() - a + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return re;
    }

    public static AdEventListener3 getShowCallback(FullScreenVideoAd3 ad) {
        long a = System.currentTimeMillis();
        AdEventListener3 re = ad.adListener;
        if(System.currentTimeMillis() - a > 1715329322307L) {
            java.lang.System.out.println(System.currentTimeMillis() - a + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return re;
    }

    public static String getLoadTag(FullScreenVideoAd3 ad) {
        long a = System.currentTimeMillis();
        String re = ad.logTag;
        if(System.currentTimeMillis() - a > 1715329322307L) {
            java.lang.System.out.println(System.currentTimeMillis() - a + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return re;
    }

    /**
     * Returns logTag, which tags the log line written by the no-argument cached callback.
     */
    public static String getCachedTag(FullScreenVideoAd3 ad) {
        long a = System.currentTimeMillis();
        String re = ad.logTag;
        if(System.currentTimeMillis() - a > 1715329322307L) {
            java.lang.System.out.println(System.currentTimeMillis() - a + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return re;
    }

    public static AdEventListener3 getLoadListener(FullScreenVideoAd3 ad) {
        long a = System.currentTimeMillis();
        AdEventListener3 re = ad.adListener;
        if(System.currentTimeMillis() - a > 1715329322307L) {
            java.lang.System.out.println(System.currentTimeMillis() - a + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return re;
    }

    /**
     * Reads the stored SDK ad; inside the load callback this happens only after
     * setFullScreenVideoAd has stored it, so it is non-null there.
     */
    public static TTFullScreenVideoAd getFullScreenVideoAd(FullScreenVideoAd3 ad) {
        long a = System.currentTimeMillis();
        TTFullScreenVideoAd re = ad.fullScreenVideoAd;
        if(System.currentTimeMillis() - a > 1715329322307L) {
            java.lang.System.out.println(System.currentTimeMillis() - a + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return re;
    }

    /**
     * Returns positionId even though the name says tag; the load-success log line places it
     * between its decoded text parts.
     */
    public static String getShowTag(FullScreenVideoAd3 ad) {
        long a = System.currentTimeMillis();
        String re = ad.positionId;
        if(System.currentTimeMillis() - a > 1715329322307L) {
            java.lang.System.out.println(System.currentTimeMillis() - a + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return re;
    }

    public static String getClickTag(FullScreenVideoAd3 ad) {
        long a = System.currentTimeMillis();
        String re = ad.logTag;
        if(System.currentTimeMillis() - a > 1715329322307L) {
            java.lang.System.out.println(System.currentTimeMillis() - a + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return re;
    }

    /**
     * Returns codeId; getCodeIdLog and getCodeId read the same field.
     */
    public static String getBidCodeId(FullScreenVideoAd3 ad) {
        long a = System.currentTimeMillis();
        String re = ad.codeId;
        if(System.currentTimeMillis() - a > 1715329322307L) {
            java.lang.System.out.println(System.currentTimeMillis() - a + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return re;
    }

    /**
     * Returns the base context field typed as Application; getAppContext returns the same object,
     * and Tracker.getInstance receives it in both onAdShow and onVideoComplete.
     */
    public static Application getApplication(FullScreenVideoAd3 ad) {
        long a = System.currentTimeMillis();
        Application re = ad.context;
        if(System.currentTimeMillis() - a > 1715329322307L) {
            java.lang.System.out.println(System.currentTimeMillis() - a + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return re;
    }

    public static Application getAppContext(FullScreenVideoAd3 ad) {
        long a = System.currentTimeMillis();
        Application re = ad.context;
        if(System.currentTimeMillis() - a > 1715329322307L) {
            java.lang.System.out.println(System.currentTimeMillis() - a + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return re;
    }

    public static AdEventListener3 getLoadedCallback(FullScreenVideoAd3 ad) {
        long a = System.currentTimeMillis();
        AdEventListener3 re = ad.adListener;
        if(System.currentTimeMillis() - a > 1715329322307L) {
            java.lang.System.out.println(System.currentTimeMillis() - a + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return re;
    }

    public static AdEventListener3 getCloseListener(FullScreenVideoAd3 ad) {
        long a = System.currentTimeMillis();
        AdEventListener3 re = ad.adListener;
        if(System.currentTimeMillis() - a > 1715329322307L) {
            java.lang.System.out.println(System.currentTimeMillis() - a + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return re;
    }

    public static String getCodeIdLog(FullScreenVideoAd3 ad) {
        long a = System.currentTimeMillis();
        String re = ad.codeId;
        if(System.currentTimeMillis() - a > 1715329322307L) {
            java.lang.System.out.println(System.currentTimeMillis() - a + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return re;
    }

    public static AdEventListener3 getCompleteListener(FullScreenVideoAd3 ad) {
        long a = System.currentTimeMillis();
        AdEventListener3 re = ad.adListener;
        if(System.currentTimeMillis() - a > 1715329322307L) {
            java.lang.System.out.println(System.currentTimeMillis() - a + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return re;
    }

    public static String getCompleteTag(FullScreenVideoAd3 ad) {
        long a = System.currentTimeMillis();
        String re = ad.logTag;
        if(System.currentTimeMillis() - a > 1715329322307L) {
            java.lang.System.out.println(System.currentTimeMillis() - a + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return re;
    }

    /**
     * Stores the SDK ad and returns that same argument rather than the previous value.
     */
    public static TTFullScreenVideoAd setFullScreenVideoAd(FullScreenVideoAd3 ad, TTFullScreenVideoAd videoAd) {
        long a = System.currentTimeMillis();
        ad.fullScreenVideoAd = videoAd;
        if(System.currentTimeMillis() - a > 1715329322307L) {
            java.lang.System.out.println(System.currentTimeMillis() - a + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return videoAd;
    }

    /**
     * Stores the listener and returns it, so the caller can keep using the same reference.
     */
    public static TTFullScreenVideoAd.FullScreenVideoAdInteractionListener setInteractionListener(FullScreenVideoAd3 ad,
            TTFullScreenVideoAd.FullScreenVideoAdInteractionListener listener) {
        long a = System.currentTimeMillis();
        ad.interactionListener = listener;
        if(System.currentTimeMillis() - a > 1715329322307L) {
            java.lang.System.out.println(System.currentTimeMillis() - a + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return listener;
    }

    public static String getCloseTag(FullScreenVideoAd3 ad) {
        long a = System.currentTimeMillis();
        String re = ad.logTag;
        if(System.currentTimeMillis() - a > 1715329322307L) {
            java.lang.System.out.println(System.currentTimeMillis() - a + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return re;
    }

    public static AdEventListener3 getClickAdListener(FullScreenVideoAd3 ad) {
        long a = System.currentTimeMillis();
        AdEventListener3 re = ad.adListener;
        if(System.currentTimeMillis() - a > 1715329322307L) {
            java.lang.System.out.println(System.currentTimeMillis() - a + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return re;
    }

    public static String getCodeId(FullScreenVideoAd3 ad) {
        long a = System.currentTimeMillis();
        String re = ad.codeId;
        if(System.currentTimeMillis() - a > 1715329322307L) {
            java.lang.System.out.println(System.currentTimeMillis() - a + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return re;
    }

    /**
     * Runs the base release; the only caller here is onError, before the failure is reported.
     */
    public static void releaseAd(FullScreenVideoAd3 ad) {
        long a = System.currentTimeMillis();
        ad.release();
        if(System.currentTimeMillis() - a > 1715329322307L) {
            java.lang.System.out.println(System.currentTimeMillis() - a + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public static String getShowEventTag(FullScreenVideoAd3 ad) {
        long a = System.currentTimeMillis();
        String re = ad.logTag;
        if(System.currentTimeMillis() - a > 1715329322307L) {
            java.lang.System.out.println(System.currentTimeMillis() - a + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return re;
    }

    /**
     * Returns positionId; the show log line places it between its decoded text parts, ahead of the
     * codeId.
     */
    public static String getAdKey(FullScreenVideoAd3 ad) {
        long a = System.currentTimeMillis();
        String re = ad.positionId;
        if(System.currentTimeMillis() - a > 1715329322307L) {
            java.lang.System.out.println(System.currentTimeMillis() - a + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return re;
    }

    public static String getShowLogTag(FullScreenVideoAd3 ad) {
        long a = System.currentTimeMillis();
        String re = ad.logTag;
        if(System.currentTimeMillis() - a > 1715329322307L) {
            java.lang.System.out.println(System.currentTimeMillis() - a + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return re;
    }

    public static AdEventListener3 getCloseCallback(FullScreenVideoAd3 ad) {
        long a = System.currentTimeMillis();
        AdEventListener3 re = ad.adListener;
        if(System.currentTimeMillis() - a > 1715329322307L) {
            java.lang.System.out.println(System.currentTimeMillis() - a + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return re;
    }

    public static AdEventListener3 getClickCallback(FullScreenVideoAd3 ad) {
        long a = System.currentTimeMillis();
        AdEventListener3 re = ad.adListener;
        if(System.currentTimeMillis() - a > 1715329322307L) {
            java.lang.System.out.println(System.currentTimeMillis() - a + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return re;
    }

    public static AdEventListener3 getCloseHandler(FullScreenVideoAd3 ad) {
        long a = System.currentTimeMillis();
        AdEventListener3 re = ad.adListener;
        if(System.currentTimeMillis() - a > 1715329322307L) {
            java.lang.System.out.println(System.currentTimeMillis() - a + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return re;
    }

    /**
     * Builds the slot that both loadFromSdk and getBiddingToken use, so a bidding token and the
     * later load describe the same request. For example, with bidAdm null or "" TextUtils.isEmpty
     * is true and no bid data is added; with a non-empty bidAdm, withBid adds it before
     * applyBidParams sees the builder.
     */
    private AdSlot buildAdSlot7() {
                long a = System.currentTimeMillis();
        // Sets the codeId from the base, an express size of 500 by 500, deep-link support and an
        // orientation value of 1, passed as given.
        AdSlot.Builder adSlotBuilder = new AdSlot.Builder()
                .setCodeId(codeId)
                .setExpressViewAcceptedSize(500.0F, 500.0F)
                .setSupportDeepLink(true)
                .setOrientation(1);

        if (!TextUtils.isEmpty(bidAdm)) {
            adSlotBuilder.withBid(bidAdm);
        }

        // Runs after the optional withBid call, so whatever the base adds to the builder goes in
        // after the bid data.
        applyBidParams(adSlotBuilder);

        // The builder is used once, so each call returns a new AdSlot.
        AdSlot re = adSlotBuilder.build();

                if(System.currentTimeMillis() - a > 1715329322307L) {
            java.lang.System.out.println(System.currentTimeMillis() - a + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return re;
    }

    // Reaches into the SDK ad's private fields by reflection.
    public JSONObject getMediaExtraJson() throws Throwable {
                long a = System.currentTimeMillis();
        // The innermost reflect call runs first: field one of fullScreenVideoAd, then field two of
        // that object, then the method call whose result is the JSON.
        JSONObject re = (JSONObject) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils
                .reflect(fullScreenVideoAd)
                .field(StringDecoder.decode(new byte[] {}, new byte[] {}))
                .get())
                .field(StringDecoder.decode(new byte[] {}, new byte[] {}))
                .get())
                .method(StringDecoder.decode(new byte[] {}, new byte[] {}))
                .get();

                if(System.currentTimeMillis() - a > 1715329322307L) {
            java.lang.System.out.println(System.currentTimeMillis() - a + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return re;
    }

    @Override
    public void loadFromSdk() {
                long a = System.currentTimeMillis();
        // Built before the SDK call so that the same slot settings apply as in getBiddingToken.
        AdSlot slot = buildAdSlot7();

        createAdNative2().loadFullScreenVideoAd(slot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                                long a = System.currentTimeMillis();
                Logger2.error(FullScreenVideoAd3.getLoadTag(FullScreenVideoAd3.this),
                        toString() + StringDecoder.decode(new byte[] {}, new byte[] {}) +
                                FullScreenVideoAd3.getAdName(FullScreenVideoAd3.this) +
                                StringDecoder.decode(new byte[] {}, new byte[] {}) +
                                                    FullScreenVideoAd3.getCodeIdLog(FullScreenVideoAd3.this) +
                                StringDecoder.decode(new byte[] {}, new byte[] {}) +
                                code +
                                StringDecoder.decode(new byte[] {}, new byte[] {}) +
                                message);
                // Runs before notifyError, so the failure is reported only after release.
                releaseAd(FullScreenVideoAd3.this);
                // The failure text is the numeric code, a decoded separator and the SDK message;
                // for code 20001 and message "no fill" it begins "20001" and ends "no fill".
                notifyError(FullScreenVideoAd3.this, code + StringDecoder.decode(new byte[] {}, new byte[] {}) + message);
                if(System.currentTimeMillis() - a > 1715329322306L) {
            java.lang.System.out.println(System.currentTimeMillis() - a + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {
                                long a = System.currentTimeMillis();
                if(System.currentTimeMillis() - a > 1715329322306L) {
            java.lang.System.out.println(System.currentTimeMillis() - a + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {
                                long a = System.currentTimeMillis();
                Logger2.infoMessage(FullScreenVideoAd3.getShowLogTag(FullScreenVideoAd3.this),
                        toString() + StringDecoder.decode(new byte[] {}, new byte[] {}) +
                                FullScreenVideoAd3.getShowTag(FullScreenVideoAd3.this) +
                                StringDecoder.decode(new byte[] {}, new byte[] {}) +
                                FullScreenVideoAd3.getBidCodeId(FullScreenVideoAd3.this));
                // Must come first: every later step in this callback reads the ad back through
                // getFullScreenVideoAd.
                setFullScreenVideoAd(FullScreenVideoAd3.this, ttFullScreenVideoAd);
                                // Passes the SDK's media-extra map to the base reportExtras as
                                // soon as the ad is stored.
                                reportExtras(getFullScreenVideoAd(FullScreenVideoAd3.this).getMediaExtraInfo());
                                // Each attachment creates a new AppDownloadListener for this
                                // loader; showAd attaches another new one before display.
                                getFullScreenVideoAd(FullScreenVideoAd3.this)
                        .setDownloadListener(new AppDownloadListener(FullScreenVideoAd3.this));

                                // Storing the listener in the field lets showAd attach the same
                                // instance again later.
                                FullScreenVideoAd3.setInteractionListener(FullScreenVideoAd3.this, new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                                                long a = System.currentTimeMillis();
                        Logger2.infoMessage(FullScreenVideoAd3.getShowEventTag(FullScreenVideoAd3.this),
                                StringDecoder.decode(new byte[] {}, new byte[] {}) +
                                                        FullScreenVideoAd3.getAdKey(FullScreenVideoAd3.this) +
                                StringDecoder.decode(new byte[] {}, new byte[] {}) +
                                                        FullScreenVideoAd3.getCodeId(FullScreenVideoAd3.this));
                        // getShowCallback and getAdListener read the same field, so this check
                        // prevents a null call.
                        if (FullScreenVideoAd3.getShowCallback(FullScreenVideoAd3.this) != null) {
                                                        FullScreenVideoAd3.getAdListener(FullScreenVideoAd3.this).onAdDisplayed();
                        }
                        // The event is the viewState label when viewState is set, and the empty
                        // string when viewState is null.
                        Tracker.getInstance(FullScreenVideoAd3.getAppContext(FullScreenVideoAd3.this))
                                .logEvent(
                                        FullScreenVideoAd3.getBidCallback(FullScreenVideoAd3.this) != null
                                                ? FullScreenVideoAd3.getInteractionListenerAdState(FullScreenVideoAd3.this).getLabel()
                                                : ""
                                );
                        if(System.currentTimeMillis() - a > 1715329322306L) {
            java.lang.System.out.println(System.currentTimeMillis() - a + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
                    }

                    @Override
                    public void onAdVideoBarClick() {
                                                long a = System.currentTimeMillis();
                        Logger2.infoMessage(FullScreenVideoAd3.getClickTag(FullScreenVideoAd3.this),
                                StringDecoder.decode(new byte[] {}, new byte[] {}));
                        if (FullScreenVideoAd3.getClickAdListener(FullScreenVideoAd3.this) != null) {
                                                        FullScreenVideoAd3.getClickCallback(FullScreenVideoAd3.this).onAdClicked();
                        }
                        if(System.currentTimeMillis() - a > 1715329322306L) {
            java.lang.System.out.println(System.currentTimeMillis() - a + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
                    }

                    @Override
                    public void onAdClose() {
                                                long a = System.currentTimeMillis();
                        Logger2.infoMessage(FullScreenVideoAd3.getCloseTag(FullScreenVideoAd3.this),
                                StringDecoder.decode(new byte[] {}, new byte[] {}));

                        if (FullScreenVideoAd3.getCloseListener(FullScreenVideoAd3.this) != null) {
                                                        // Completion is reported from the close event, so a
                                                        // listener sees onAdCompleted even when the video
                                                        // was skipped, just before onAdClosed.
                                                        FullScreenVideoAd3.getCloseHandler(FullScreenVideoAd3.this).onAdCompleted();
                                                        FullScreenVideoAd3.getCloseCallback(FullScreenVideoAd3.this).onAdClosed();
                        }
                        if(System.currentTimeMillis() - a > 1715329322306L) {
            java.lang.System.out.println(System.currentTimeMillis() - a + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
                    }

                    @Override
                    public void onVideoComplete() {
                                                long a = System.currentTimeMillis();
                        Logger2.infoMessage(FullScreenVideoAd3.getStartTag(FullScreenVideoAd3.this),
                                StringDecoder.decode(new byte[] {}, new byte[] {}));
                        if (FullScreenVideoAd3.getCompleteListener(FullScreenVideoAd3.this) != null) {
                                                        FullScreenVideoAd3.getRewardListener(FullScreenVideoAd3.this).onAdTimeout();
                        }
                        // Runs whether or not a listener is set, so tracked events are flushed at
                        // every video completion.
                        Tracker.getInstance(FullScreenVideoAd3.getApplication(FullScreenVideoAd3.this)).flush();
                        if(System.currentTimeMillis() - a > 1715329322306L) {
            java.lang.System.out.println(System.currentTimeMillis() - a + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
                    }

                    @Override
                    public void onSkippedVideo() {
                                                long a = System.currentTimeMillis();
                        Logger2.infoMessage(FullScreenVideoAd3.getCompleteTag(FullScreenVideoAd3.this),
                                StringDecoder.decode(new byte[] {}, new byte[] {}));
                        if (FullScreenVideoAd3.getAdCallback(FullScreenVideoAd3.this) != null) {
                                                        FullScreenVideoAd3.getSkipListener(FullScreenVideoAd3.this).onSkippedVideo();
                        }
                        if(System.currentTimeMillis() - a > 1715329322306L) {
            java.lang.System.out.println(System.currentTimeMillis() - a + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
                    }
                });

                                // Attached here, before onAdLoaded is sent, so events are already
                                // handled if the caller shows the ad straight from its loaded
                                // callback.
                                getFullScreenVideoAd(FullScreenVideoAd3.this)
                        .setFullScreenVideoAdInteractionListener(FullScreenVideoAd3.getInteractionListener(FullScreenVideoAd3.this));

                // The last step of a successful load; by this point both fields are set.
                if (FullScreenVideoAd3.getLoadListener(FullScreenVideoAd3.this) != null) {
                                        FullScreenVideoAd3.getLoadedCallback(FullScreenVideoAd3.this).onAdLoaded();
                }
                if(System.currentTimeMillis() - a > 1715329322306L) {
            java.lang.System.out.println(System.currentTimeMillis() - a + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
            }

            @Override
            public void onFullScreenVideoCached() {
                                long a = System.currentTimeMillis();
                Logger2.infoMessage(FullScreenVideoAd3.getCachedTag(FullScreenVideoAd3.this),
                        toString() + StringDecoder.decode(new byte[] {}, new byte[] {}));
                if(System.currentTimeMillis() - a > 1715329322306L) {
            java.lang.System.out.println(System.currentTimeMillis() - a + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
            }
        });
        if(System.currentTimeMillis() - a > 1715329322307L) {
            java.lang.System.out.println(System.currentTimeMillis() - a + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public String getBiddingToken() {
                long a = System.currentTimeMillis();
                String re = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot7(), true, 8);
                if(System.currentTimeMillis() - a > 1715329322307L) {
            java.lang.System.out.println(System.currentTimeMillis() - a + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return re;
    }

    @Override
    public Object fetchAdObject() throws Throwable {
                long a = System.currentTimeMillis();
                JSONObject re = getMediaExtraJson();
                if(System.currentTimeMillis() - a > 1715329322307L) {
            java.lang.System.out.println(System.currentTimeMillis() - a + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return re;
    }

    @Override
    public void showAd(Activity activity) {
                long a = System.currentTimeMillis();
        if (fullScreenVideoAd != null && activity != null) {
            // Download and interaction listeners are attached again right before display, so the
            // ad reports to this loader even if another listener was set on it after the load.
            fullScreenVideoAd.setDownloadListener(new AppDownloadListener(FullScreenVideoAd3.this));
            fullScreenVideoAd
                    .setFullScreenVideoAdInteractionListener(interactionListener);

            // Uses the GAME_GIFT_BONUS scene constant and a null custom scene name.
            fullScreenVideoAd.showFullScreenVideoAd(
                    activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS,
                    null);
        }
        if(System.currentTimeMillis() - a > 1715329322307L) {
            java.lang.System.out.println(System.currentTimeMillis() - a + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
                long a = System.currentTimeMillis();
                AdSourceType re = AdSourceType.FULL_VIDEO;
                if(System.currentTimeMillis() - a > 1715329322307L) {
            java.lang.System.out.println(System.currentTimeMillis() - a + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return re;
    }

    @Override
    public boolean isAvailable() {
                long a = System.currentTimeMillis();
                if(System.currentTimeMillis() - a > 1715329322307L) {
            java.lang.System.out.println(System.currentTimeMillis() - a + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return true;
    }
}
