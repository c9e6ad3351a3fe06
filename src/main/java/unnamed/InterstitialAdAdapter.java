/*
 * Wraps the SDK's UnifiedInterstitialAD as a biddable full-screen ad inside the BaseRewardAd
 * framework. loadFromSdk builds the SDK ad with a listener, applies the mute option and starts the
 * load. SDK callbacks are forwarded to the shared adListener: receive becomes onAdLoaded, exposure
 * becomes onAdStarted, click becomes onAdClicked, and close becomes onAdCompleted then onAdClosed.
 * Bid outcomes go back to the SDK through win and loss notifications. showAd and destroy act on
 * the same interstitialAD field that loadFromSdk sets.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import org.json.JSONObject;

/**
 * GDT 插屏广告实现类
 */
public class InterstitialAdAdapter extends BaseRewardAd {
    /**
     * Set only by loadFromSdk. Every method outside the listener and readExtraInfoReflectively
     * checks it for null first.
     */
    private UnifiedInterstitialAD interstitialAD;

    /**
     * Passes every argument straight to the base class and builds no SDK object, so nothing can be
     * shown until loadFromSdk runs.
     */
    public InterstitialAdAdapter(Context context, BasePrivacyManager privacyManager, PositionConfigBean.PositionConfigItem positionConfigItem, AdEventListener3 listener, AdViewState adViewState, String posId) {
        super(context, privacyManager, positionConfigItem, listener, adViewState, posId);
    }

