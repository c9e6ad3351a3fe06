/*
 * Loads one native feed ad through the KsAdSDK load manager on top of the shared loader logic in
 * KsBiddingAdLoader. loadFromSdk defers requestNativeAd until the SDK is ready. On success the SDK
 * listener stores the first returned ad, wraps it with the loader's listener and signals
 * onAdLoaded; otherwise it marks the load failed and reports a message. showAd renders the stored
 * wrapper, and fetchAdObject reads an AdInfo out of the stored SDK ad by reflection, so both
 * depend on a successful load having run first. The static helpers let the anonymous SDK listener
 * reach this loader's fields and base-class methods.
 */
package unnamed;

import com.talratra.guang.adcore.global.AdSourceType;
import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsNativeAd;
import com.kwad.sdk.core.response.model.AdInfo;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;
import java.util.List;

/**
 * 快手信息流广告加载器
 */
public class NativeAdLoader2 extends KsBiddingAdLoader {

    /**
     * Set only by setNativeAd on the success path; it stays null until then, so fetchAdObject
     * called before a load throws a NullPointerException at getClass.
     */
    private KsNativeAd nativeAd;
    /**
     * Wrapper handed to renderNativeAd by showAd; it stays null until a load succeeds.
     */
    private BaseNativeAd adResult;

    public NativeAdLoader2(Context context, BasePrivacyManager adPlatform, PositionConfigBean.PositionConfigItem positionConfig,
                           AdEventListener3 listener, AdViewState loadState, String posId) {
        super(context, adPlatform, positionConfig, listener, loadState, posId);
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.FEED;
    }

    @Override
    public void showAd(Activity activity) {
        // Passes adResult as currently stored, which is null before a successful load, together
        // with the container and callback taken from viewState.
        renderNativeAd(activity, viewState.getContainer(), viewState.getCallback(), adResult);
    }

