/*
 * Wraps the ad SDK's SplashAD as a splash-ad adapter on BaseRewardAd. loadFromSdk builds a
 * SplashAD with a listener and fetches the ad without showing it. The listener's callbacks record
 * load state and forward events to the shared adListener. showAd later puts the fetched ad into
 * the container held by viewState, bid outcomes go back to the SDK through onBidSuccess and
 * onPriceReady, and the static accessors let the anonymous listener read and write the adapter's
 * fields.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

public class SplashAdapter extends BaseRewardAd {
    /**
     * Set by the tick callback once it has fired onAdTimeout, so the timeout is reported once; no
     * shown code clears it.
     */
    private boolean tickedOut;
    /**
     * Set true in onADLoaded; onNoAD reads it to choose between the reload-and-reset path and the
     * plain failure path.
     */
    private boolean loaded;
    /**
     * Assigned only in loadFromSdk, so showing the ad and extracting its extra info expect a load
     * to have run first.
     */
    private SplashAD splashAd;

    public SplashAdapter(Context hostContext, BasePrivacyManager privacyManager, PositionConfigBean.PositionConfigItem positionConfigItem, AdEventListener3 adEventListener, AdViewState viewState, String traceId) {
        super(hostContext, privacyManager, positionConfigItem, adEventListener, viewState, traceId);
    }

    /**
     * The splash is shown only when the container exists, is attached to a window, and the
     * activity is present and not finishing. Otherwise no ad is shown; a load failure with code
     * -500 is reported and an error message is recorded.
     */
    private void showSplash(Activity targetActivity) {
        boolean containerReady = this.viewState != null && this.viewState.getContainer() != null;
        boolean activityReady = targetActivity != null && !targetActivity.isFinishing();
        // containerReady is tested first so the short-circuit stops before isAttachedToWindow is
        // called on a null container.
        boolean canShow = containerReady && this.viewState.getContainer().isAttachedToWindow() && activityReady;
        Logger2.infoMessage(this.tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + canShow);
        if (canShow) {
            splashAd.showAd(this.viewState.getContainer());
            return;
        }
        Logger2.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        notifyLoadFailed(-500, StringDecoder.decode(new byte[]{}, new byte[]{}));
        setErrorMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public Object fetchAdObject() throws Throwable {
        return extractExtraInfo();
    }

    // Walks the SDK's internal objects by reflection to reach the ad's extra info.
    public JSONObject extractExtraInfo() throws Throwable {
        String fieldName = StringDecoder.decode(new byte[]{}, new byte[]{});
        // The field is read through the class two levels above the runtime SplashAD class, so a
        // change in the SDK's class hierarchy breaks this lookup.
        Class<?> adClass = splashAd.getClass().getSuperclass().getSuperclass();
        Object adData = ReflectUtils2.getFieldValue(splashAd, adClass, fieldName);

        // Each later hop reads the next field through its holder's own runtime class, and a null
        // holder at any hop throws, which leaves through the throws clause of fetchAdObject.
        Object delegate = ReflectUtils2.getFieldValue(adData, adData.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object adModel = ReflectUtils2.getFieldValue(delegate, delegate.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object rewardData = ReflectUtils2.getFieldValue(adModel, adModel.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object adSlot = ReflectUtils2.getFieldValue(rewardData, rewardData.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The final field is read through the slot object's superclass, not its own class, before
        // being cast to JSONObject.
        Class<?> extraInfoOwner = adSlot.getClass().getSuperclass();
        JSONObject extraInfo = (JSONObject) ReflectUtils2.getFieldValue(adSlot, extraInfoOwner, StringDecoder.decode(new byte[]{}, new byte[]{}));

        return extraInfo;
    }


    @Override
    public void showAd(Activity activity) {
        showSplash(activity);
    }

    @Override
    public boolean hasActivity() {
        return true;
    }

    @Override
    public boolean isCacheable() {
        return true;
    }

    @Override
    public void onBidSuccess() {
        // Nothing is sent before a load has created splashAd; the win is reported with the
        // inherited myPrice.
        if (splashAd != null) {
            splashAd.sendWinNotification(myPrice);
        }
    }

    @Override
    public void onPriceReady(String distintId, int price) {
        if (splashAd != null) {
            Logger2.debugSplit(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getPlatform().getCategory() + StringDecoder.decode(new byte[]{}, new byte[]{}) + isLoading + StringDecoder.decode(new byte[]{}, new byte[]{}) + distintId + StringDecoder.decode(new byte[]{}, new byte[]{}) + price);
            // The price and id received here are passed to the SDK's loss report together with a
            // fixed reason value of 1.
            splashAd.sendLossNotification(price, 1, distintId);
        }
    }

    @Override
    public void loadFromSdk() {
        SplashADListener splashAdListener = new SplashADListener() {
            @Override
            public void onADDismissed() {
                Logger2.infoMessage(getDismissTag(SplashAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getDismissListenerSafe(SplashAdapter.this) != null) {
                    getDismissListener(SplashAdapter.this).onAdClosed();
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                // A null error falls back to code 500 and an empty message, so the log and failure
                // reports still get values.
                int code = adError != null ? adError.getErrorCode() : 500;
                String msg = adError != null ? adError.getErrorMsg() : "";
                Logger2.error(getErrorTag(SplashAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                setLoading(SplashAdapter.this, false);
                // A failure before any successful load asks for a reload, reports through the
                // string form of notifyLoadFailed, then resets base state. After a load, the
                // failure uses the code-and-message form and records the error message.
                if (!isLoaded(SplashAdapter.this)) {
                    reloadWithParams("", 0, 3);
                    handleFailure(SplashAdapter.this, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                    finishFallback(SplashAdapter.this);
                } else {
                    notifyLoadFailed(code, msg);
                    notifyFailure(SplashAdapter.this, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                }
            }

            @Override
            public void onADPresent() {
                Logger2.infoMessage(getPresentTag(SplashAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getPresentListenerSafe(SplashAdapter.this) != null) {
                    getPresentListener(SplashAdapter.this).onAdStarted();
                }
            }

            @Override
            public void onADClicked() {
                Logger2.infoMessage(getClickTag(SplashAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getClickListenerSafe(SplashAdapter.this) != null) {
                    getClickListener(SplashAdapter.this).onAdClicked();
                }
            }

            @Override
            public void onADTick(long value) {
                // The timeout fires the first time the tick value is at most 900. For example,
                // ticks of 3000, 2000 and 1000 do nothing, 800 triggers onAdTimeout, and tickedOut
                // then blocks later ticks such as 0.
                if (value <= 900 && getTickListenerSafe(SplashAdapter.this) != null && !isTickedOut(SplashAdapter.this)) {
                    Logger2.infoMessage(getTickTag(SplashAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + value);
                    getTickListener(SplashAdapter.this).onAdTimeout();
                    setTickedOut(SplashAdapter.this, true);
                }
            }

            @Override
            public void onADExposure() {
                Logger2.infoMessage(getExposureTag(SplashAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onADLoaded(long expireTime) {
                // The SDK's eCPM and level reach bidding before loaded is set and listeners hear
                // onAdLoaded.
                onBidResult(splashAd.getECPM(), splashAd.getECPMLevel());
                setLoaded(SplashAdapter.this, true);
                // The SDK's public extra info is applied here, separate from the reflected extra
                // info that fetchAdObject returns.
                applyExtras(splashAd.getExtraInfo());
                // getLoadListener and getLoadedListener both return adListener, so this null check
                // covers the call that follows.
                if (getLoadListener(SplashAdapter.this) != null) {
                    getLoadedListener(SplashAdapter.this).onAdLoaded();
                }
            }
        };
        // The constructor with positionId is used only when that id is non-empty; both forms get
        // the same 5000 argument and the same listener.
        if (TextUtils.isEmpty(positionId)) {
            splashAd = new SplashAD(getActivity(), getPrice(), splashAdListener, 5000);
        } else {
            splashAd = new SplashAD(getActivity(), getPrice(), splashAdListener, 5000, positionId);
        }
        // Fetches without displaying; showAd later shows the ad in the container.
        splashAd.fetchAdOnly();
    }

    public static String getClickTag(SplashAdapter splashAdapter) {
        return splashAdapter.tag;
    }
    /**
     * Stores the flag and returns the value it was given, as setLoaded and setLoading also do.
     */
    public static boolean setTickedOut(SplashAdapter splashAdapter, boolean tickedOut) {
        splashAdapter.tickedOut = tickedOut;
        return tickedOut;
    }

    /**
     * Records the message only; no listener is told of the failure here.
     */
    public static void notifyFailure(SplashAdapter splashAdapter, String name) {
        splashAdapter.setErrorMessage(name);
    }

    /**
     * Resets base state after the first load has failed and a reload was requested.
     */
    public static void finishFallback(SplashAdapter splashAdapter) {
        splashAdapter.resetState();
    }

    public static String getTickTag(SplashAdapter splashAdapter) {
        return splashAdapter.tag;
    }

    public static AdEventListener3 getTickListener(SplashAdapter splashAdapter) {
        return splashAdapter.adListener;
    }

    public static boolean setLoaded(SplashAdapter splashAdapter, boolean isLoaded) {
        splashAdapter.loaded = isLoaded;
        return isLoaded;
    }

    public static String getDismissTag(SplashAdapter splashAdapter) {
        return splashAdapter.tag;
    }

    public static AdEventListener3 getDismissListener(SplashAdapter splashAdapter) {
        return splashAdapter.adListener;
    }

    public static AdEventListener3 getClickListener(SplashAdapter splashAdapter) {
        return splashAdapter.adListener;
    }

    /**
     * Reports the combined code-and-message string through the single-string notifyLoadFailed.
     */
    public static void handleFailure(SplashAdapter splashAdapter, String name) {
        splashAdapter.notifyLoadFailed(name);
    }

    public static String getErrorTag(SplashAdapter splashAdapter) {
        return splashAdapter.tag;
    }

    public static AdEventListener3 getLoadedListener(SplashAdapter splashAdapter) {
        return splashAdapter.adListener;
    }

    public static boolean isLoaded(SplashAdapter splashAdapter) {
        return splashAdapter.loaded;
    }

    public static boolean isTickedOut(SplashAdapter splashAdapter) {
        return splashAdapter.tickedOut;
    }

    public static AdEventListener3 getLoadListener(SplashAdapter splashAdapter) {
        return splashAdapter.adListener;
    }

    public static AdEventListener3 getPresentListener(SplashAdapter splashAdapter) {
        return splashAdapter.adListener;
    }

    /**
     * Writes the inherited isLoading field, which onPriceReady includes in its debug log.
     */
    public static boolean setLoading(SplashAdapter splashAdapter, boolean isLoading) {
        splashAdapter.isLoading = isLoading;
        return isLoading;
    }

    public static String getPresentTag(SplashAdapter splashAdapter) {
        return splashAdapter.tag;
    }

    /**
     * Each Safe accessor returns the same adListener as its plain partner, so a callback's null
     * check and its call read the same field.
     */
    public static AdEventListener3 getPresentListenerSafe(SplashAdapter splashAdapter) {
        return splashAdapter.adListener;
    }

    public static SplashAD getSplashAd(SplashAdapter splashAdapter) {
        return splashAdapter.splashAd;
    }

    public static String getExposureTag(SplashAdapter splashAdapter) {
        return splashAdapter.tag;
    }

    public static AdEventListener3 getDismissListenerSafe(SplashAdapter splashAdapter) {
        return splashAdapter.adListener;
    }

    public static AdEventListener3 getClickListenerSafe(SplashAdapter splashAdapter) {
        return splashAdapter.adListener;
    }

    public static AdEventListener3 getTickListenerSafe(SplashAdapter splashAdapter) {
        return splashAdapter.adListener;
    }

}
