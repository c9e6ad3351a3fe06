/*
 * Adapts the GDT unified interstitial SDK to the program's reward-ad base class, so a mediation
 * layer can load, bid on, show and release one full-screen interstitial ad. loadFromSdk first
 * needs an Activity; without one it resets state and reports a load failure, and otherwise it
 * builds a listener, creates the SDK ad object in the shared interstitialAD field and starts a
 * full-screen load. The SDK then calls back into that listener, which passes on the price, marks
 * success and forwards load, exposure, click and close events to adListener. Bid outcomes go back
 * to the SDK through onBidSuccess and onPriceReady, showAd displays the loaded ad and destroy
 * releases it. onBidSuccess, showAd, destroy and onPriceReady each check interstitialAD for null
 * first, so calling them before any load has created an ad does nothing.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

/**
 * Relies on fields inherited from BaseRewardAd, such as context, codeId, positionId, tag,
 * adListener, succeeded and myPrice; the only state this class adds is the SDK ad handle.
 */
public class GdtInterstitialAdapter extends BaseRewardAd {
    /**
     * Null until loadFromSdk gets past its Activity check. The listener's callbacks read this
     * field rather than a captured copy, so they act on whichever ad object the most recent load
     * created.
     */
    private UnifiedInterstitialAD interstitialAD;

    /**
     * Passes every argument straight to BaseRewardAd; no SDK object exists until loadFromSdk runs.
     */
    public GdtInterstitialAdapter(Context context, BasePrivacyManager adSource,  PositionConfigBean.PositionConfigItem config, AdEventListener3 adListener, AdViewState adStrategy,String positionId) {
        super(context, adSource, config, adListener, adStrategy,positionId);
    }

