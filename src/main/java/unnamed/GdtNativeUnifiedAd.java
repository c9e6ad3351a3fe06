/*
 * Loads one native unified ad through NativeUnifiedAD and adapts it to the base reward-ad flow.
 * loadFromSdk builds a listener: on success it keeps the first returned item, reports its price,
 * wraps it for display and notifies adListener; on an empty list it moves on with loadNext; on no
 * ad it reloads, resets and reports failure. showAd later renders the wrapper into the viewState
 * container. Bid outcomes, destroy and resume are passed on to the stored SDK object, and
 * getAdJson reads raw JSON out of that object by reflection.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

/**
 * Native unified ad loaded through the com.qq.e SDK.
 */
public class GdtNativeUnifiedAd extends BaseRewardAd {
    /** The loaded ad as the native-ad views take it. */
    private BaseNativeAd adDisplayer;

    /**
     * SDK ad object taken from the load callback; it stays null until a load succeeds, and the
     * bid, reflection, destroy and resume methods all read it.
     */
    private NativeUnifiedADData nativeAd;

    public GdtNativeUnifiedAd(Context context, BasePrivacyManager privacyManager, PositionConfigBean.PositionConfigItem configItem, AdEventListener3 adListener3, AdViewState viewState, String codeId2) {
        super(context, privacyManager, configItem, adListener3, viewState, codeId2);
    }

    @Override
    public void loadFromSdk() {
        long startTime = System.currentTimeMillis();
        NativeADUnifiedListener nativeADUnifiedListener = new NativeADUnifiedListener() {
            @Override
            public void onADLoaded(List<NativeUnifiedADData> list) {
                long startTime = System.currentTimeMillis();
                // to avoid empty data
                if (list != null && !list.isEmpty()) {
                    // Only the first item is kept, which matches loadData(1) asking for a single
                    // ad.
                    nativeAd = list.get(0);
                    // Hands the SDK's eCPM and level to the base class's bidding logic.
                    onBidResult(nativeAd.getECPM(), nativeAd.getECPMLevel());
                    applyExtras(nativeAd.getExtraInfo());
                    // With mute mode 0 the wrapper gets no video option, and mode 2, for example,
                    // builds an option with muting off.
                    VideoOption videoOption = null;
                    // Muted playback only when videoType is 1
                    if (getMuteMode() != 0) {
                        videoOption = new VideoOption.Builder()
                                .setAutoPlayMuted(getMuteMode() == 1)
                                .setDetailPageMuted(getMuteMode() == 1)
                                .build();
                    }
                    // This wrapper is what showAd later renders, so it must be set before
                    // adListener is told the ad loaded.
                    adDisplayer = new UnifiedNativeAdWrapper(nativeAd, videoOption, codeId, getPlatform().getCategory(), codeId, adListener);
                    // The flag is set before onAdLoaded, so listeners that check it see success.
                    succeeded = true;
                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }
                } else {
                    // A null or empty list counts as no fill from this source and moves on to the
                    // next one instead of reporting failure.
                    loadNext();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715329322117L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                long startTime = System.currentTimeMillis();
                // The reload request is made before logging, resetting state and reporting the
                // failure.
                reloadWithParams("", 0, 3);
                Logger2.error(codeId, StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                resetState();
                // The failure text joins the SDK error code and error message.
                notifyLoadFailed(adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715329322117L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        NativeUnifiedAD nativeUnifiedAD;
        // An empty positionId picks the three-argument constructor, otherwise the position id is
        // passed as well.
        if (TextUtils.isEmpty(positionId)) {
            nativeUnifiedAD = new NativeUnifiedAD(context, codeId, nativeADUnifiedListener);
        } else {
            nativeUnifiedAD = new NativeUnifiedAD(context, codeId, nativeADUnifiedListener, positionId);
        }
        // Requests one ad; the result arrives later through the listener above, not through this
        // call.
        nativeUnifiedAD.loadData(1);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322118L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onBidSuccess() {
        long startTime = System.currentTimeMillis();
        if (nativeAd != null) {
            // Reports the stored price as the winning price, and does nothing if no ad has loaded.
            nativeAd.sendWinNotification(myPrice);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322118L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Object fetchAdObject() throws Throwable {
        long startTime = System.currentTimeMillis();
        // The ad object handed out is the reflected JSON from getAdJson.
        Object adJson = getAdJson();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322118L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adJson;
    }

    /**
     * Reads the raw ad JSON out of the SDK's ad object by reflection.
     */
    public JSONObject getAdJson() throws Throwable {
        long startTime = System.currentTimeMillis();
        Object obj1 = nativeAd;
        // Walks three field levels, and the third lookup uses the superclass of the second
        // object's class. If nativeAd is still null, obj1.getClass() throws NullPointerException,
        // which fetchAdObject passes on.
        Object obj = ReflectUtils2.getFieldValue(obj1, obj1.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        obj = ReflectUtils2.getFieldValue(obj, obj.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        obj = ReflectUtils2.getFieldValue(obj, obj.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));

        // Throws ClassCastException if the last field holds something other than a JSONObject.
        JSONObject jSONObject = (JSONObject) obj;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322118L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jSONObject;
    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        if (adDisplayer != null) {
            // Replaces the displayer's listener with a CompositeAdListener around adListener, and
            // its onAdStarted only delegates to super.
            adDisplayer.setAdListener(new CompositeAdListener(adListener, null) {
                @Override
                public void onAdStarted() {
                    long startTime = System.currentTimeMillis();
                    super.onAdStarted();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1715329322118L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        // Runs even when adDisplayer is null, in which case null is passed to renderNativeAd.
        renderNativeAd(activity, viewState.getContainer(), viewState.getCallback(), adDisplayer);
        // The ad is marked used only after rendering has been started.
        markUsed(true);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322118L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isReady() {
        long startTime = System.currentTimeMillis();
        // Returns true without checking whether nativeAd has loaded.
        boolean isAdLoaded = true;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322118L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isAdLoaded;
    }

    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        // The base class is torn down before the SDK object is destroyed.
        super.destroy();
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322118L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isCacheable() {
        long startTime = System.currentTimeMillis();
        // Always reports the ad as cacheable, whatever its load state.
        boolean isAdLoaded = true;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322118L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isAdLoaded;
    }

    @Override
    public void onPriceReady(String loss, int secondPrice) {
        long startTime = System.currentTimeMillis();
        if (nativeAd != null) {
            Logger2.debugSplit(codeId, StringDecoder.decode(new byte[]{}, new byte[]{}) + getPlatform().getCategory() + StringDecoder.decode(new byte[]{}, new byte[]{}) + codeId + StringDecoder.decode(new byte[]{}, new byte[]{}) + loss + StringDecoder.decode(new byte[]{}, new byte[]{}) + secondPrice);
            // Passes the second price, the constant 1 and the loss reason to the SDK, and is
            // skipped when no ad has loaded.
            nativeAd.sendLossNotification(secondPrice, 1, loss);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322118L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void resume() {
        long startTime = System.currentTimeMillis();
        // The base class resumes first, then the SDK object if one exists.
        super.resume();
        if (nativeAd != null) {
            nativeAd.resume();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322118L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
