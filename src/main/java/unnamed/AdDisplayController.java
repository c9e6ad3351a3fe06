/*
 * Wraps a provider-created AdContext for one ad position and adds a load timeout, an optional tip
 * or dialog when the ad becomes ready, and a debug short-circuit. Callers build it from a request,
 * or from a context and position, then call loadAd or loadAdWithTimeout, then show, showWithTip or
 * showDialog, and finally releaseAd. Events from the AdContext pass through the inner
 * ForwardingListener, which shares handler, timedOut, tipMessage and pendingDialog with the outer
 * class before handing each event to the caller's listener. After a timeout is reported as a
 * failure, the next completion or error from the slow load is swallowed.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ActivityUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.widget.AdTipView;
import com.syvetor.web.view.webdialog.Dialog2;

public class AdDisplayController {

    private final AdContext adContext;
    /**
     * Stays null when the single-argument constructor is used, until setAdListener runs, so the
     * debug paths and onTimeout check it before use.
     */
    private ForwardingListener listener;
    /**
     * Created on the constructing thread's Looper, so the controller must be built on a Looper
     * thread such as main; it only carries the pending timeout callback, which every load and show
     * call clears first.
     */
    private Handler handler = new Handler();
    /**
     * Set after a timeout has already been reported; the next onAdCompleted or onAdError then only
     * clears it instead of reaching the caller.
     */
    private boolean timedOut = false;
    /**
     * Set by showWithTip and consumed once by the next onAdReadyToShow; a non-empty value takes
     * priority over pendingDialog.
     */
    private String tipMessage;
    /**
     * Dialog options staged by showDialog, then shown and cleared by the next onAdReadyToShow.
     */
    private Dialog2.Options pendingDialog = null;

    /**
     * Registers no listener, so no events are forwarded until setAdListener is called.
     */
    public AdDisplayController(AdRequest2 requestParams) {
        adContext = ComponentManager.Companion.getInstance().getAdProvider().createAdContext(requestParams);
    }

    public AdDisplayController(Context context, String positionID, AdEventListener5 adListenerAdapter) {
        AdRequest2 requestParams = new AdRequest2();
        requestParams.setContext(context);
        requestParams.setPositionId(positionID);
        adContext = ComponentManager.Companion.getInstance().getAdProvider().createAdContext(requestParams);
        listener = new ForwardingListener(adContext, adListenerAdapter);
        adContext.setListener(listener);
    }

    public AdDisplayController(Context context, String positionID, ViewGroup bannerContainer, AdEventListener5 adListenerAdapter) {
        AdRequest2 requestParams = new AdRequest2();
        requestParams.setContext(context);
        requestParams.setPositionId(positionID);
        requestParams.setBannerContainer(bannerContainer);
        adContext = ComponentManager.Companion.getInstance().getAdProvider().createAdContext(requestParams);
        listener = new ForwardingListener(adContext, adListenerAdapter);
        adContext.setListener(listener);
    }

    public AdDisplayController(AdRequest2 requestParams, AdEventListener5 adListenerAdapter) {
        adContext = ComponentManager.Companion.getInstance().getAdProvider().createAdContext(requestParams);
        listener = new ForwardingListener(adContext, adListenerAdapter);
        adContext.setListener(listener);
    }

    /**
     * Fire-and-forget preload in which each call creates its own AdContext and does not keep it;
     * with a delay of zero or less it runs at once on the calling thread, otherwise after delay
     * milliseconds on the main thread.
     */
    public static void loadAdDelayed(AdRequest2 requestParams, int delay) {
        if (delay > 0) {
            ThreadUtils2.postDelayedOnMain(() -> {
                AdContext adController = ComponentManager.Companion.getInstance().getAdProvider().createAdContext(requestParams);
                adController.preload();
            }, delay);
        } else {
            AdContext adController = ComponentManager.Companion.getInstance().getAdProvider().createAdContext(requestParams);
            adController.preload();
        }
    }

    public void start() {
        adContext.start();
    }

    public void loadAd() {
        loadAdWithTimeout(5000);    //默认超时时间5秒
    }

    /**
     * Starts a load and arms a timeout of timeOutMiss milliseconds; for example, with 5000 a load
     * that has neither completed nor errored by 5000 ms is reported as a failure through
     * onTimeout.
     */
    public void loadAdWithTimeout(long timeOutMiss) {
        handler.removeCallbacksAndMessages(null);
        if (DebugFlags.isEnabled()) {
            // In debug builds, when a stored property equals an expected value, the real load is
            // skipped and completion is reported after 2000 ms, with no timeout armed.
            if (MediaStoreKeyValueStore.getInstance().getProperty(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})).equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                ThreadUtils2.postDelayedOnMain(() -> notifyAdCompleted(), 2000);
                return;
            }
        }
        adContext.load();
        // Reset before arming the timer so that a flag left by an earlier timed-out load cannot
        // swallow this load's result.
        timedOut = false;
        handler.postDelayed(() -> onTimeout(),timeOutMiss);
    }

    public void showIfEnabled() {
        if (AppPrefs.getInstance().canShowAds()) {//判断是否显示广告
            adContext.preload();
        }
    }

    public boolean isAdReady() {
        return adContext.isReady();
    }

    /**
     * Stages dialog options for display once the ad reports ready, then asks the AdContext to show
     * the ad.
     */
    public void showDialog(Activity activity, String dialogContent) {
        handler.removeCallbacksAndMessages(null);
        if (DebugFlags.isEnabled()) {
            // Debug short-circuit that fakes a ready-then-closed sequence without calling the
            // AdContext.
            if (MediaStoreKeyValueStore.getInstance().getProperty(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})).equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                ThreadUtils2.postDelayedOnMain(() -> showAdNow(), 1);
                return;
            }
        }
        Dialog2.Options dialogData = new Dialog2.Options();
        this.pendingDialog = dialogData;
        dialogData.duration = -1;
        dialogData.content = dialogContent;
        adContext.show(activity);
    }

    /**
     * Drives the forwarding listener through onAdReadyToShow and then onAdClosed; it does nothing
     * if no listener was set.
     */
    private void showAdNow() {
        if (listener != null) {
            listener.onAdReadyToShow();
            listener.onAdClosed();
        }
    }

    public void show(Activity activity) {
        showWithTip(activity, null);
    }

    /**
     * Remembers tipText so the ready callback can overlay it on the request's container; a null or
     * empty value shows the ad without a tip, which is the path show uses.
     */
    public void showWithTip(Activity activity, String tipText) {
        handler.removeCallbacksAndMessages(null);
        if (DebugFlags.isEnabled()) {
            // Same debug short-circuit as in showDialog: faked ready and closed events, with no
            // real show.
            if (MediaStoreKeyValueStore.getInstance().getProperty(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})).equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                ThreadUtils2.postDelayedOnMain(() -> showAdDeferred(), 1);
                return;
            }
        }
        tipMessage = tipText;
        adContext.show(activity);
    }

    private void showAdDeferred(){
        if (listener != null) {
            listener.onAdReadyToShow();
            listener.onAdClosed();
        }
    }

    public void dismiss() {
        adContext.dismiss();
    }

    public void releaseAd() {
        adContext.destroy();
    }

    public void stop() {
        adContext.stop();
    }

    /**
     * Replaces the forwarding listener and registers it on the request object, not directly on the
     * AdContext as the constructors do.
     */
    public void setAdListener(AdEventListener5 adListenerAdapter) {
        listener = new ForwardingListener(adContext, adListenerAdapter);
        adContext.getRequest().setListener(listener);
    }

    public AdData2 getAdInfo() {
        return adContext.getAdData();
    }

    public AdRequest2 getRequestParams() {
        return adContext.getRequest();
    }

    private void notifyAdCompleted() {
        if (listener != null) {
            listener.onAdCompleted();
        }
    }

    /**
     * The caller is told first, while timedOut is still false, so ForwardingListener.onAdError
     * forwards the error as onFail; setting the flag afterwards makes the late real result get
     * swallowed. Example: with a 5000 ms timeout and a real completion at 6000 ms, the caller gets
     * onFail at 5000 ms and nothing at 6000 ms.
     */
    private void onTimeout(){
        if (listener != null) {
            listener.onAdError(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        timedOut = true;
    }

    /**
     * Inner class so it can read and clear the outer handler, timedOut, tipMessage and
     * pendingDialog; each override calls super before delegating to wrappedListener.
     */
    public class ForwardingListener extends AdEventListener5 {

        private final AdContext adContext;
        private final AdEventListener5 wrappedListener;

        public ForwardingListener(AdContext adContext, AdEventListener5 wrappedListener) {
            this.adContext = adContext;
            this.wrappedListener = wrappedListener;
        }

        @Override
        public void onAdReceived() {
            super.onAdReceived();
            this.wrappedListener.onAdReceived();
        }

        @Override
        public void onAdClicked() {
            super.onAdClicked();
            this.wrappedListener.onAdClicked();
        }

        @Override
        public void onAdClosed() {
            super.onAdClosed();
            this.wrappedListener.onAdClosed();
        }

        @Override
        public void onAdFailed(ItemValuePair errorInfo) {
            super.onAdFailed(errorInfo);
            this.wrappedListener.onAdFailed(errorInfo);
        }

        @Override
        public void onAdExposed() {
            super.onAdExposed();
            this.wrappedListener.onAdExposed();
        }

        @Override
        public void onAdRendered() {
            super.onAdRendered();
            this.wrappedListener.onAdRendered();
        }

        /**
         * Cancels the pending timeout; if the timeout already fired, this completion is dropped
         * and the flag cleared, otherwise it is forwarded.
         */
        @Override
        public void onAdCompleted() {
            // 重置 Handler
            super.onAdCompleted();
            handler.removeCallbacksAndMessages(null);
            if(timedOut) {
                timedOut = false;
            } else {
                this.wrappedListener.onAdCompleted();
            }
        }

        @Override
        public void onAdPlayed() {
            super.onAdPlayed();
            this.wrappedListener.onAdPlayed();
        }

        @Override
        public void onAdShown() {
            super.onAdShown();
            this.wrappedListener.onAdShown();
        }

        @Override
        public void onAdReadyToShow() {
            super.onAdReadyToShow();
            if (adContext.getRequest() != null) {
                adContext.getRequest().getContainer();
            }
            // At most one extra UI runs per ready event: the tip if set, else the staged dialog;
            // each is cleared even when there is no top activity, so it never carries over to a
            // later ad.
            if (!TextUtils.isEmpty(tipMessage)) {
                Activity currentActivity = ActivityUtils.getTopActivity();
                if (currentActivity != null) {
                    AdTipView adTipView = new AdTipView(currentActivity);
                    adTipView.bind(getRequestParams().getContainer(), tipMessage, null);
                    adTipView.show(getRequestParams().getContainer());
                }
                tipMessage = null;
            } else if (pendingDialog != null) {
                Activity currentActivity = ActivityUtils.getTopActivity();
                if (currentActivity != null) {
                    new Dialog2(currentActivity).show(pendingDialog);
                }
                pendingDialog = null;
            }
            this.wrappedListener.onAdReadyToShow();
        }

        @Override
        public void onAdCached() {
            super.onAdCached();
            this.wrappedListener.onAdCached();
        }

        /**
         * Follows the same timeout rule as onAdCompleted, but the error reaches the caller as
         * onFail rather than onAdError.
         */
        @Override
        public void onAdError(String msg) {
            super.onAdError(msg);
            // 重置 Handler
            handler.removeCallbacksAndMessages(null);
            if (timedOut) {
                timedOut =false;
            } else {
                this.wrappedListener.onFail(msg);
            }
        }
    }

}