    /**
     * Starts an asynchronous load whose result arrives later through the listener's onADReceive or
     * onNoAD, not through this method. If there is no Activity, it fails before any SDK object is
     * created and leaves interstitialAD unchanged.
     */
    @Override
    public void loadFromSdk() {
        long currentTimeMillis = System.currentTimeMillis();
        // Checked before the listener is built because the SDK constructor below takes the
        // Activity.
        if (getActivity() == null) {
            String ERROR_CTX = StringDecoder.decode(new byte[]{}, new byte[]{});
            Logger2.infoMessage(tag, ERROR_CTX);
            // resetState runs before notifyLoadFailed here, the same order that onNoAD uses.
            resetState();
            notifyLoadFailed(ERROR_CTX);
            // The toast is shown only in debug mode and joins a fixed prefix, the code id and the
            // error text.
            if (SdkCore.getConfig().isDebugMode()) {
                String TOAST_INFO = StringDecoder.decode(new byte[]{}, new byte[]{}) + codeId + " " + ERROR_CTX;
                Toast.makeText(context, TOAST_INFO, Toast.LENGTH_SHORT).show();
            }
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1715329322120L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Only onADReceive, onADExposure, onADClicked, onADClosed and onNoAD change adapter state
        // or notify adListener, along with onVideoComplete in the media listener. The others only
        // log, and onRenderSuccess, onRenderFail and onADLeftApplication do nothing except measure
        // their own run time.
        UnifiedInterstitialADListener listener = new UnifiedInterstitialADListener() {

            // The order matters: the ECPM, its level and the extra info are handed to onBidResult
            // and applyExtras, and succeeded is set, all before adListener.onAdLoaded fires.
            @Override
            public void onADReceive() {
                long currentTimeMillis1 = System.currentTimeMillis();
                Logger2.infoMessage(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                onBidResult(interstitialAD.getECPM(), interstitialAD.getECPMLevel());
                applyExtras(interstitialAD.getExtraInfo());
                succeeded = true;
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                // The media listener is attached here, after the ad is received, rather than when
                // the ad object is created. Of its callbacks, only onVideoComplete forwards
                // anything; the others only log.
                interstitialAD.setMediaListener(new UnifiedInterstitialMediaListener() {
                    @Override
                    public void onVideoInit() {
                        long currentTimeMillis = System.currentTimeMillis();
                        Logger2.infoMessage(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1715329322119L) {
                            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoLoading() {
                        long currentTimeMillis = System.currentTimeMillis();
                        Logger2.infoMessage(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1715329322119L) {
                            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoReady(long l) {
                        long currentTimeMillis = System.currentTimeMillis();
                        // The SDK-supplied value l is appended to the log text as it is.
                        Logger2.infoMessage(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + l);
                        long l1 = System.currentTimeMillis() - currentTimeMillis;
                        if (l1 > 1715329322119L) {
                            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoStart() {
                        long currentTimeMillis = System.currentTimeMillis();
                        Logger2.infoMessage(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1715329322119L) {
                            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoPause() {
                        long currentTimeMillis = System.currentTimeMillis();
                        Logger2.infoMessage(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1715329322119L) {
                            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // Finished playback is reported to adListener as onAdTimeout, not as
                    // completion; completion is reported from onADClosed instead.
                    @Override
                    public void onVideoComplete() {
                        long currentTimeMillis = System.currentTimeMillis();
                        Logger2.infoMessage(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            adListener.onAdTimeout();
                        }
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1715329322119L) {
                            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // The SDK's message and code are appended only when adError is non-null. A
                    // video error is only logged and never reaches adListener or notifyLoadFailed.
                    @Override
                    public void onVideoError(AdError adError) {
                        long currentTimeMillis = System.currentTimeMillis();
                        String MSG = StringDecoder.decode(new byte[]{}, new byte[]{});
                        if (adError != null) {
                            MSG += StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorCode();
                        }
                        Logger2.infoMessage(null, MSG);
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1715329322119L) {
                            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoPageOpen() {
                        long currentTimeMillis = System.currentTimeMillis();
                        Logger2.infoMessage(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1715329322119L) {
                            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoPageClose() {
                        long currentTimeMillis = System.currentTimeMillis();
                        Logger2.infoMessage(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1715329322119L) {
                            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
                long l1 = System.currentTimeMillis() - currentTimeMillis1;
                if (l1 > 1715329322120L) {
                    System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRenderSuccess() {
                long currentTimeMillis = System.currentTimeMillis();
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1715329322120L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }


            // Exposure is forwarded as adListener.onAdStarted, while onADOpened below only logs.
            @Override
            public void onADExposure() {
                long currentTimeMillis = System.currentTimeMillis();
                Logger2.infoMessage(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdStarted();
                }
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1715329322120L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRenderFail() {
                long currentTimeMillis = System.currentTimeMillis();
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1715329322120L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADClicked() {
                long currentTimeMillis = System.currentTimeMillis();
                Logger2.infoMessage(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdClicked();
                }
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1715329322120L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADLeftApplication() {
                long currentTimeMillis = System.currentTimeMillis();
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1715329322120L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADOpened() {
                long currentTimeMillis = System.currentTimeMillis();
                Logger2.infoMessage(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1715329322120L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Closing sends two events in a fixed order, onAdCompleted and then onAdClosed, so
            // handlers always see completion before closure.
            @Override
            public void onADClosed() {
                long currentTimeMillis = System.currentTimeMillis();
                Logger2.infoMessage(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdCompleted();
                    adListener.onAdClosed();
                }
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1715329322120L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Unlike the no-Activity path in loadFromSdk, this first calls reloadWithParams with
            // an empty string, 0 and 3, and only then resets state and reports failure. The
            // failure text starts with the error code, then a fixed string, then the SDK message;
            // for example, code 5004 gives "5004", the fixed string and the message.
            @Override
            public void onNoAD(AdError adError) {
                long currentTimeMillis = System.currentTimeMillis();
                reloadWithParams("", 0, 3);
                Logger2.infoMessage(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                resetState();
                notifyLoadFailed(adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1715329322120L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoCached() {
                long currentTimeMillis = System.currentTimeMillis();
                Logger2.infoMessage(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1715329322120L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        // Fetched again here for the SDK constructor, after the null check at the top.
        Activity activity = getActivity();
        // TextUtils.isEmpty treats both null and "" as absent, so either one selects the
        // three-argument constructor. A real positionId selects the five-argument form, which gets
        // null in its fourth slot.
        if (TextUtils.isEmpty(this.positionId)) {
            interstitialAD = new UnifiedInterstitialAD(activity, codeId, listener);
        } else {
            interstitialAD = new UnifiedInterstitialAD(activity, codeId, listener, null, positionId);
        }
        // This only sends the request; the outcome comes back later through onADReceive or onNoAD.
        interstitialAD.loadFullScreenAD();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715329322120L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reports the auction win to the SDK at the inherited myPrice. It does nothing if no load has
     * created an ad object.
     */
    @Override
    public void onBidSuccess() {
        long currentTimeMillis = System.currentTimeMillis();
        if (interstitialAD != null) {
            interstitialAD.sendWinNotification(myPrice);
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715329322120L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always returns true, so this adapter always reports itself as able to bid.
     */
    @Override
    public boolean supportsBidding() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715329322120L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Always returns true, so this adapter always reports its ads as cacheable.
     */
    @Override
    public boolean isCacheable() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715329322120L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    // Walks the SDK's internal fields by reflection down to the ad's JSON data.
    public JSONObject extractJson() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        // Each step reads one named field from the object found in the step before. The first
        // lookup is made against the grandparent class of the SDK ad and the last against the
        // superclass of the fourth object, because the fields are resolved on those classes and
        // not on the runtime class. The method needs an ad object already created by loadFromSdk,
        // and a null at any link throws at the next getClass call.
        Object adapter = ReflectUtils2.getFieldValue(interstitialAD, interstitialAD.getClass().getSuperclass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object adBase = ReflectUtils2.getFieldValue(adapter, adapter.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object adGdt = ReflectUtils2.getFieldValue(adBase, adBase.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object inter2AdImpl = ReflectUtils2.getFieldValue(adGdt, adGdt.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The cast assumes the last field holds a JSONObject; any other type throws
        // ClassCastException.
        JSONObject adJson = (JSONObject) ReflectUtils2.getFieldValue(inter2AdImpl, inter2AdImpl.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715329322120L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adJson;
    }

    /**
     * Returns the JSON from extractJson as a plain Object, and any Throwable from the reflection
     * walk reaches the caller unchanged.
     */
    @Override
    public Object fetchAdObject() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject object = extractJson();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715329322120L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return object;
    }

    /**
     * Shows the ad in the Activity passed here, which need not be the one used for loading. It
     * does nothing if no load has created an ad object.
     */
    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        if (interstitialAD != null) {
            interstitialAD.showFullScreenAD(activity);
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715329322120L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Base-class cleanup runs first, then the SDK ad object is destroyed if one exists.
     */
    @Override
    public void destroy() {
        long currentTimeMillis = System.currentTimeMillis();
        super.destroy();
        if (interstitialAD != null) {
            interstitialAD.destroy();
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715329322120L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Sends a loss notification to the SDK, passing payPoint, the constant 1 and requestId to
     * sendLossNotification. Before that it writes a debug log of the platform category, code id,
     * request id and payPoint. Nothing happens if no ad object exists.
     */
    @Override
    public void onPriceReady(String requestId, int payPoint) {
        long currentTimeMillis = System.currentTimeMillis();
        if (interstitialAD != null) {
            Logger2.debugSplit(tag,StringDecoder.decode(new byte[]{}, new byte[]{})+getPlatform().getCategory()+StringDecoder.decode(new byte[]{}, new byte[]{})+codeId+StringDecoder.decode(new byte[]{}, new byte[]{})+requestId+StringDecoder.decode(new byte[]{}, new byte[]{})+payPoint);
            interstitialAD.sendLossNotification(payPoint, 1, requestId);
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715329322120L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