    @Override
    public void loadFromSdk() {
        long l = System.currentTimeMillis();
        // Passing a method reference lets runWhenSdkReady decide when the request runs, instead of
        // calling the SDK directly.
        runWhenSdkReady(this::requestNativeAd);
        long r = System.currentTimeMillis() - l;
        if (r > 1715329322207L) System.out.println(r + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private void requestNativeAd() {
        long l = System.currentTimeMillis();
        // The scene from buildKsScene describes the request; outcomes arrive later through the
        // anonymous listener, so this method returns before any result is known.
        KsAdSDK.getLoadManager().loadNativeAd(buildKsScene().build(), new KsLoadManager.NativeAdListener() {
            @Override
            public void onError(int i, String s) {
                long s1 = System.currentTimeMillis();
                // On the error path it first logs under the position id, then marks the load
                // failed, and finally reports the SDK code joined to the SDK message by a decoded
                // separator.
                Logger2.infoMessage(getPosId(NativeAdLoader2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                resetLoadState(NativeAdLoader2.this);
                reportError(NativeAdLoader2.this, i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                long s2 = System.currentTimeMillis() - s1;
                if (s2 > 1715329322207L) System.out.println(s2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onNativeAdLoad(@Nullable List<KsNativeAd> list) {
                long s1 = System.currentTimeMillis();
                // Only the first entry is used: a null list, an empty list or a null first entry
                // all take the failure branch, and a list of two ads keeps index 0 and ignores
                // index 1.
                if (list != null && !list.isEmpty() && list.get(0) != null) {
                    setNativeAd(NativeAdLoader2.this, list.get(0));
                    // Extras are reported from the ad just stored, so the two calls above must
                    // stay in this order.
                    reportExtras(getNativeAd(NativeAdLoader2.this).getMediaExtraInfo());
                    setAdResult(NativeAdLoader2.this,
                            new KsNativeAdWrapper(getNativeAd(NativeAdLoader2.this), getAdListener(NativeAdLoader2.this)));
                    // onAdLoaded fires only when the listener is non-null; getCallbackListener and
                    // getListener both read the same adListener field.
                    if (getCallbackListener(NativeAdLoader2.this) != null) {
                        getListener(NativeAdLoader2.this).onAdLoaded();
                    }
                } else {
                    // An empty result marks the load failed and reports a decoded reason rather
                    // than an SDK code.
                    clearAdState(NativeAdLoader2.this);
                    reportLoadFailure(NativeAdLoader2.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                long s2 = System.currentTimeMillis() - s1;
                if (s2 > 1715329322207L) System.out.println(s2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long r = System.currentTimeMillis() - l;
        if (r > 1715329322207L) System.out.println(r + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public Object fetchAdObject() throws Throwable {
        long l = System.currentTimeMillis();
        // getDeclaredField searches only the runtime class of the stored ad, not its superclasses;
        // a missing field throws NoSuchFieldException, and the cast below throws
        // ClassCastException if the value is not an AdInfo.
        Field field = nativeAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // setAccessible lets the read succeed even when the field is private.
        field.setAccessible(true);
        AdInfo adInfo = (AdInfo) field.get(nativeAd);
        long r = System.currentTimeMillis() - l;
        if (r > 1715329322207L) System.out.println(r + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return adInfo;
    }

    public void onActivityResumed(Activity activity) {
        long l = System.currentTimeMillis();
        // Each resume starts a fresh load through the inherited load().
        load();
        long r = System.currentTimeMillis() - l;
        if (r > 1715329322207L) System.out.println(r + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public boolean isBidReady() {
        long l = System.currentTimeMillis();
        long r = System.currentTimeMillis() - l;
        if (r > 1715329322207L) System.out.println(r + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Reports ready in every case, whether or not an ad has been loaded.
        return true;
    }

    /**
     * Stores the ad and returns the same reference, so a call can be used as an expression.
     */
    public static KsNativeAd setNativeAd(NativeAdLoader2 loader, KsNativeAd ksNativeAd) {
        long l = System.currentTimeMillis();
        loader.nativeAd = ksNativeAd;
        long r = System.currentTimeMillis() - l;
        if (r > 1715329322207L) System.out.println(r + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return ksNativeAd;
    }

    public static String getPosId(NativeAdLoader2 loader) {
        long l = System.currentTimeMillis();
        // The position id comes from the inherited codeId field.
        String posId = loader.codeId;
        long r = System.currentTimeMillis() - l;
        if (r > 1715329322207L) System.out.println(r + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return posId;
    }

    public static KsNativeAd getNativeAd(NativeAdLoader2 loader) {
        long l = System.currentTimeMillis();
        KsNativeAd nativeAd = loader.nativeAd;
        long r = System.currentTimeMillis() - l;
        if (r > 1715329322207L) System.out.println(r + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return nativeAd;
    }

    /**
     * reportError and reportLoadFailure both forward to notifyLoadFailed; the SDK-error path uses
     * the first and the empty-result path uses the second.
     */
    public static void reportError(NativeAdLoader2 loader, String msg) {
        long l = System.currentTimeMillis();
        loader.notifyLoadFailed(msg);
        long r = System.currentTimeMillis() - l;
        if (r > 1715329322207L) System.out.println(r + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * getListener, getAdListener and getCallbackListener each return the same inherited
     * adListener.
     */
    public static AdEventListener3 getListener(NativeAdLoader2 loader) {
        long l = System.currentTimeMillis();
        AdEventListener3 adEventListener3 = loader.adListener;
        long r = System.currentTimeMillis() - l;
        if (r > 1715329322207L) System.out.println(r + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return adEventListener3;
    }

    public static void reportLoadFailure(NativeAdLoader2 loader, String reason) {
        long l = System.currentTimeMillis();
        loader.notifyLoadFailed(reason);
        long r = System.currentTimeMillis() - l;
        if (r > 1715329322207L) System.out.println(r + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static AdEventListener3 getAdListener(NativeAdLoader2 loader) {
        long l = System.currentTimeMillis();
        AdEventListener3 adEventListener3 = loader.adListener;
        long r = System.currentTimeMillis() - l;
        if (r > 1715329322207L) System.out.println(r + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return adEventListener3;
    }

    public static AdEventListener3 getCallbackListener(NativeAdLoader2 loader) {
        long l = System.currentTimeMillis();
        AdEventListener3 adEventListener3 = loader.adListener;
        long r = System.currentTimeMillis() - l;
        if (r > 1715329322207L) System.out.println(r + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return adEventListener3;
    }

    /**
     * resetLoadState and clearAdState both call markLoadFailed; the first serves the SDK-error
     * path and the second serves the empty-result path.
     */
    public static void resetLoadState(NativeAdLoader2 loader) {
        long l = System.currentTimeMillis();
        loader.markLoadFailed();
        long r = System.currentTimeMillis() - l;
        if (r > 1715329322207L) System.out.println(r + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void clearAdState(NativeAdLoader2 loader) {
        long l = System.currentTimeMillis();
        loader.markLoadFailed();
        long r = System.currentTimeMillis() - l;
        if (r > 1715329322207L) System.out.println(r + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Stores the wrapper and returns its argument unchanged.
     */
    public static BaseNativeAd setAdResult(NativeAdLoader2 loader, BaseNativeAd baseNativeAd) {
        long l = System.currentTimeMillis();
        loader.adResult = baseNativeAd;
        long r = System.currentTimeMillis() - l;
        if (r > 1715329322207L) System.out.println(r + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return baseNativeAd;
    }
}
