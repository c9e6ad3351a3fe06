/*
 * Adapts one provider's unified native ad SDK to the shared reward-ad base class. loadFromSdk
 * requests a single ad, and its listener fills nativeAdData and nativeAdDisplay on success, or
 * hands off to reload and failure paths otherwise. Bidding callbacks, reflection-based raw JSON
 * access, showing, app-info styling, resume and destroy all read the same nativeAdData. Every
 * method except getRawAdJson checks that field for null, so they are harmless before a load
 * succeeds.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.pack.view.style.NativeAdStyle29;

import java.util.List;

import org.json.JSONObject;

/**
 * Both hasActivity and isCacheable answer true unconditionally, so callers treat this adapter as
 * needing an Activity and as keepable for later use.
 */
public class GdtNativeAdAdapter extends BaseRewardAd {
    /** The loaded ad as the native-ad views take it. */
    private BaseNativeAd nativeAdDisplay;
    /**
     * The first ad the SDK returns. It stays null until onADLoaded receives a non-empty list, and
     * win/loss notices, app info, resume and destroy are skipped while it is null.
     */
    private NativeUnifiedADData nativeAdData;

    /**
     * All arguments go straight to the base constructor. The fields used below, such as codeId,
     * positionId, adListener, viewState and logTag, come from the base class.
     */
    public GdtNativeAdAdapter(Context context, BasePrivacyManager basePrivacyManager, PositionConfigBean.PositionConfigItem positionConfigItem, AdEventListener3 adEventListener3, AdViewState adViewState, String requestId) {
        super(context, basePrivacyManager, positionConfigItem, adEventListener3, adViewState, requestId);
    }

