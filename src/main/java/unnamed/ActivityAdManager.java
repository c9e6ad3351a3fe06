/*
 * Keeps the ads of one activity by id and turns each ad's events into JSON status messages for a
 * caller. loadAd must run first: it builds or reuses an AdContext under the id read from the
 * options, resets that id's ready flag and attaches a listener that reports numeric status codes
 * through AdIdCallback. showIfReady and showAdWithCallback look the ad up by that same id and post
 * the actual show or prepare to the main thread, where destroy can stop them. Whether any ad is on
 * screen, and when the last one closed, live in static fields shared by every instance.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.statistics.SensorsMustangAD;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 按 activity 区分的 Manager
 */
public class ActivityAdManager {

    private Activity activity;
    /**
     * Loaded ads by id. Only loadAd fills it and every other public method reads it, so an id that
     * loadAd never saw makes them do nothing.
     */
    private HashMap<String, AdContext> adsByKey = new HashMap<>();

    /**
     * Per-id readiness. loadAd sets it to false on each call and onAdLoaded sets it to true;
     * showIfReady shows only when it is true, and a missing entry counts as not ready.
     */
    private HashMap<String, Boolean> shownStates = new HashMap<>();
    /**
     * Callbacks registered by showAdWithCallback, at most one per id, with a later call replacing
     * the earlier one. onAdResult runs and removes it on the success code, and onAdShowed removes
     * it without running it.
     */
    private HashMap<String, Runnable> pendingCallbacks = new HashMap<>();

    /**
     * Set by destroy. The main-thread steps queueCallback and showAd check it, so work posted
     * before destroy is dropped.
     */
    private boolean destroyed;

    // 广告展示结束的时间
    private static long lastShownTime = 0;

    // 是否有广告正在展示
    private static boolean adShowing = false;

    /**
     * The activity is used to build requests and containers, and as the fallback when no top
     * activity is found.
     */
    public ActivityAdManager(Activity activity) {

        this.activity = activity;
    }

    /**
     * Does nothing for null options or an id not yet loaded. Otherwise it hops to the main thread
     * to store the callback and prepare the ad, so the callback fires later from onAdResult and
     * not here.
     */
    public void showAdWithCallback(JSONObject adOptions, Runnable callback) {
        if (adOptions == null) {
            return;
        }
        if (adsByKey == null) {
            return;
        }

        String adId = adOptions.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        AdContext ad = adsByKey.get(adId);
        if (ad != null) {
            ThreadUtils2.dispatchOnMain(() -> {
                queueCallback(adId, callback, ad);
            },false);
        }
    }

    /**
     * Runs on the main thread. The callback is stored before prepare is called, so it is already
     * in place whenever onAdResult reports for this id.
     */
    private void queueCallback(String adId, Runnable callback, AdContext ad) {
        if (destroyed) {
            return;
        }

        pendingCallbacks.put(adId, callback);
        ad.prepare(activity);
    }


    /**
     * Returns null only for null options; otherwise it returns the ad for the id and creates it on
     * first use. Each call resets the id's ready flag to false, so showIfReady waits for a fresh
     * onAdLoaded. A reused ad is refreshed, and a new one is refreshed too unless it came from the
     * custom feed path, which returns early.
     */
    public AdContext loadAd(JSONObject adOptions, AdIdCallback adCallback) throws JSONException {
        if (adOptions == null) {
            return null;
        }

        if (adsByKey == null) {
            return null;
        }

        String adId = adOptions.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // One JSON object per load, holding the id. Each listener callback overwrites its status
        // field and sends the whole object, so any field written earlier and not overwritten stays
        // in later messages.
        final JSONObject adCallbackJsonObj = new JSONObject();
        adCallbackJsonObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adId);

        AdContext ad = adsByKey.get(adId);
        shownStates.put(adId, false);

