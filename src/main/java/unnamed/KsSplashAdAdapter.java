/*
 * Loads one splash ad through KsAdSDK's load manager and shows it in the container that the view
 * state supplies. loadFromSdk waits for the SDK to be ready, then requests the ad. A non-null
 * result is stored in splashAd, its media extras are reported, and the listener is told the ad has
 * loaded. showAd works only after that load succeeds; it adds the ad's view and forwards the ad's
 * interaction callbacks to adListener. fetchAdObject uses reflection to pull the first AdInfo from
 * the stored ad.
 */
package unnamed;

import com.talratra.guang.adcore.global.AdSourceType;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;

public class KsSplashAdAdapter extends KsBiddingAdLoader {
    /**
     * Assigned only in the non-null load callback and null before it, so showAd checks it before
     * rendering.
     */
    private KsSplashScreenAd splashAd;

    public KsSplashAdAdapter(Context context, BasePrivacyManager privacyManager, PositionConfigBean.PositionConfigItem positionConfigItem, AdEventListener3 adEventListener, AdViewState state, String tag) {
        super(context, privacyManager, positionConfigItem, adEventListener, state, tag);
    }

    @Override
    public void loadFromSdk() {
        // The request goes through the inherited readiness helper, so loadSplashAd runs only when
        // that helper invokes it.
        runWhenSdkReady(this::loadSplashAd);
    }

    private void loadSplashAd() {
        KsAdSDK.getLoadManager().loadSplashScreenAd(buildKsScene().build(), new KsLoadManager.SplashScreenAdListener() {
            @Override
            public void onError(int code, String message) {
                Logger2.error(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                // The state is reset before the failure is reported; the failure text joins the
                // numeric code and the message around a decoded separator.
                resetState();
                notifyLoadFailed(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
            }

            @Override
            public void onRequestResult(int adNumber) {
            }

            @Override
            public void onSplashScreenAdLoad(@Nullable KsSplashScreenAd ksSplashAd) {
                Logger2.infoMessage(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + ksSplashAd);
                // A null ad takes the same reset-then-fail path as onError.
                if (ksSplashAd == null) {
                    resetState();
                    notifyLoadFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    splashAd = ksSplashAd;
                    // The extras are reported before onAdLoaded, so they are already recorded when
                    // the listener reacts.
                    reportExtras(splashAd.getMediaExtraInfo());
                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }
                }
            }
        });
    }

    @Override
    public boolean isBidReady() {
        // Returns true whatever the load state is.
        return true;
    }

    @Override
    public void showAd(Activity activity) {
        // Does nothing if there is no loaded ad, no view state or no container.
        if (splashAd != null && viewState != null && viewState.getContainer() != null) {
            renderAd(activity, viewState.getContainer());
        }
    }

    private void renderAd(Activity activity, ViewGroup parent) {
        View view = splashAd.getView(activity, new KsSplashScreenAd.SplashScreenAdInteractionListener() {
            @Override
            public void onAdClicked() {
                Logger2.infoMessage(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }

            @Override
            public void onAdShowEnd() {
                Logger2.infoMessage(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    // Both a normal end of the show and a skip call onAdClosed, so the listener
                    // cannot tell them apart.
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onAdShowError(int code, String extra) {
                Logger2.infoMessage(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + extra);
                // Only listeners that also implement StatusListener hear about show errors,
                // through onCancel with the code and extra wrapped in an AdErrorInfo2; other
                // listeners are not told.
                if (adListener instanceof StatusListener) {
                    ((StatusListener) adListener).onCancel(new AdErrorInfo2(code, extra));
                }
            }

            @Override
            public void onAdShowStart() {
                Logger2.infoMessage(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdStarted();
                }
            }

            @Override
            public void onDownloadTipsDialogCancel() {
            }

            @Override
            public void onDownloadTipsDialogDismiss() {
            }

            @Override
            public void onDownloadTipsDialogShow() {
            }

            @Override
            public void onSkippedAd() {
                Logger2.infoMessage(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdClosed();
                }
            }
        });
        // addView appends the view after any children the container already has.
        if (view != null) {
            parent.addView(view);
        }
    }

    /**
     * 获取广告内容
     */
    @Override
    public Object fetchAdObject() throws Throwable {
        // 通过反射读取 SDK 内部的广告模板
        Field adField = splashAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // getDeclaredField finds only fields declared on the runtime class itself, and
        // setAccessible lets a non-public field be read.
        adField.setAccessible(true);
        AdTemplate adTemplate = (AdTemplate) adField.get(splashAd);
        // Returns the first AdInfo, or null when the template is null or its list is empty.
        return adTemplate != null && adTemplate.adInfoList.size() > 0 ? adTemplate.adInfoList.get(0) : null;
    }

    @Override
    public AdSourceType getAdSourceType() {
        // Reports this adapter's ad type as SPLASH.
        return AdSourceType.SPLASH;
    }
}