    /**
     * The load is asynchronous: this method only builds the listener and starts the request, and
     * the result arrives later through onADLoaded or onNoAD.
     */
    @Override
    public void loadFromSdk() {
        long currentTimeMillis = System.currentTimeMillis();
        NativeADUnifiedListener listener = new NativeADUnifiedListener() {
            @Override
            public void onADLoaded(List<NativeUnifiedADData> list) {
                long currentTimeMillis = System.currentTimeMillis();
                // A null or empty result is not reported as a failure. Control moves on through
                // loadNext instead, and none of the success state is set.
                if (list == null || list.isEmpty()) {
                    loadNext();
                    long elapsedRealtime = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsedRealtime > 1715329322128L) {
                        System.out.println(elapsedRealtime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        return;
                    }
                    return;
                }
                // Only index 0 is used. With loadData(1) below, at most one ad is expected.
                GdtNativeAdAdapter.this.nativeAdData = list.get(0);
                GdtNativeAdAdapter gdtNativeAdAdapter = GdtNativeAdAdapter.this;
                // The ad's eCPM and eCPM level are reported to the base class bidding logic before
                // the ad is wrapped or announced.
                gdtNativeAdAdapter.onBidResult(gdtNativeAdAdapter.nativeAdData.getECPM(), GdtNativeAdAdapter.this.nativeAdData.getECPMLevel());
                GdtNativeAdAdapter gdtNativeAdAdapter2 = GdtNativeAdAdapter.this;
                gdtNativeAdAdapter2.applyExtras(gdtNativeAdAdapter2.nativeAdData.getExtraInfo());

                // 标准化广点通原生广告
                BaseNativeAd nativeAdDisplay = new UnifiedNativeAdWrapper(
                        GdtNativeAdAdapter.this.nativeAdData,
                        GdtNativeAdAdapter.this.codeId,
                        GdtNativeAdAdapter.this.getPlatform().getCategory(),
                        GdtNativeAdAdapter.this.codeId,
                        GdtNativeAdAdapter.this.adListener
                );

                // Both fields are set before adListener.onAdLoaded fires, so a listener that
                // immediately shows or queries the ad sees loaded state.
                GdtNativeAdAdapter.this.nativeAdDisplay = nativeAdDisplay;
                GdtNativeAdAdapter.this.succeeded = true;
                if (GdtNativeAdAdapter.this.adListener != null) {
                    GdtNativeAdAdapter.this.adListener.onAdLoaded();
                }
                long elapsedRealtime2 = System.currentTimeMillis() - currentTimeMillis;
                if (elapsedRealtime2 > 1715329322128L) {
                    System.out.println(elapsedRealtime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                long currentTimeMillis = System.currentTimeMillis();
                // On failure the steps run in this order: reload request, error log, state reset,
                // then the failure notice. The failure text is the error code and message joined
                // by a decoded separator.
                GdtNativeAdAdapter.this.reloadWithParams("", 0, 3);
                Logger2.error(GdtNativeAdAdapter.this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                resetState();
                GdtNativeAdAdapter.this.notifyLoadFailed(adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                long elapsedRealtime = System.currentTimeMillis() - currentTimeMillis;
                if (elapsedRealtime > 1715329322128L) {
                    System.out.println(elapsedRealtime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        // An empty or null positionId selects the three-argument constructor; otherwise the
        // position id is passed to the SDK as a fourth argument.
        NativeUnifiedAD nativeAD = TextUtils.isEmpty(positionId) ?
                new NativeUnifiedAD(context, codeId, listener) :
                new NativeUnifiedAD(context, codeId, listener, positionId);
        // Requests exactly one ad.
        nativeAD.loadData(1);
        long elapsedRealtime = System.currentTimeMillis() - currentTimeMillis;
        if (elapsedRealtime > 1715329322129L) {
            System.out.println(elapsedRealtime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onBidSuccess() {
        long currentTimeMillis = System.currentTimeMillis();
        if (nativeAdData != null) {
            // Reports the win to the SDK using myPrice, a price held by the base class.
            nativeAdData.sendWinNotification(myPrice);
        }
        long elapsedRealtime = System.currentTimeMillis() - currentTimeMillis;
        if (elapsedRealtime > 1715329322129L) {
            System.out.println(elapsedRealtime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Object fetchAdObject() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject rawAdJson = getRawAdJson();
        long elapsedRealtime = System.currentTimeMillis() - currentTimeMillis;
        if (elapsedRealtime > 1715329322130L) {
            System.out.println(elapsedRealtime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rawAdJson;
    }

    /**
     * Follows a chain of three private fields. The first is read on the ad object, the second on
     * the object it holds, and the third on that object's superclass rather than its own class. If
     * nativeAdData is null, getClass throws a NullPointerException. If the last value is not a
     * JSONObject, the cast throws a ClassCastException.
     */
    public JSONObject getRawAdJson() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        NativeUnifiedADData unifiedNativeAD = nativeAdData;
        // Reads the raw ad JSON out of the SDK's internal objects via reflection
        Object fieldValue = ReflectUtils2.getFieldValue(unifiedNativeAD, unifiedNativeAD.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object fieldValue2 = ReflectUtils2.getFieldValue(fieldValue, fieldValue.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject jSONObject = (JSONObject) ReflectUtils2.getFieldValue(fieldValue2, fieldValue2.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsedRealtime = System.currentTimeMillis() - currentTimeMillis;
        if (elapsedRealtime > 1715329322129L) {
            System.out.println(elapsedRealtime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jSONObject;
    }

    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        BaseNativeAd baseNativeAd = nativeAdDisplay;
        if (baseNativeAd != null) {
            // The show-time listener wraps adListener and passes null as the second delegate. Its
            // onAdStarted adds nothing beyond the parent's behaviour.
            baseNativeAd.setAdListener(new CompositeAdListener(adListener, null) {
                @Override
                public void onAdStarted() {
                    long currentTimeMillis = System.currentTimeMillis();
                    super.onAdStarted();
                    long elapsedRealtime = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsedRealtime > 1715329322129L) {
                        System.out.println(elapsedRealtime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        // Rendering is invoked even when nativeAdDisplay is null. The container and callback come
        // from the view state passed to the constructor.
        renderNativeAd(activity, viewState.getContainer(), viewState.getCallback(), nativeAdDisplay);
        // The ad is marked used right after the render call, which takes it out of reuse from this
        // point on.
        markUsed(true);
        long elapsedRealtime = System.currentTimeMillis() - currentTimeMillis;
        if (elapsedRealtime > 1715329322129L) {
            System.out.println(elapsedRealtime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean hasActivity() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsedRealtime = System.currentTimeMillis() - currentTimeMillis;
        if (elapsedRealtime > 1715329322129L) {
            System.out.println(elapsedRealtime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public AdContainer wrapListener(AdContainer adStyle) {
        long currentTimeMillis = System.currentTimeMillis();
        // Only the NativeAdStyle29 style receives the app details. Every other style passes to the
        // base wrapping unchanged.
        if (adStyle instanceof NativeAdStyle29) {
            applyAppInfo((NativeAdStyle29) adStyle);
        }
        // App info is copied before the base class wraps the style, so the wrapped container
        // already carries those values.
        AdContainer result = super.wrapListener(adStyle);
        long elapsedRealtime = System.currentTimeMillis() - currentTimeMillis;
        if (elapsedRealtime > 1715329322129L) {
            System.out.println(elapsedRealtime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public boolean isCacheable() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsedRealtime = System.currentTimeMillis() - currentTimeMillis;
        if (elapsedRealtime > 1715329322129L) {
            System.out.println(elapsedRealtime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    public void applyAppInfo(NativeAdStyle29 style) {
        long currentTimeMillis = System.currentTimeMillis();
        // All four app fields are copied only when an ad is loaded and the SDK supplies app info.
        // Otherwise the style keeps whatever values it already had.
        if (!(nativeAdData == null || nativeAdData.getAppMiitInfo() == null)) {
            style.setVersionName(nativeAdData.getAppMiitInfo().getVersionName());
            style.setAuthorName(nativeAdData.getAppMiitInfo().getAuthorName());
            style.setPrivacyAgreement(nativeAdData.getAppMiitInfo().getPrivacyAgreement());
            style.setPermissionsUrl(nativeAdData.getAppMiitInfo().getPermissionsUrl());
        }
        long elapsedRealtime = System.currentTimeMillis() - currentTimeMillis;
        if (elapsedRealtime > 1715329322129L) {
            System.out.println(elapsedRealtime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onPriceReady(String sourceName, int maxEcpmFen) {
        long currentTimeMillis = System.currentTimeMillis();
        // Acts only once an ad has loaded. It logs the platform category, codeId, the source name
        // and the price, then reports the loss.
        if (nativeAdData != null) {
            Logger2.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getPlatform().getCategory() + StringDecoder.decode(new byte[]{}, new byte[]{}) + codeId + StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceName + StringDecoder.decode(new byte[]{}, new byte[]{}) + maxEcpmFen);
            // Sends a loss notice to the SDK with the given price, a fixed reason code of 1, and
            // the name of the source that won.
            nativeAdData.sendLossNotification(maxEcpmFen, 1, sourceName);
        }
        long elapsedRealtime = System.currentTimeMillis() - currentTimeMillis;
        if (elapsedRealtime > 1715329322129L) {
            System.out.println(elapsedRealtime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void resume() {
        long currentTimeMillis = System.currentTimeMillis();
        // The base class resumes first, then the SDK ad object if one was loaded.
        super.resume();
        NativeUnifiedADData unifiedNativeAD = nativeAdData;
        if (unifiedNativeAD != null) {
            unifiedNativeAD.resume();
        }
        long elapsedRealtime = System.currentTimeMillis() - currentTimeMillis;
        if (elapsedRealtime > 1715329322129L) {
            System.out.println(elapsedRealtime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void destroy() {
        long currentTimeMillis = System.currentTimeMillis();
        // The base class is torn down first, then the SDK ad object. nativeAdData itself is not
        // cleared, so the field still points at the destroyed object afterwards.
        super.destroy();
        NativeUnifiedADData unifiedNativeAD = nativeAdData;
        if (unifiedNativeAD != null) {
            unifiedNativeAD.destroy();
        }
        long elapsedRealtime = System.currentTimeMillis() - currentTimeMillis;
        if (elapsedRealtime > 1715329322129L) {
            System.out.println(elapsedRealtime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
