/*
 * Loads one native feed ad through the TTAdNative SDK for a configured position and hands it to
 * the shared loader flow. loadFromSdk issues the request. On success the first ad is kept and
 * wrapped as a CsjNativeAd, which showAd later renders into the view state's container. Errors or
 * an empty result reset state and report failure. The same slot parameters, including any bid
 * markup, serve both the load and the bidding-token request, and destroy releases the SDK ad
 * before the base cleanup.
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

/**
 * 穿山甲原生广告加载器
 */
public class TtNativeAdLoader extends BaseAdLoader {
    /** The loaded ad as the native-ad views take it. */
    private BaseNativeAd adView;

    /**
     * Raw SDK ad from the last successful load; it is null until then and is read by reflection
     * and by destroy.
     */
    private TTNativeAd nativeAd;

    public TtNativeAdLoader(Context context, BasePrivacyManager privacyManager, PositionConfigBean.PositionConfigItem adSense, AdEventListener3 adListener, AdViewState adContainer, String usedResourceId) {
        super(context, privacyManager, adSense, adListener, adContainer, usedResourceId);
    }

    @Override
    public void loadFromSdk() {
        AdSlot adSlot = buildAdSlot4();

        createAdNative2().loadNativeAd(adSlot, new TTAdNative.NativeAdListener() {
            @Override
            public void onError(int code, String message) {
                // Resets the base state before notifying failure; the error code and message are
                // joined into one reason string.
                resetState();
                notifyLoadFailed(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
            }

            @Override
            public void onNativeAdLoad(List<TTNativeAd> ads) {
                if (ads == null || ads.isEmpty()) {
                    resetState();
                    notifyLoadFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
                // Only the first ad is used, matching the slot's requested count of one.
                nativeAd = ads.get(0);
                reportExtras(nativeAd.getMediaExtraInfo());
                BaseNativeAd mixtureDuNativeAd = new CsjNativeAd(nativeAd, adListener, TtNativeAdLoader.this);
                adView = mixtureDuNativeAd;
                Logger2.infoMessage(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }
        });
    }

    @Override
    public void showAd(Activity activity) {
        // Renders whatever adView holds, which stays null until a load has succeeded.
        renderNativeAd(activity, viewState.getContainer(), viewState.getCallback(), adView);
        markUsed(true);
    }

    @Override
    public Object fetchAdObject() throws Throwable {
        return getMediaExtraJson();
    }

    @Override
    public String getBiddingToken() {
        // Builds a fresh slot, so the token reflects the current code id and bid parameters.
        return TTAdSdk.getAdManager().getBiddingToken(buildAdSlot4(), false, 1);
    }

    @Override
    public void destroy() {
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        super.destroy();
    }

    private AdSlot buildAdSlot4() {
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(600, 257)
                .setNativeAdType(1)
                .setAdCount(1);
        // Attaches the bid markup only when one is set, so non-bidding loads use the plain code
        // id.
        if(!TextUtils.isEmpty(bidAdm)) {
            builder.withBid(bidAdm);
        }
        applyBidParams(builder);
        return builder.build();
    }

    // Reads the extra JSON from the SDK's internal ad object by reflection
    public JSONObject getMediaExtraJson() throws Throwable {
        // Walks two private fields and then calls a method on the SDK ad; a null nativeAd or a
        // missing member surfaces as a thrown error.
        Object mediaExtraInfo = ReflectUtils.reflect(nativeAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        Object valueTwo = ReflectUtils.reflect(mediaExtraInfo).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        return (JSONObject) ReflectUtils.reflect(valueTwo).method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.FEED;
    }
}
