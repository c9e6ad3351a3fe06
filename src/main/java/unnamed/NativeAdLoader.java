/*
 * Loads one native feed ad through the bytedance open ad SDK and hands it on for display.
 * loadFromSdk sends a request built by buildAdSlot2. On success the first returned TTNativeAd goes
 * into nativeAd, is wrapped in a CsjNativeAd stored as adResult, and the listener is told
 * onAdLoaded. showAd later renders that adResult. On an error or an empty result the loader calls
 * markLoadFailed and then notifyLoadFailed. The static helpers give the anonymous SDK listener
 * access to this loader's fields and base methods, and destroy releases the SDK ad before the base
 * cleanup.
 */
package unnamed;

import com.talratra.guang.adcore.global.AdSourceType;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

@Deprecated
public class NativeAdLoader extends BaseAdLoader{

    /**
     * SDK ad from the latest successful load, set only in onNativeAdLoad. It is the object
     * destroyed in destroy and the root of the reflection in reflectMediaExtraInfo.
     */
    private TTNativeAd nativeAd;
    /**
     * Wrapper passed to renderNativeAd by showAd; it stays null until a load succeeds.
     */
    private BaseNativeAd adResult;

    /**
     * All arguments go unchanged to the base loader, which owns the listener, the view state, the
     * code id and the bid data used below.
     */
    public NativeAdLoader(Context context, BasePrivacyManager adPlatform, PositionConfigBean.PositionConfigItem positionConfigItem, AdEventListener3 adListener, AdViewState adStrategy, String slotId) {
        super(context, adPlatform, positionConfigItem, adListener, adStrategy, slotId);
    }

    /**
     * Stores the wrapper on the given loader and returns the same object, so a caller can use the
     * value in one expression.
     */
    public static BaseNativeAd setAdResult(NativeAdLoader loader, BaseNativeAd adResult) {
        long startTime = System.currentTimeMillis();
        loader.adResult = adResult;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322313L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adResult;
    }