        if (ad == null) {
            AdRequest2 adRequest = new AdRequest2();
            adRequest.setActivity(activity);
            adRequest.setAdId(adId);

            // 广告事件回调
            AdEventListener5 adEventListener = new AdEventListener5() {
                @Override
                public void onAdResult(ItemValuePair itemValuePair) {
                    super.onAdResult(itemValuePair);
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});

                    // On the provider's success code, the pending callback from showAdWithCallback
                    // runs once and is removed. Any other code sends status 5 with the result text
                    // and clears the shared showing flag without touching the last-shown time.
                    if (itemValuePair.getCode() == ComponentManager.Companion.getInstance().getResultCodes().getSuccessCode()) {
                        Runnable runnable = pendingCallbacks.get(adId);
                        if (runnable != null) {
                            runnable.run();
                            pendingCallbacks.remove(adId);
                        }
                    } else {
                        try {
                            adCallbackJsonObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 5);
                            adCallbackJsonObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), itemValuePair.getText());
                            adCallback.onAdIdResolved(adCallbackJsonObj.toString());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        setAdShowing(false);
                    }
                }

                @Override
                public void onVideoFinished() {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});

                    try {
                        adCallbackJsonObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 7);
                        adCallback.onAdIdResolved(adCallbackJsonObj.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onAdClosed() {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});

                    try {
                        adCallbackJsonObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 6);
                        adCallback.onAdIdResolved(adCallbackJsonObj.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // The end time is recorded only when this close ends a showing ad, so a second
                    // close keeps the earlier timestamp.
                    if (isAdShowing()) {
                        setAdShowing(false);
                        setLastShownTime(System.currentTimeMillis());
                    }
                }

                @Override
                public void onSkippedVideo() {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});

                    try {
                        adCallbackJsonObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 8);
                        adCallback.onAdIdResolved(adCallbackJsonObj.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onAdClicked() {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});

                    try {
                        adCallbackJsonObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 3);
                        adCallback.onAdIdResolved(adCallbackJsonObj.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onAdLoaded() {
                    // Marks the id ready before reporting, so showIfReady can show it from this
                    // point on.
                    shownStates.put(adId, true);
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});

                    try {
                        adCallbackJsonObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
                        adCallback.onAdIdResolved(adCallbackJsonObj.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onStimulateSuccess() {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});

                    try {
                        adCallbackJsonObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 9);
                        adCallback.onAdIdResolved(adCallbackJsonObj.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onAdShowed() {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});

                    // The pending callback is dropped here, so it runs only if the success result
                    // arrives before this event.
                    Runnable callback = pendingCallbacks.get(adId);
                    if (callback != null) {
                        pendingCallbacks.remove(adId);
                    }

                    try {
                        adCallbackJsonObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 4);
                        adCallback.onAdIdResolved(adCallbackJsonObj.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // Sets the static flag shared by all instances; onAdClosed later clears it and
                    // stamps the time.
                    setAdShowing(true);

                    // Show, impression and show-detail analytics are sent only when the app
                    // package name starts with the decoded prefix; each call looks the ad up again
                    // in the map.
                    if (AppConfig.packageName.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        SensorsMustangAD.SINGLETON.getInstance().trackAdShow(adsByKey.get(adId));
                        SensorsMustangAD.SINGLETON.getInstance().trackAdImpression(adsByKey.get(adId));
                        SensorsMustangAD.SINGLETON.getInstance().trackAdShowDetail(adsByKey.get(adId), adId);
                    }
                }

                @Override
                public void onRewardFinish() {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});

                    try {
                        adCallbackJsonObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 10);
                        adCallback.onAdIdResolved(adCallbackJsonObj.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onAdFailed(String message) {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    String errorMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + message;

                    try {
                        adCallbackJsonObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2);
                        adCallback.onAdIdResolved(adCallbackJsonObj.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            };


            // 按屏幕比例设置广告容器大小
            int feedType = adOptions.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
            // Feed type 1 with both size fractions present builds a container sized to the screen.
            // If either fraction is missing it reads as -1 and control falls through to the
            // regular load. Example: 0.5 and 0.3 on a 1080x1920 screen give right 540 and bottom
            // 576, both measured from origin 0.
            if (feedType == 1) {
                double widthPercent = adOptions.optDouble(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                double heightPercent = adOptions.optDouble(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                if (widthPercent != -1 && heightPercent != -1) {
                    FrameLayout argeatgeByce = new FrameLayout(activity);

                    argeatgeByce.setLeft(0);
                    argeatgeByce.setRight((int) (widthPercent * ScreenUtils.getScreenWidth()));

                    argeatgeByce.setTop(0);
                    argeatgeByce.setBottom((int) (heightPercent * ScreenUtils.getScreenHeight()));

                    adRequest.setContainer(argeatgeByce);

                    // This path loads through loadCustomAd with the raw options, caches the
                    // result, and returns before refresh.
                    ad = ComponentManager.Companion.getInstance().getAdProvider().loadCustomAd(activity, adOptions, adEventListener);
                    String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + adId;
                    adsByKey.put(adId, ad);
                    return ad;
                }
            }

            // Regular path: the provider loads from the request, and the result is cached under
            // the id before the shared refresh below.
            ad = ComponentManager.Companion.getInstance().getAdProvider().loadAd(adRequest, adEventListener);
            String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + adId;
            adsByKey.put(adId, ad);
        }

        // 刷新广告
        ad.refresh();

        return ad;
    }

    /**
     * Shows the ad only when loadAd created it and onAdLoaded has since marked it ready; otherwise
     * it returns silently. The show type is read here, and the show itself is posted to the main
     * thread.
     */
    public void showIfReady(JSONObject adOptions) throws JSONException {
        if (adsByKey == null) {
            return;
        }

        String adId = adOptions.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        int showType = adOptions.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));

        AdContext ad = adsByKey.get(adId);
        if (ad != null) {
            if (Boolean.TRUE.equals(shownStates.get(adId))) {
                ThreadUtils2.dispatchOnMain(() -> {
                    showAd(showType, adOptions, ad);
                }, false);
            }
        }
    }

    /**
     * Shows on the current top activity, falling back to this manager's activity when none is
     * known. Type 1 goes to the provider's feed display. Any other value reads a boolean option,
     * false when absent, into the ad's show config and then shows the ad.
     */
    private void showAd(int showType, JSONObject adOptions, AdContext ad) {

        if (destroyed) {
            return;
        }


        Activity topActivity = ActivityUtils.getTopActivity();
        if (topActivity == null) {
            topActivity = activity;
        }

        if (showType == 1) {
            // Feed
            ComponentManager.Companion.getInstance().getAdProvider().showFeedAd(topActivity, adOptions, ad);
        } else {
            boolean isCj = adOptions.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);

            ad.getShowConfig().setOption(isCj);
            ad.show(topActivity);
        }
    }


    /**
     * Returns true only when the id is non-empty and a loaded ad exists for it. The ad is not
     * removed from the map after closing.
     */
    public boolean closeAd(JSONObject adCallback) {
        if (adCallback == null) {
            return false;
        }

        String adId = adCallback.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!TextUtils.isEmpty(adId)) {
            AdContext ad = adsByKey.get(adId);
            if (ad != null) {
                ad.close();
                StringDecoder.decode(new byte[]{}, new byte[]{});
                return true;
            }
        }

        return false;
    }

    /**
     * Same lookup and return rule as closeAd, but calls hide instead of close.
     */
    public boolean hideAd(JSONObject adCallback) {
        if (adCallback == null) {
            return false;
        }

        String adId = adCallback.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!TextUtils.isEmpty(adId)) {
            AdContext ad = adsByKey.get(adId);
            if (ad != null) {
                ad.hide();

                StringDecoder.decode(new byte[]{}, new byte[]{});
                return true;
            }
        }

        return false;
    }


    /**
     * Static state: one value shared by every manager, so an ad from any activity counts as
     * showing.
     */
    public static boolean isAdShowing() {
        return adShowing;
    }

    /**
     * Returns the value just set.
     */
    public static boolean setAdShowing(boolean adShowing) {
        ActivityAdManager.adShowing = adShowing;
        return adShowing;
    }

    public static long getLastShownTime() {
        return lastShownTime;
    }

    /**
     * onAdClosed calls this with the current time in milliseconds; it returns the value passed in.
     */
    public static long setLastShownTime(long lastShowTime) {
        ActivityAdManager.lastShownTime = lastShowTime;
        return lastShowTime;
    }

    private static final String sourceKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Only sets the flag. Later main-thread show or prepare steps are skipped, while the cached
     * ads and their listeners are left as they are.
     */
    public void destroy() {
        destroyed = true;
    }

}
