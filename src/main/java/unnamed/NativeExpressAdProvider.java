/*
 * Loads one interaction express ad from the Pangle SDK for a configured position, renders it, and
 * relays its events to the adListener inherited from BaseAdLoader. loadFromSdk builds the request
 * with buildAdSlot5, whose view size comes from adStyle through expressViewHeight, and passes a
 * listener that stores the first returned ad in expressAd, attaches download and interaction
 * listeners, then calls render. A successful render reports onAdLoaded, and showAd later puts the
 * stored ad on screen in an Activity. Load errors, empty results and render failures each end in
 * loadNext. The static helpers give the anonymous listener classes read and write access to the
 * private fields, and expressAd must be set by a completed load before showAd, fetchAdObject or
 * readMediaExtraJson can use it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import java.lang.reflect.Field;
import java.util.List;

import org.json.JSONObject;

/**
 * Deprecated loader for one interaction ad, built on the BaseAdLoader lifecycle: the base class
 * supplies codeId, bidAdm, logTag, adListener, loadNext, setErrorMessage, reportExtras and
 * applyBidParams.
 */
@Deprecated
public class NativeExpressAdProvider
extends BaseAdLoader {
    /**
     * Copied from the position item in the constructor and read only by expressViewHeight, where
     * the values 52, 53 and 54 pick the view's aspect ratio.
     */
    private int adStyle;
    /**
     * The single ad kept from the last successful load; null until onNativeExpressAdLoad stores
     * one and again after destroy.
     */
    private TTNativeExpressAd expressAd;
    /**
     * Created during each successful load and attached to the ad twice, once right after loading
     * and again in showAd.
     */
    private TTNativeExpressAd.AdInteractionListener interactionListener;

    /**
     * Only adStyle is captured here; every other argument is held by the base class.
     */
    public NativeExpressAdProvider(Context context, BasePrivacyManager adPlatform, PositionConfigBean.PositionConfigItem positionItem, AdEventListener3 eventListener, AdViewState strategy, String positionConfigId) {
        super(context, adPlatform, positionItem, eventListener, strategy, positionConfigId);
        this.adStyle = positionItem.getAdStyle();
    }

    /**
     * This and the other static helpers below exist so the anonymous listener classes can reach
     * private or inherited state; each does one read or write, and the elapsed-time check after it
     * only adds a console print and never changes the returned value.
     */
    public static AdEventListener3 listenerOnShow(NativeExpressAdProvider nativeExpressAdProvider) {
        long l = System.currentTimeMillis();
        AdEventListener3 adLoadListener = nativeExpressAdProvider.adListener;
        long l2 = System.currentTimeMillis() - l;
        if (l2 <= 1715329322298L) return adLoadListener;
        System.out.println(new StringBuilder().append(l2).append(StringDecoder.decode(new byte[0], new byte[0])).toString());
        return adLoadListener;
    }

    public static AdEventListener3 listenerBeforeDismiss(NativeExpressAdProvider nativeExpressAdProvider) {
        long l = System.currentTimeMillis();
        AdEventListener3 adLoadListener = nativeExpressAdProvider.adListener;
        long l2 = System.currentTimeMillis() - l;
        if (l2 <= 1715329322298L) return adLoadListener;
        System.out.println(new StringBuilder().append(l2).append(StringDecoder.decode(new byte[0], new byte[0])).toString());
        return adLoadListener;
    }

    public static String tagOnClick(NativeExpressAdProvider nativeExpressAdProvider) {
        long l = System.currentTimeMillis();
        String string2 = nativeExpressAdProvider.logTag;
        long l2 = System.currentTimeMillis() - l;
        if (l2 <= 1715329322298L) return string2;
        System.out.println(new StringBuilder().append(l2).append(StringDecoder.decode(new byte[0], new byte[0])).toString());
        return string2;
    }

    /**
     * Records the combined error code and message as the loader's error message, called from
     * onError before failOnError moves on.
     */
    public static void logErrorOnError(NativeExpressAdProvider nativeExpressAdProvider, String string2) {
        long l = System.currentTimeMillis();
        nativeExpressAdProvider.setErrorMessage(string2);
        long l2 = System.currentTimeMillis() - l;
        if (l2 <= 1715329322298L) return;
        System.out.println(new StringBuilder().append(l2).append(StringDecoder.decode(new byte[0], new byte[0])).toString());
    }

    public static String tagOnRenderFail(NativeExpressAdProvider nativeExpressAdProvider) {
        long l = System.currentTimeMillis();
        String string2 = nativeExpressAdProvider.logTag;
        long l2 = System.currentTimeMillis() - l;
        if (l2 <= 1715329322298L) return string2;
        System.out.println(new StringBuilder().append(l2).append(StringDecoder.decode(new byte[0], new byte[0])).toString());
        return string2;
    }

    /**
     * Render failure takes the same loadNext path as a load error or an empty result.
     */
    public static void failOnRenderFail(NativeExpressAdProvider nativeExpressAdProvider) {
        long l = System.currentTimeMillis();
        nativeExpressAdProvider.loadNext();
        long l2 = System.currentTimeMillis() - l;
        if (l2 <= 1715329322298L) return;
        System.out.println(new StringBuilder().append(l2).append(StringDecoder.decode(new byte[0], new byte[0])).toString());
    }

    public static AdEventListener3 listenerBeforeShow(NativeExpressAdProvider nativeExpressAdProvider) {
        long l = System.currentTimeMillis();
        AdEventListener3 adLoadListener = nativeExpressAdProvider.adListener;
        long l2 = System.currentTimeMillis() - l;
        if (l2 <= 1715329322298L) return adLoadListener;
        System.out.println(new StringBuilder().append(l2).append(StringDecoder.decode(new byte[0], new byte[0])).toString());
        return adLoadListener;
    }

    public static String tagOnError(NativeExpressAdProvider nativeExpressAdProvider) {
        long l = System.currentTimeMillis();
        String string2 = nativeExpressAdProvider.logTag;
        long l2 = System.currentTimeMillis() - l;
        if (l2 <= 1715329322298L) return string2;
        System.out.println(new StringBuilder().append(l2).append(StringDecoder.decode(new byte[0], new byte[0])).toString());
        return string2;
    }

    public static AdEventListener3 listenerOnRenderSuccess(NativeExpressAdProvider nativeExpressAdProvider) {
        long l = System.currentTimeMillis();
        AdEventListener3 adLoadListener = nativeExpressAdProvider.adListener;
        long l2 = System.currentTimeMillis() - l;
        if (l2 <= 1715329322298L) return adLoadListener;
        System.out.println(new StringBuilder().append(l2).append(StringDecoder.decode(new byte[0], new byte[0])).toString());
        return adLoadListener;
    }

    public static AdEventListener3 listenerBeforeRenderSuccess(NativeExpressAdProvider nativeExpressAdProvider) {
        long l = System.currentTimeMillis();
        AdEventListener3 adLoadListener = nativeExpressAdProvider.adListener;
        long l2 = System.currentTimeMillis() - l;
        if (l2 <= 1715329322298L) return adLoadListener;
        System.out.println(new StringBuilder().append(l2).append(StringDecoder.decode(new byte[0], new byte[0])).toString());
        return adLoadListener;
    }

    public static TTNativeExpressAd.AdInteractionListener interactionListenerOf(NativeExpressAdProvider nativeExpressAdProvider) {
        long l = System.currentTimeMillis();
        TTNativeExpressAd.AdInteractionListener adInteractionListener = nativeExpressAdProvider.interactionListener;
        long l2 = System.currentTimeMillis() - l;
        if (l2 <= 1715329322298L) return adInteractionListener;
        System.out.println(new StringBuilder().append(l2).append(StringDecoder.decode(new byte[0], new byte[0])).toString());
        return adInteractionListener;
    }

    /**
     * Called when the SDK answers with a null or empty list, which is treated as a failed load
     * rather than an exception.
     */
    public static void failOnEmptyLoad(NativeExpressAdProvider nativeExpressAdProvider) {
        long l = System.currentTimeMillis();
        nativeExpressAdProvider.loadNext();
        long l2 = System.currentTimeMillis() - l;
        if (l2 <= 1715329322298L) return;
        System.out.println(new StringBuilder().append(l2).append(StringDecoder.decode(new byte[0], new byte[0])).toString());
    }

    public static AdEventListener3 listenerOnDismiss(NativeExpressAdProvider nativeExpressAdProvider) {
        long l = System.currentTimeMillis();
        AdEventListener3 adLoadListener = nativeExpressAdProvider.adListener;
        long l2 = System.currentTimeMillis() - l;
        if (l2 <= 1715329322298L) return adLoadListener;
        System.out.println(new StringBuilder().append(l2).append(StringDecoder.decode(new byte[0], new byte[0])).toString());
        return adLoadListener;
    }

    /**
     * Returns the ad it stored so a caller can chain; the ad list passed in is not kept.
     */
    public static TTNativeExpressAd storeExpressAd(NativeExpressAdProvider nativeExpressAdProvider, TTNativeExpressAd tTNativeExpressAd) {
        long l = System.currentTimeMillis();
        nativeExpressAdProvider.expressAd = tTNativeExpressAd;
        long l2 = System.currentTimeMillis() - l;
        if (l2 <= 1715329322298L) return tTNativeExpressAd;
        System.out.println(new StringBuilder().append(l2).append(StringDecoder.decode(new byte[0], new byte[0])).toString());
        return tTNativeExpressAd;
    }

    public static void failOnError(NativeExpressAdProvider nativeExpressAdProvider) {
        long l = System.currentTimeMillis();
        nativeExpressAdProvider.loadNext();
        long l2 = System.currentTimeMillis() - l;
        if (l2 <= 1715329322298L) return;
        System.out.println(new StringBuilder().append(l2).append(StringDecoder.decode(new byte[0], new byte[0])).toString());
    }

    public static String tagOnShow(NativeExpressAdProvider nativeExpressAdProvider) {
        long l = System.currentTimeMillis();
        String string2 = nativeExpressAdProvider.logTag;
        long l2 = System.currentTimeMillis() - l;
        if (l2 <= 1715329322298L) return string2;
        System.out.println(new StringBuilder().append(l2).append(StringDecoder.decode(new byte[0], new byte[0])).toString());
        return string2;
    }

    public static AdEventListener3 listenerBeforeClick(NativeExpressAdProvider nativeExpressAdProvider) {
        long l = System.currentTimeMillis();
        AdEventListener3 adLoadListener = nativeExpressAdProvider.adListener;
        long l2 = System.currentTimeMillis() - l;
        if (l2 <= 1715329322298L) return adLoadListener;
        System.out.println(new StringBuilder().append(l2).append(StringDecoder.decode(new byte[0], new byte[0])).toString());
        return adLoadListener;
    }

    public static AdEventListener3 listenerOnClick(NativeExpressAdProvider nativeExpressAdProvider) {
        long l = System.currentTimeMillis();
        AdEventListener3 adLoadListener = nativeExpressAdProvider.adListener;
        long l2 = System.currentTimeMillis() - l;
        if (l2 <= 1715329322298L) return adLoadListener;
        System.out.println(new StringBuilder().append(l2).append(StringDecoder.decode(new byte[0], new byte[0])).toString());
        return adLoadListener;
    }

    public static String tagOnDismiss(NativeExpressAdProvider nativeExpressAdProvider) {
        long l = System.currentTimeMillis();
        String string2 = nativeExpressAdProvider.logTag;
        long l2 = System.currentTimeMillis() - l;
        if (l2 <= 1715329322298L) return string2;
        System.out.println(new StringBuilder().append(l2).append(StringDecoder.decode(new byte[0], new byte[0])).toString());
        return string2;
    }

    public static TTNativeExpressAd expressAdOf(NativeExpressAdProvider nativeExpressAdProvider) {
        long l = System.currentTimeMillis();
        TTNativeExpressAd tTNativeExpressAd = nativeExpressAdProvider.expressAd;
        long l2 = System.currentTimeMillis() - l;
        if (l2 <= 1715329322298L) return tTNativeExpressAd;
        System.out.println(new StringBuilder().append(l2).append(StringDecoder.decode(new byte[0], new byte[0])).toString());
        return tTNativeExpressAd;
    }

    /**
     * Stores the listener that showAd later re-attaches, so showAd depends on a load having
     * completed first.
     */
    public static TTNativeExpressAd.AdInteractionListener storeInteractionListener(NativeExpressAdProvider nativeExpressAdProvider, TTNativeExpressAd.AdInteractionListener adInteractionListener) {
        long l = System.currentTimeMillis();
        nativeExpressAdProvider.interactionListener = adInteractionListener;
        long l2 = System.currentTimeMillis() - l;
        if (l2 <= 1715329322298L) return adInteractionListener;
        System.out.println(new StringBuilder().append(l2).append(StringDecoder.decode(new byte[0], new byte[0])).toString());
        return adInteractionListener;
    }

    // Height of the express view for the given width, depending on the ad style.
    private int expressViewHeight(int width) {
        // The width passed in is always 350 from buildAdSlot5, so the three styles give 350x350,
        // 350x525 or 350x232.
        long l = System.currentTimeMillis();
        int n = this.adStyle;
        // Style 52 is square: height equals width.
        if (n == 52) {
            long l2 = System.currentTimeMillis() - l;
            if (l2 <= 1715329322298L) return width;
            System.out.println(new StringBuilder().append(l2).append(StringDecoder.decode(new byte[0], new byte[0])).toString());
            return width;
        }
        if (n == 53) {
            // Division happens before multiplication in integer arithmetic, so for width 350 this
            // is 175 * 3 = 525; an odd width loses its remainder first, e.g. 351 also gives 525.
            int height = width / 2 * 3;
            long l3 = System.currentTimeMillis() - l;
            if (l3 <= 1715329322298L) return height;
            System.out.println(new StringBuilder().append(l3).append(StringDecoder.decode(new byte[0], new byte[0])).toString());
            return height;
        }
        if (n == 54) {
            // Integer division truncates before doubling: 350 / 3 = 116, times 2 = 232, not the
            // 233 that 350 * 2 / 3 would give.
            int height = width / 3 * 2;
            long l4 = System.currentTimeMillis() - l;
            if (l4 <= 1715329322298L) return height;
            System.out.println(new StringBuilder().append(l4).append(StringDecoder.decode(new byte[0], new byte[0])).toString());
            return height;
        }
        // Any other style yields a height of 0, which is passed to the SDK as the accepted express
        // view height.
        long l5 = System.currentTimeMillis() - l;
        if (l5 <= 1715329322298L) return 0;
        System.out.println(new StringBuilder().append(l5).append(StringDecoder.decode(new byte[0], new byte[0])).toString());
        return 0;
    }

    @Override
    public void loadFromSdk() {
        // Requests the ad asynchronously; this method returns as soon as the request is handed
        // off, and every outcome arrives through the listener below.
        long l = System.currentTimeMillis();
        AdSlot adSlot = this.buildAdSlot5();
        TTAdNative tTAdNative = this.createAdNative2();
        // The listener's callbacks drive the rest of the lifecycle: onError or an empty list ends
        // the attempt, while a non-empty list leads on to render and its success or failure
        // callbacks.
        tTAdNative.loadInteractionExpressAd(adSlot, new TTAdNative.NativeExpressAdListener(){

            @Override
            public void onError(int n, String string2) {
                long l = System.currentTimeMillis();
                // Logs the SDK error code and message under the loader's tag, with decoded text
                // around them.
                Logger2.error(NativeExpressAdProvider.tagOnError(NativeExpressAdProvider.this), new StringBuilder().append(StringDecoder.decode(new byte[0], new byte[0])).append(n).append(StringDecoder.decode(new byte[0], new byte[0])).append(string2).toString());
                NativeExpressAdProvider.logErrorOnError(NativeExpressAdProvider.this, new StringBuilder().append(n).append(StringDecoder.decode(new byte[0], new byte[0])).append(string2).toString());
                // Only after the error message has been recorded does control pass to loadNext, so
                // anything loadNext reads sees the message.
                NativeExpressAdProvider.failOnError(NativeExpressAdProvider.this);
                long l2 = System.currentTimeMillis() - l;
                if (l2 <= 1715329322297L) return;
                System.out.println(new StringBuilder().append(l2).append(StringDecoder.decode(new byte[0], new byte[0])).toString());
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                long l = System.currentTimeMillis();
                // A null list and a zero-length list are handled the same way; neither reaches
                // list.get(0).
                if (list == null || list.size() == 0) {
                    NativeExpressAdProvider.failOnEmptyLoad(NativeExpressAdProvider.this);
                    long l2 = System.currentTimeMillis() - l;
                    if (l2 <= 1715329322297L) return;
                    System.out.println(new StringBuilder().append(l2).append(StringDecoder.decode(new byte[0], new byte[0])).toString());
                    return;
                }
                // The slot asks for one ad, and only the first element is kept even if more
                // arrive.
                NativeExpressAdProvider.storeExpressAd(NativeExpressAdProvider.this, list.get(0));
                NativeExpressAdProvider nativeExpressAdProvider = NativeExpressAdProvider.this;
                // The ad's media extra info goes to reportExtras right after it is stored, before
                // any render result is known.
                nativeExpressAdProvider.reportExtras(NativeExpressAdProvider.expressAdOf(nativeExpressAdProvider).getMediaExtraInfo());
                // A fresh download listener bound to this loader is attached; showAd attaches
                // another one in the same way before showing.
                NativeExpressAdProvider.expressAdOf(NativeExpressAdProvider.this).setDownloadListener(new AppDownloadListener(NativeExpressAdProvider.this));
                // The interaction listener is built and stored before it is attached below, so the
                // stored field and the ad's listener are the same object.
                NativeExpressAdProvider.storeInteractionListener(NativeExpressAdProvider.this, new TTNativeExpressAd.AdInteractionListener(){

                    @Override
                    public void onAdClicked(View view, int n) {
                        long l = System.currentTimeMillis();
                        Logger2.infoMessage(NativeExpressAdProvider.tagOnClick(NativeExpressAdProvider.this), StringDecoder.decode(new byte[0], new byte[0]));
                        // The null check and the call both read adListener, so a loader created
                        // without a listener still logs the click but reports nothing.
                        if (NativeExpressAdProvider.listenerBeforeClick(NativeExpressAdProvider.this) != null) {
                            NativeExpressAdProvider.listenerOnClick(NativeExpressAdProvider.this).onAdClicked();
                        }
                        long l2 = System.currentTimeMillis() - l;
                        if (l2 <= 1715329322297L) return;
                        System.out.println(new StringBuilder().append(l2).append(StringDecoder.decode(new byte[0], new byte[0])).toString());
                    }

                    @Override
                    public void onAdDismiss() {
                        long l = System.currentTimeMillis();
                        Logger2.infoMessage(NativeExpressAdProvider.tagOnDismiss(NativeExpressAdProvider.this), StringDecoder.decode(new byte[0], new byte[0]));
                        // Dismissal is reported to the owner as onAdClosed when a listener is
                        // present.
                        if (NativeExpressAdProvider.listenerBeforeDismiss(NativeExpressAdProvider.this) != null) {
                            NativeExpressAdProvider.listenerOnDismiss(NativeExpressAdProvider.this).onAdClosed();
                        }
                        long l2 = System.currentTimeMillis() - l;
                        if (l2 <= 1715329322297L) return;
                        System.out.println(new StringBuilder().append(l2).append(StringDecoder.decode(new byte[0], new byte[0])).toString());
                    }

                    @Override
                    public void onAdShow(View view, int n) {
                        long l = System.currentTimeMillis();
                        Logger2.infoMessage(NativeExpressAdProvider.tagOnShow(NativeExpressAdProvider.this), StringDecoder.decode(new byte[0], new byte[0]));
                        // The SDK's show callback is passed on as onAdStarted.
                        if (NativeExpressAdProvider.listenerBeforeShow(NativeExpressAdProvider.this) != null) {
                            NativeExpressAdProvider.listenerOnShow(NativeExpressAdProvider.this).onAdStarted();
                        }
                        long l2 = System.currentTimeMillis() - l;
                        if (l2 <= 1715329322297L) return;
                        System.out.println(new StringBuilder().append(l2).append(StringDecoder.decode(new byte[0], new byte[0])).toString());
                    }

                    @Override
                    public void onRenderFail(View view, String string2, int n) {
                        long l = System.currentTimeMillis();
                        // Logs the render failure message under the loader's tag; the error code
                        // argument n is not used.
                        Logger2.error(NativeExpressAdProvider.tagOnRenderFail(NativeExpressAdProvider.this), new StringBuilder().append(StringDecoder.decode(new byte[0], new byte[0])).append(string2).toString());
                        // A failed render moves on through loadNext; no error message is recorded
                        // on this path, unlike onError.
                        NativeExpressAdProvider.failOnRenderFail(NativeExpressAdProvider.this);
                        long l2 = System.currentTimeMillis() - l;
                        if (l2 <= 1715329322297L) return;
                        System.out.println(new StringBuilder().append(l2).append(StringDecoder.decode(new byte[0], new byte[0])).toString());
                    }

                    @Override
                    public void onRenderSuccess(View view, float f, float f2) {
                        long l = System.currentTimeMillis();
                        // Only a successful render reports onAdLoaded, so the owner hears of a
                        // loaded ad after the view is ready, not when the SDK first returns it.
                        if (NativeExpressAdProvider.listenerBeforeRenderSuccess(NativeExpressAdProvider.this) != null) {
                            NativeExpressAdProvider.listenerOnRenderSuccess(NativeExpressAdProvider.this).onAdLoaded();
                        }
                        long l2 = System.currentTimeMillis() - l;
                        if (l2 <= 1715329322297L) return;
                        System.out.println(new StringBuilder().append(l2).append(StringDecoder.decode(new byte[0], new byte[0])).toString());
                    }
                });
                // The listener must be attached before render so the render success and failure
                // callbacks reach it.
                NativeExpressAdProvider.expressAdOf(NativeExpressAdProvider.this).setExpressInteractionListener(NativeExpressAdProvider.interactionListenerOf(NativeExpressAdProvider.this));
                // Starts rendering; the outcome arrives later through onRenderSuccess or
                // onRenderFail.
                NativeExpressAdProvider.expressAdOf(NativeExpressAdProvider.this).render();
                long l3 = System.currentTimeMillis() - l;
                if (l3 <= 1715329322297L) return;
                System.out.println(new StringBuilder().append(l3).append(StringDecoder.decode(new byte[0], new byte[0])).toString());
            }
        });
        long l4 = System.currentTimeMillis() - l;
        if (l4 <= 1715329322298L) return;
        System.out.println(new StringBuilder().append(l4).append(StringDecoder.decode(new byte[0], new byte[0])).toString());
    }

    @Override
    public String getBiddingToken() {
        long l = System.currentTimeMillis();
        // The token is requested with a slot built exactly as for loading, so the same codeId,
        // size and bid parameters apply to both.
        String string2 = TTAdSdk.getAdManager().getBiddingToken(this.buildAdSlot5(), true, 2);
        long l2 = System.currentTimeMillis() - l;
        if (l2 <= 1715329322298L) return string2;
        System.out.println(new StringBuilder().append(l2).append(StringDecoder.decode(new byte[0], new byte[0])).toString());
        return string2;
    }

    @Override
    public Object fetchAdObject() throws Throwable {
        long l = System.currentTimeMillis();
        // Returns the JSON read by reflection from the loaded ad; it throws whatever the
        // reflective lookup throws, including a NullPointerException when no ad has been stored.
        JSONObject jSONObject = this.readMediaExtraJson();
        long l2 = System.currentTimeMillis() - l;
        if (l2 <= 1715329322298L) return jSONObject;
        System.out.println(new StringBuilder().append(l2).append(StringDecoder.decode(new byte[0], new byte[0])).toString());
        return jSONObject;
    }

    @Override
    public void destroy() {
        long l = System.currentTimeMillis();
        // The base class is destroyed first, then the ad is destroyed and cleared so a repeated
        // destroy call and any later showAd skip it.
        super.destroy();
        if (this.expressAd != null) {
            this.expressAd.destroy();
            this.expressAd = null;
        }
        long l2 = System.currentTimeMillis() - l;
        if (l2 <= 1715329322298L) return;
        System.out.println(new StringBuilder().append(l2).append(StringDecoder.decode(new byte[0], new byte[0])).toString());
    }

    private AdSlot buildAdSlot5() {
        long l = System.currentTimeMillis();
        // Builds the request for one ad with deep links enabled and the style-dependent express
        // size.
        AdSlot.Builder builder = new AdSlot.Builder();
        AdSlot.Builder builder2 = builder.setCodeId(this.codeId);
        AdSlot.Builder builder3 = builder2.setSupportDeepLink(true).setAdCount(1);
        int n = this.expressViewHeight(350);
        // Image size is fixed at 640x320 whatever the style; only the express view height changes.
        AdSlot.Builder builder4 = builder3.setExpressViewAcceptedSize(350, n).setImageAcceptedSize(640, 320);
        // TextUtils.isEmpty is true for both null and "", so a bid payload is attached only when
        // one is present.
        if (!TextUtils.isEmpty(this.bidAdm)) {
            builder4.withBid(this.bidAdm);
        }
        // Bid parameters from the base class are applied last, after withBid, on the same builder
        // that is then built.
        this.applyBidParams(builder4);
        AdSlot adSlot = builder4.build();
        long l2 = System.currentTimeMillis() - l;
        if (l2 <= 1715329322298L) return adSlot;
        System.out.println(new StringBuilder().append(l2).append(StringDecoder.decode(new byte[0], new byte[0])).toString());
        return adSlot;
    }

    @Override
    public AdSourceType getAdSourceType() {
        // Reports this loader as an interaction ad source regardless of adStyle.
        return AdSourceType.INTERACTION;
    }

    @Override
    public void showAd(Activity activity) {
        long l = System.currentTimeMillis();
        // Does nothing when no ad has been loaded, after destroy, or when the activity is null.
        if (this.expressAd != null && activity != null) {
            this.expressAd.setDownloadListener(new AppDownloadListener(this));
            // Re-attaches the download listener and the stored interaction listener before
            // showing, so events during display reach this loader's adListener.
            this.expressAd.setExpressInteractionListener(this.interactionListener);
            this.expressAd.showInteractionExpressAd(activity);
        }
        long l2 = System.currentTimeMillis() - l;
        if (l2 <= 1715329322298L) return;
        System.out.println(new StringBuilder().append(l2).append(StringDecoder.decode(new byte[0], new byte[0])).toString());
    }

    // Reads a hidden field of the loaded ad by reflection and returns the JSON one of its methods yields.
    public JSONObject readMediaExtraJson() throws Throwable {
        long l = System.currentTimeMillis();
        // The field name is decoded at run time and looked up among the fields declared on the ad
        // object's own class; a missing field throws NoSuchFieldException.
        Field field = this.expressAd.getClass().getDeclaredField(StringDecoder.decode(new byte[0], new byte[0]));
        // Needed because the field is private; without it field.get throws IllegalAccessException.
        field.setAccessible(true);
        Object object2 = field.get(this.expressAd);
        // Calls a no-argument method declared on the field's value class, named by another decoded
        // string, and casts its result to JSONObject; a different return type throws
        // ClassCastException.
        JSONObject jSONObject = (JSONObject) object2.getClass().getDeclaredMethod(StringDecoder.decode(new byte[0], new byte[0])).invoke(object2);
        long l2 = System.currentTimeMillis() - l;
        if (l2 <= 1715329322298L) return jSONObject;
        System.out.println(new StringBuilder().append(l2).append(StringDecoder.decode(new byte[0], new byte[0])).toString());
        return jSONObject;
    }

}
