/*
 * Wraps the ad SDK's UnifiedInterstitialAD so it can serve as a bidding loader for the base class.
 * loadFromSdk builds the SDK object with an anonymous listener, applies the mute options and
 * starts the load. The listener then forwards SDK callbacks to the loader's adListener and to the
 * base-class loaded and failed state. The single ad field is shared by every method and stays null
 * until a load finds an Activity, so every later use checks it first. In bidding, the eCPM is
 * reported when an ad is received, then onBidSuccess sends a win notice or onPriceReady sends a
 * loss notice, and fetchAdObject returns the bid response JSON read by reflection from the SDK's
 * private fields.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

/**
 * Although it extends BaseRewardAd, it loads and shows an interstitial ad object, and
 * supportsBidding makes it always take part in bidding.
 */
public class DrawAdLoader2 extends BaseRewardAd {

    /**
     * Set only in loadFromSdk, and only when an Activity exists, so it is null before the first
     * load or after a load that failed for want of an Activity.
     */
    private UnifiedInterstitialAD ad;

    /**
     * All state lives in the base class and no SDK object is created here, so ad stays null until
     * loadFromSdk runs.
     */
    public DrawAdLoader2(Context context, BasePrivacyManager privacyManager, PositionConfigBean.PositionConfigItem configItem, AdEventListener3 listener, AdViewState viewState, String adSource) {
        super(context, privacyManager, configItem, listener, viewState, adSource);
    }