    @Override
    public void loadFromSdk() {
        // The SDK ad is built from an Activity. Without one, the load ends here: state is reset,
        // the error is recorded and interstitialAD is left as it was.
        if (getActivity() == null) {
            String msg = StringDecoder.decode(new byte[]{}, new byte[]{});
            Logger2.infoMessage(TAG, msg);
            resetState();
            setErrorMessage(msg);
            // The toast only appears in debug mode. Release builds only log and record the
            // message.
            if (SdkCore.getConfig().isDebugMode()) {
                Toast.makeText(context, StringDecoder.decode(new byte[]{}, new byte[]{}) + logTag + " " + msg, Toast.LENGTH_SHORT).show();
            }
            return;
        }


        // Each callback checks adListener for null, so a missing listener only drops
        // notifications.
        UnifiedInterstitialADListener adListener = new UnifiedInterstitialADListener() {
            @Override
            public void onADReceive() {
                Logger2.infoMessage(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The eCPM and its level are recorded before onAdLoaded fires, so the price is
                // already set when listeners react to the load.
                onBidResult(interstitialAD.getECPM(), interstitialAD.getECPMLevel());
                applyExtras(interstitialAD.getExtraInfo());

                succeeded = true;
                if (InterstitialAdAdapter.this.adListener != null) {
                    InterstitialAdAdapter.this.adListener.onAdLoaded();
                }
                // The media listener is attached only after the ad is received, so video callbacks
                // before that point never reach it.
                interstitialAD.setMediaListener(new UnifiedInterstitialMediaListener() {
                    @Override
                    public void onVideoReady(long l) {
                        Logger2.infoMessage(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + l);
                    }

                    @Override
                    public void onVideoStart() {
                        Logger2.infoMessage(null, StringDecoder.decode(new byte[]{}, new byte[]{}));

                    }

                    @Override
                    public void onVideoLoading() {
                        Logger2.infoMessage(null, StringDecoder.decode(new byte[]{}, new byte[]{}));

                    }

                    /**
                     * 视频素材播放完毕
                     */
                    @Override
                    public void onVideoComplete() {
                        // The end of video playback is reported to adListener as onAdTimeout.
                        Logger2.infoMessage(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (InterstitialAdAdapter.this.adListener != null) {
                            InterstitialAdAdapter.this.adListener.onAdTimeout();
                        }
                    }

                    @Override
                    public void onVideoPageClose() {
                        Logger2.infoMessage(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onVideoPageOpen() {
                        Logger2.infoMessage(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onVideoPause() {
                        Logger2.infoMessage(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }


                    @Override
                    public void onVideoError(AdError error) {
                        Logger2.infoMessage(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + (error == null ? "" : StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getErrorMsg() + StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getErrorCode()));
                    }

                    @Override
                    public void onVideoInit() {
                        Logger2.infoMessage(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                });
            }

            @Override
            public void onADOpened() {
                Logger2.infoMessage(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onADExposure() {
                Logger2.infoMessage(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (InterstitialAdAdapter.this.adListener != null) {
                    InterstitialAdAdapter.this.adListener.onAdStarted();
                }
            }

            @Override
            public void onADClicked() {
                Logger2.infoMessage(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (InterstitialAdAdapter.this.adListener != null) {
                    InterstitialAdAdapter.this.adListener.onAdClicked();
                }
            }

            @Override
            public void onADLeftApplication() {

            }

            // The order matters for listeners: onAdCompleted is always delivered before
            // onAdClosed.
            @Override
            public void onADClosed() {
                Logger2.infoMessage(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (InterstitialAdAdapter.this.adListener != null) {
                    InterstitialAdAdapter.this.adListener.onAdCompleted();
                    InterstitialAdAdapter.this.adListener.onAdClosed();
                }
            }

            // reloadWithParams is called first. After that, state is reset and the failure is
            // reported with the SDK error code and message joined by a separator. adError is read
            // without a null check.
            @Override
            public void onNoAD(AdError adError) {
                reloadWithParams("", 0, 3);

                String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg();
                Logger2.infoMessage(null, msg);
                resetState();
                notifyLoadFailed(adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
            }

            /**
             * 插屏广告渲染成功
             */
            @Override
            public void onRenderSuccess() {

            }

            /**
             * 插屏广告渲染失败
             */
            @Override
            public void onRenderFail() {

            }

            /**
             * 视频预加载完成回调
             */
            @Override
            public void onVideoCached() {
                Logger2.infoMessage(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        };

        // An empty or null positionId selects the three-argument constructor. Any other value uses
        // the five-argument form with null in the fourth slot and positionId last.
        Activity activity = getActivity();
        if (TextUtils.isEmpty(positionId)) {
            interstitialAD = new UnifiedInterstitialAD(activity, codeId, adListener);
        } else {
            interstitialAD = new UnifiedInterstitialAD(activity, codeId, adListener, null, positionId);
        }
        // Must run after the constructor sets interstitialAD and before loadFullScreenAD, or the
        // option would not apply to this load.
        applyVideoOption();

        //调用广告加载
        interstitialAD.loadFullScreenAD();
    }

    /**
     * Mode 0 keeps the SDK defaults. Any other value builds an option, muted only for 1. For
     * example, mode 2 gives mute = false, so both autoplay and the detail page are set unmuted
     * explicitly.
     */
    private void applyVideoOption() {
        // 0 表示不设置，1 表示静音
        if (interstitialAD != null && getMuteMode() != 0) {
            boolean mute = getMuteMode() == 1;
            VideoOption option = new VideoOption.Builder()
                    .setAutoPlayMuted(mute)
                    .setDetailPageMuted(mute).build();
            interstitialAD.setVideoOption(option);
        }
    }


    /**
     * Returns the JSON that readExtraInfoReflectively finds. Any Throwable from the field walk
     * passes unchanged to the caller.
     */
    @Override
    public Object fetchAdObject() throws Throwable {
        JSONObject jsonObject = null;
        try {
            jsonObject = readExtraInfoReflectively();
        } catch (Throwable e) {
            throw e;
        }
        return jsonObject;

    }

    /**
     * Reports the win at myPrice. Before loadFromSdk has run, this does nothing.
     */
    @Override
    public void onBidSuccess() {
        if (interstitialAD != null) {
            interstitialAD.sendWinNotification(myPrice);
        }
    }

    /**
     * Always true, so this adapter always takes part in bidding.
     */
    @Override
    public boolean supportsBidding() {
        return true;
    }

    /**
     * Logs the loss, then tells the SDK the winning price, the reason code 1 and the winning
     * platform.
     */
    @Override
    public void onPriceReady(String threePlatform, int winnerPrice) {
        if (interstitialAD != null) {
            Logger2.debugSplit(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + getPlatform().getCategory() + StringDecoder.decode(new byte[]{}, new byte[]{}) + codeId + StringDecoder.decode(new byte[]{}, new byte[]{}) + threePlatform + StringDecoder.decode(new byte[]{}, new byte[]{}) + winnerPrice);
            interstitialAD.sendLossNotification(winnerPrice, 1, threePlatform);
        }
    }

    /**
     * The base class is destroyed first, then the SDK ad if one was created. Calling this before
     * any load is harmless.
     */
    @Override
    public void destroy() {
        super.destroy();
        if (interstitialAD != null) {
            interstitialAD.destroy();
        }
    }

    /**
     * Reports REWARD_VIDEO even though this adapter drives an interstitial.
     */
    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.REWARD_VIDEO;
    }

    /**
     * Does nothing until loadFromSdk has created the ad.
     */
    @Override
    public void showAd(Activity activity) {
        if (interstitialAD != null) {
            interstitialAD.showFullScreenAD(activity);
        }
    }

    /**
     * 通过反射逐层读取广告对象内部的 JSONObject
     */
    public JSONObject readExtraInfoReflectively() throws Throwable {
        // Walks five private fields in a chain. The first is read from the grandparent class of
        // the SDK ad, the next three from each value's own class, and the last from the superclass
        // of level4's class. interstitialAD and every level must be non-null, otherwise the next
        // getClass() throws. The final value must also be a JSONObject, otherwise the cast throws
        // ClassCastException.
        Object level1 = ReflectUtils2.getFieldValue(interstitialAD, interstitialAD.getClass().getSuperclass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object level2 = ReflectUtils2.getFieldValue(level1, level1.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));

        Object level3 = ReflectUtils2.getFieldValue(level2, level2.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));

        Object level4 = ReflectUtils2.getFieldValue(level3, level3.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject extraJson = (JSONObject) ReflectUtils2.getFieldValue(level4, level4.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        return extraJson;
    }

    /**
     * Always true, so callers treat this ad as video content.
     */
    @Override
    public boolean isVideoAd() {
        return true;
    }


}