    /**
     * Failure path used by onError. It forwards the already composed message to the base
     * notifyLoadFailed.
     */
    public static void handleLoadError(NativeAdLoader loader, String message) {
        long startTime = System.currentTimeMillis();
        loader.notifyLoadFailed(message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322313L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the base listener field unchanged; it may be null, and this value is given to each
     * new CsjNativeAd.
     */
    public static AdEventListener3 getAdListener(NativeAdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdEventListener3 adListener = loader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322313L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Supplies the base log tag for the success log line in onNativeAdLoad.
     */
    public static String getLogTag(NativeAdLoader loader) {
        long startTime = System.currentTimeMillis();
        String logTag = loader.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322313L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Replaces the loader's SDK ad and returns it; onNativeAdLoad is its only caller here.
     */
    public static TTNativeAd setNativeAd(NativeAdLoader loader, TTNativeAd nativeAd) {
        long startTime = System.currentTimeMillis();
        loader.nativeAd = nativeAd;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322313L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nativeAd;
    }

    /**
     * Called from onError before handleLoadError, so the base failure state is set before any
     * listener hears of the failure.
     */
    public static void resetPendingState(NativeAdLoader loader) {
        long startTime = System.currentTimeMillis();
        loader.markLoadFailed();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322313L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same field as getAdListener, read a second time after peekAdListener found it non-null.
     */
    public static AdEventListener3 requireAdListener(NativeAdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdEventListener3 adListener = loader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322313L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Null check half of the peek-then-require pair around onAdLoaded.
     */
    public static AdEventListener3 peekAdListener(NativeAdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdEventListener3 adListener = loader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322313L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns whatever the last successful load stored, or null before one.
     */
    public static TTNativeAd getNativeAd(NativeAdLoader loader) {
        long startTime = System.currentTimeMillis();
        TTNativeAd nativeAd = loader.nativeAd;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322313L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nativeAd;
    }

    /**
     * Empty-result counterpart of resetPendingState, with the same markLoadFailed call ahead of
     * the failure notice.
     */
    public static void resetEmptyLoadState(NativeAdLoader loader) {
        long startTime = System.currentTimeMillis();
        loader.markLoadFailed();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322313L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Failure path for an empty or null ad list, run after resetEmptyLoadState.
     */
    public static void handleNoFill(NativeAdLoader loader, String message) {
        long startTime = System.currentTimeMillis();
        loader.notifyLoadFailed(message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322313L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The container and callback are read from viewState at show time, not at load time, so they
     * can be set after loading, while the ad itself must come from an earlier successful load.
     */
    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        renderNativeAd(activity, viewState.getContainer(), viewState.getCallback(), adResult);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322313L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds the request for a single ad with a 600 by 257 accepted image size and native type 2.
     * Both loadFromSdk and getBiddingToken call it, so the token and the load describe the same
     * slot.
     */
    private AdSlot buildAdSlot2() {
        long startTime = System.currentTimeMillis();
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(600, 257)
                .setNativeAdType(2)
                .setAdCount(1);
        //是否存在竞价
        if (!TextUtils.isEmpty(bidAdm)) {
            // The bid markup is attached only when bidAdm is non-empty, so an empty string and
            // null both give a plain, non-bid request.
            builder.withBid(bidAdm);
        }
        // Runs after withBid, so the base applyBidParams works on a builder that already holds any
        // bid markup.
        applyBidParams(builder);
        AdSlot build = builder.build();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322313L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return build;
    }

    @Override
    public AdSourceType getAdSourceType() {
        // Marks this loader as a feed source for the rest of the ad core.
        return AdSourceType.FEED;
    }

    @Override
    public void loadFromSdk() {
        long startTime = System.currentTimeMillis();
        // Results arrive only through this listener: exactly one of onError or onNativeAdLoad does
        // the work for a given request.
        createAdNative2().loadNativeAd(buildAdSlot2(), new TTAdNative.NativeAdListener() {
            @Override
            public void onError(int i, String s) {
                long startTime = System.currentTimeMillis();
                NativeAdLoader.resetPendingState(NativeAdLoader.this);
                // The message joins the SDK error code and its text with a fixed separator, so a
                // listener receives both in one string.
                NativeAdLoader.handleLoadError(NativeAdLoader.this, i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715329322313L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeAdLoad(List<TTNativeAd> list) {
                long startTime = System.currentTimeMillis();
                // A null or empty list counts as a failure, handled like onError, and returns
                // before any field is touched.
                if (list == null || list.isEmpty()) {
                    NativeAdLoader.resetEmptyLoadState(NativeAdLoader.this);
                    NativeAdLoader.handleNoFill(NativeAdLoader.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1715329322313L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // Only the first ad is kept; the request asks for one, and any others are ignored.
                NativeAdLoader.setNativeAd(NativeAdLoader.this, list.get(0));
                // Media extra info is reported before wrapping, while nativeAd has just been set.
                NativeAdLoader.this.reportExtras(NativeAdLoader.getNativeAd(NativeAdLoader.this).getMediaExtraInfo());
                // The wrapper gets the SDK ad, the current listener, which may be null, and this
                // loader.
                NativeAdLoader.setAdResult(NativeAdLoader.this, new CsjNativeAd(NativeAdLoader.getNativeAd(NativeAdLoader.this), NativeAdLoader.getAdListener(NativeAdLoader.this), NativeAdLoader.this));
                Logger2.infoMessage(NativeAdLoader.getLogTag(NativeAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // adResult is already set at this point, so showAd can work even when no listener
                // is registered.
                if (NativeAdLoader.peekAdListener(NativeAdLoader.this) != null) {
                    NativeAdLoader.requireAdListener(NativeAdLoader.this).onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715329322313L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322313L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getBiddingToken() {
        long startTime = System.currentTimeMillis();
        // Uses the same slot as a real load, so the token matches the request that a later bid
        // will fill.
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot2(), false, 2);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322313L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return biddingToken;
    }

    @Override
    public Object fetchAdObject() throws Throwable {
        long startTime = System.currentTimeMillis();
        JSONObject reflectMediaExtraInfo = reflectMediaExtraInfo();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322313L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return reflectMediaExtraInfo;
    }

    @Override
    public void destroy() {
        TTNativeAd tTNativeAd;
        long startTime = System.currentTimeMillis();
        // The SDK ad is destroyed only when a load has stored one.
        if (!(nativeAd == null || (tTNativeAd = nativeAd) == null)) {
            tTNativeAd.destroy();
        }
        // The base cleanup runs after the SDK ad is released, whether or not one existed.
        super.destroy();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322313L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Declared to throw Throwable, so reflection failures reach the caller unchanged, and the
     * result is cast to JSONObject, which throws ClassCastException if the final method returns
     * another type.
     */
    public JSONObject reflectMediaExtraInfo() throws Throwable {
        long startTime = System.currentTimeMillis();
        // Reads the JSON data held inside the SDK's ad object through two nested fields and a method, by reflection
        JSONObject reflectMediaExtraInfo = (JSONObject) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(nativeAd)
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
                .method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322313L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return reflectMediaExtraInfo;
    }

}