    /**
     * The SDK constructor needs an Activity, so with none the load fails at once, inside this
     * call. Otherwise the result arrives later through onADReceive or onNoAD, and this method
     * returns right after loadAD.
     */
    @Override
    public void loadFromSdk() {
        long currentTimeMillis = System.currentTimeMillis();
        // No Activity path: the failure is recorded with markLoadFailed, then the same message is
        // logged and passed to notifyLoadFailed before returning, so ad is never created.
        if (getActivity() == null) {
            String message = StringDecoder.decode(new byte[]{}, new byte[]{});
            Logger2.infoMessage(positionId, message);
            markLoadFailed();
            notifyLoadFailed(message);
            // The toast appears only in debug mode and adds the loader's logTag to the failure
            // message.
            if (SdkCore.getConfig().isDebugMode()) {
                Toast.makeText(context, StringDecoder.decode(new byte[]{}, new byte[]{})
                        + logTag + " " + message, Toast.LENGTH_SHORT).show();
            }
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1715329322132L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Each callback reaches instance state through the static accessors below.
        // onADLeftApplication, onADOpened, onRenderFail, onRenderSuccess and onVideoCached forward
        // nothing to adListener.
        UnifiedInterstitialADListener adListener = new UnifiedInterstitialADListener() {
            @Override
            public void onADClicked() {
                long currentTimeMillis = System.currentTimeMillis();
                Logger2.infoMessage(getPositionName(DrawAdLoader2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // getListener and getClickListener both return the same adListener field, so the
                // null check guards the very object that gets the click.
                if (getListener(DrawAdLoader2.this) != null) {
                    getClickListener(DrawAdLoader2.this).onAdClicked();
                }
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1715329322132L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADClosed() {
                long currentTimeMillis = System.currentTimeMillis();
                Logger2.infoMessage(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // getCloseListener and getCloseCallback read the same field, so a null adListener
                // simply skips the close notice.
                if (getCloseListener(DrawAdLoader2.this) != null) {
                    getCloseCallback(DrawAdLoader2.this).onAdClosed();
                }
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1715329322132L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADExposure() {
                long currentTimeMillis = System.currentTimeMillis();
                Logger2.infoMessage(getPositionTag(DrawAdLoader2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Exposure is reported to adListener as onAdStarted, after a log line tagged with
                // the position id.
                if (getExposureListener(DrawAdLoader2.this) != null) {
                    getExposureCallback(DrawAdLoader2.this).onAdStarted();
                }
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1715329322132L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADLeftApplication() {
                long currentTimeMillis = System.currentTimeMillis();
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1715329322132L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADOpened() {
                long currentTimeMillis = System.currentTimeMillis();
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1715329322132L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // The order matters: the price from getECPM and getECPMLevel goes to onBidResult and
            // the extras are applied before succeeded is set and onAdLoaded fires. A listener told
            // the ad is loaded can then already see its bid price.
            @Override
            public void onADReceive() {
                long currentTimeMillis = System.currentTimeMillis();
                Logger2.infoMessage(getPositionId(DrawAdLoader2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // getAd reads the current ad field, not a copy held by this listener, so the eCPM
                // comes from whichever SDK object the field points to now.
                onBidResult(getAd(DrawAdLoader2.this).getECPM(), getAd(DrawAdLoader2.this).getECPMLevel());
                applyExtras(getAd(DrawAdLoader2.this).getExtraInfo());
                setLoaded(DrawAdLoader2.this, true);
                if (getLoadListener(DrawAdLoader2.this) != null) {
                    getLoadedListener(DrawAdLoader2.this).onAdLoaded();
                }
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1715329322132L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Failure path: reloadWithParams is called with an empty string, 0 and 3, then release
            // marks the load failed, and only then is the failure message delivered.
            @Override
            public void onNoAD(AdError error) {
                long currentTimeMillis = System.currentTimeMillis();
                Logger2.infoMessage(getPositionKey(DrawAdLoader2.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getErrorMsg());
                reloadWithParams("", 0, 3);
                release(DrawAdLoader2.this);
                // The message is the SDK error code, a fixed text and the SDK error message joined
                // together. For example, code 5004 gives "5004" followed by that text and the
                // message.
                failWithMessage(DrawAdLoader2.this, error.getErrorCode()
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + error.getErrorMsg());
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1715329322131L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRenderFail() {
                long currentTimeMillis = System.currentTimeMillis();
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1715329322132L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRenderSuccess() {
                long currentTimeMillis = System.currentTimeMillis();
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1715329322132L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoCached() {
                long currentTimeMillis = System.currentTimeMillis();
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1715329322132L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };

        // With positionId null or empty (TextUtils.isEmpty is true for both), the three-argument
        // constructor is used. Otherwise the five-argument form is used, with null as its fourth
        // argument and positionId as its fifth.
        Activity activity = getActivity();
        if (TextUtils.isEmpty(positionId)) {
            ad = new UnifiedInterstitialAD(activity, codeId, adListener);
        } else {
            ad = new UnifiedInterstitialAD(activity, codeId, adListener, null, positionId);
        }
        // The video options are set before loadAD so the load already carries the mute choice, and
        // showAd sets them again before display.
        applyVideoOption();
        ad.loadAD();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715329322132L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Does nothing when ad is null. When a mute mode is set, auto-play and the detail page get the
     * same flag: mode 1 gives muted true, and mode 2 gives muted false.
     */
    private void applyVideoOption() {
        long currentTimeMillis = System.currentTimeMillis();
        if (ad != null) {
            // 0 keeps the SDK default; 1 mutes, any other value plays with sound
            if (getMuteMode() != 0) {
                boolean muted = (getMuteMode() == 1);
                VideoOption option = new VideoOption.Builder()
                        .setAutoPlayMuted(muted)
                        .setDetailPageMuted(muted)
                        .build();
                ad.setVideoOption(option);
            }
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715329322132L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Tells the SDK it won at myPrice. If no ad object was ever created, no win notice is sent.
     */
    @Override
    public void onBidSuccess() {
        long currentTimeMillis = System.currentTimeMillis();
        if (ad != null) {
            ad.sendWinNotification(myPrice);
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715329322132L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the bid response JSON from extractBidJson. Any reflection failure, null hop or wrong
     * type along the way is thrown to the caller as a Throwable.
     */
    @Override
    public Object fetchAdObject() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject object = extractBidJson();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715329322132L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return object;
    }

    /**
     * The base class is destroyed first, then the SDK object if one was created. A loader that
     * never got an Activity has nothing SDK-side to release.
     */
    @Override
    public void destroy() {
        long currentTimeMillis = System.currentTimeMillis();
        super.destroy();
        if (ad != null) {
            ad.destroy();
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715329322132L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Re-applying the video option lets a mute mode changed after loading take effect at show
     * time. With ad null the call does nothing, and no failure is reported.
     */
    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        if (ad != null) {
            applyVideoOption();
            ad.show(activity);
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715329322132L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Walks the SDK's internal fields by reflection down to the bid response JSON
    public JSONObject extractBidJson() throws Throwable {
        // Eight field reads in a row, each taking the named field off the previous object. The
        // first read looks the field up on the grandparent class of ad's class. The reads for
        // statusHolder and for the JSON look on the superclass of the current object's class, and
        // the others on the object's own class. A null ad or a null at any step ends in a
        // NullPointerException, and a final value that is not a JSONObject ends in a
        // ClassCastException.
        long currentTimeMillis = System.currentTimeMillis();
        Object adProxy = ReflectUtils2.getFieldValue(ad, ad.getClass().getSuperclass().getSuperclass(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object proxyImpl = ReflectUtils2.getFieldValue(adProxy, adProxy.getClass(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object interProxy = ReflectUtils2.getFieldValue(proxyImpl, proxyImpl.getClass(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object interAdImpl = ReflectUtils2.getFieldValue(interProxy, interProxy.getClass(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object displayDelegate = ReflectUtils2.getFieldValue(interAdImpl, interAdImpl.getClass(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object winDelegate = ReflectUtils2.getFieldValue(displayDelegate, displayDelegate.getClass(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object statusHolder = ReflectUtils2.getFieldValue(winDelegate, winDelegate.getClass().getSuperclass(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject object = (JSONObject) ReflectUtils2.getFieldValue(statusHolder, statusHolder.getClass().getSuperclass(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715329322132L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return object;
    }

    @Override
    public boolean supportsBidding() {
        // The constant true places this loader in the bidding flow, so onBidSuccess or
        // onPriceReady is expected after a load.
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715329322132L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public void onPriceReady(String winner, int score) {
        // Called when another bidder wins. It logs the platform category, codeId, winner and
        // score, then passes score, the constant 1 and winner to sendLossNotification. With no ad
        // object, nothing is logged or sent.
        long currentTimeMillis = System.currentTimeMillis();
        if (ad != null) {
            Logger2.debugSplit(positionId, StringDecoder.decode(new byte[]{}, new byte[]{})
                    + getPlatform().getCategory()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + codeId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + winner
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + score);
            ad.sendLossNotification(score, 1, winner);
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715329322132L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Static accessors used by the anonymous ad listener

    public static String getPositionId(DrawAdLoader2 obj) {
        // getPositionId, getPositionKey, getPositionName and getPositionTag all return the same
        // positionId field, and the listener uses them only as log tags.
        long currentTimeMillis = System.currentTimeMillis();
        String adPositionId = obj.positionId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715329322132L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adPositionId;
    }

    /**
     * This and the other AdEventListener3 accessors all return the same adListener field, with
     * nothing cached or copied.
     */
    public static AdEventListener3 getListener(DrawAdLoader2 obj) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener3 listener = obj.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715329322132L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns the live ad field, so a call made after a new loadFromSdk sees the newer SDK object.
     */
    public static UnifiedInterstitialAD getAd(DrawAdLoader2 obj) {
        long currentTimeMillis = System.currentTimeMillis();
        UnifiedInterstitialAD ad = obj.ad;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715329322132L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ad;
    }

    /**
     * Writes the base-class succeeded flag and returns the value passed in, which onADReceive
     * ignores.
     */
    public static boolean setLoaded(DrawAdLoader2 obj, boolean loaded) {
        long currentTimeMillis = System.currentTimeMillis();
        obj.succeeded = loaded;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715329322132L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaded;
    }

    public static String getPositionKey(DrawAdLoader2 obj) {
        long currentTimeMillis = System.currentTimeMillis();
        String adPositionId = obj.positionId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715329322132L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adPositionId;
    }

    /**
     * Only delivers the message through notifyLoadFailed. The failed state is recorded separately
     * by release, which is why onNoAD calls both.
     */
    public static void failWithMessage(DrawAdLoader2 obj, String msg) {
        long currentTimeMillis = System.currentTimeMillis();
        obj.notifyLoadFailed(msg);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715329322132L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Used as the log tag for clicks.
     */
    public static String getPositionName(DrawAdLoader2 obj) {
        long currentTimeMillis = System.currentTimeMillis();
        String adPositionId = obj.positionId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715329322132L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adPositionId;
    }

    /**
     * Used with getLoadListener in onADReceive, where both name the same field.
     */
    public static AdEventListener3 getLoadedListener(DrawAdLoader2 obj) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener3 listener = obj.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715329322132L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdEventListener3 getLoadListener(DrawAdLoader2 obj) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener3 listener = obj.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715329322132L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Used with getExposureCallback in onADExposure, where both name the same field.
     */
    public static AdEventListener3 getExposureListener(DrawAdLoader2 obj) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener3 listener = obj.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715329322132L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdEventListener3 getExposureCallback(DrawAdLoader2 obj) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener3 listener = obj.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715329322132L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Used as the log tag for exposure.
     */
    public static String getPositionTag(DrawAdLoader2 obj) {
        long currentTimeMillis = System.currentTimeMillis();
        String adPositionId = obj.positionId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715329322132L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adPositionId;
    }

    /**
     * Only calls markLoadFailed. The SDK ad object is kept and is released only in destroy.
     */
    public static void release(DrawAdLoader2 obj) {
        long currentTimeMillis = System.currentTimeMillis();
        obj.markLoadFailed();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715329322132L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Used in onADClicked after getListener has checked the same field for null.
     */
    public static AdEventListener3 getClickListener(DrawAdLoader2 obj) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener3 listener = obj.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715329322132L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Used with getCloseCallback in onADClosed, where both name the same field.
     */
    public static AdEventListener3 getCloseListener(DrawAdLoader2 obj) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener3 listener = obj.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715329322132L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdEventListener3 getCloseCallback(DrawAdLoader2 obj) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener3 listener = obj.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715329322132L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }
}
