/*
 * Wraps an AdLoadController5 for one ad position and fans its events out to the caller. The
 * constructor builds an inner StatusListener that the controller calls. Each forwarded event goes
 * first to the single callback, if one is set, and then to every listener added through
 * addListener, in the order they were added. Methods such as attachActivity, requestAd,
 * showInterstitial, clearAd and release delegate straight to the controller. start and stop record
 * the started flag, then ask AdStateManager whether it handles the change; if it does not, they
 * set the paused flag on the main thread.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AdWrapper {

    /**
     * Extra listeners. The copy-on-write list lets addListener run while an event is being
     * dispatched, and each dispatch loop sees the list as it was when the loop began. Duplicates
     * are kept, so a listener added twice receives each event twice.
     */
    private final List<StatusListener> listeners = new CopyOnWriteArrayList<>();

    /**
     * Single callback, notified before the listeners. It may be null, and setCallback can replace
     * it at any time, because each event reads it afresh.
     */
    private StatusListener callback; // 外部接口回调

    /**
     * Created once in the constructor and never replaced; most public methods delegate to it.
     */
    private final AdLoadController5 adLoader;

    /**
     * Changed only by start and stop; pause leaves it alone.
     */
    private boolean started = false;

    /**
     * Uses a fresh AdViewState and no callback.
     */
    public AdWrapper(Context context, @NonNull TextHolder config) {
        this(context, config, new AdViewState(), null);
    }

    /**
     * Same as the full constructor with no callback, so events reach only listeners added later.
     */
    public AdWrapper(Context context, @NonNull TextHolder config, AdViewState builder) {
        this(context, config, builder, null);
    }

    /**
     * The listener is built before the controller so that it can be handed in. It reaches this
     * wrapper's fields through the static accessors, so each event sees the current callback and
     * listener list rather than copies captured at construction.
     */
    public AdWrapper(Context context, @NonNull TextHolder config, AdViewState builder,
                     StatusListener callback) {
        this.callback = callback;
        final StatusListener listener = new StatusListener() {

            @Override
            public void onAdDisplayed() {
                // Callback first, then each listener; every forwarded event below keeps the same
                // order.
                if (getCallback(AdWrapper.this) != null) {
                    getCallback(AdWrapper.this).onAdDisplayed();
                }
                for (AdEventListener3 listener : (List<AdEventListener3>) getListeners(AdWrapper.this)) {
                    listener.onAdDisplayed();
                }
            }

            @Override
            public void onAdStarted() {
                if (getCallback(AdWrapper.this) != null) {
                    getCallback(AdWrapper.this).onAdStarted();
                }
                for (AdEventListener3 listener : (List<AdEventListener3>) getListeners(AdWrapper.this)) {
                    listener.onAdStarted();
                }
            }

            // Reward events are not passed on to the callback or the listeners.
            @Override
            public void onAdRewarded() {
            }

            @Override
            public void onAdCompleted() {
                if (getCallback(AdWrapper.this) != null) {
                    getCallback(AdWrapper.this).onAdCompleted();
                }
                for (AdEventListener3 listener : (List<AdEventListener3>) getListeners(AdWrapper.this)) {
                    listener.onAdCompleted();
                }
            }

            @Override
            public void onCancel(AdErrorInfo2 iAdError) {
                // The loop here types the listeners as StatusListener and passes the error object
                // through unchanged.
                if (getCallback(AdWrapper.this) != null) {
                    getCallback(AdWrapper.this).onCancel(iAdError);
                }
                for (StatusListener listener : (List<StatusListener>) getListeners(AdWrapper.this)) {
                    listener.onCancel(iAdError);
                }
            }

            @Override
            public void onAdTimeout() {
                if (getCallback(AdWrapper.this) != null) {
                    getCallback(AdWrapper.this).onAdTimeout();
                }
                for (AdEventListener3 listener : (List<AdEventListener3>) getListeners(AdWrapper.this)) {
                    listener.onAdTimeout();
                }
            }

            @Override
            public void onAdClicked() {
                if (getCallback(AdWrapper.this) != null) {
                    getCallback(AdWrapper.this).onAdClicked();
                }
                for (AdEventListener3 listener : (List<AdEventListener3>) getListeners(AdWrapper.this)) {
                    listener.onAdClicked();
                }
            }

            @Override
            public void onAdClosed() {
                if (getCallback(AdWrapper.this) != null) {
                    getCallback(AdWrapper.this).onAdClosed();
                }
                for (AdEventListener3 listener : (List<AdEventListener3>) getListeners(AdWrapper.this)) {
                    listener.onAdClosed();
                }
            }

            @Override
            public void onAdFailed(String message) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String failedMessage = getController(AdWrapper.this).getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{});

                // The message from the controller is forwarded unchanged to the callback and the
                // listeners.
                if (getCallback(AdWrapper.this) != null) {
                    getCallback(AdWrapper.this).onAdFailed(message);
                }
                for (AdEventListener3 listener : (List<AdEventListener3>) getListeners(AdWrapper.this)) {
                    listener.onAdFailed(message);
                }

            }

            @Override
            public void onAdLoaded() {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String loadedMessage = getController(AdWrapper.this).getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{});

                if (getCallback(AdWrapper.this) != null) {
                    getCallback(AdWrapper.this).onAdLoaded();
                }
                for (AdEventListener3 listener : (List<AdEventListener3>) getListeners(AdWrapper.this)) {
                    listener.onAdLoaded();
                }
            }

            // Result and error events stop here and reach neither the callback nor the listeners.
            @Override
            public void onResult(EmptyHolder2 result) {

            }

            @Override
            public void onError(AdErrorInfo2 error) {
            }

            @Override
            public void onSkippedVideo() {
                if (getCallback(AdWrapper.this) != null) {
                    getCallback(AdWrapper.this).onSkippedVideo();
                }
                for (AdEventListener3 listener : (List<AdEventListener3>) getListeners(AdWrapper.this)) {
                    listener.onSkippedVideo();
                }
            }
        };
        // The controller receives the inner listener, so its events reach the callback and
        // listeners as soon as it starts loading.
        adLoader = new AdLoadController5(context, config, builder, listener);
    }

    /**
     * Static accessors used by the inner listener. getListeners returns the field itself, so
     * changes made through it affect later dispatches.
     */
    public static List getListeners(AdWrapper wrapper) {
        return wrapper.listeners;
    }

    public static StatusListener getCallback(AdWrapper wrapper) {
        return wrapper.callback;
    }

    public static AdLoadController5 getController(AdWrapper wrapper) {
        return wrapper.adLoader;
    }

    public void addListener(StatusListener listener) {
        listeners.add(listener);
    }

    /**
     * Passes -1 to requestAd; attachActivity calls load instead, and requestAd below calls loadAd
     * with a builder.
     */
    public void showInterstitial(Activity activity) {
       adLoader.requestAd(activity, -1);
    }

    public void attachActivity(Activity activity) {
        adLoader.load(activity);
    }

    public void setCallback(StatusListener listener) {
        this.callback = listener;
    }

    public void clearAd() {
        adLoader.updateLoader();
    }

    /**
     * Returns the object from the controller's getAdInfo, on which start, stop and pause set the
     * paused flag.
     */
    public AdViewState getConfig() {
        return adLoader.getAdInfo();
    }

    public AdSlotInfo getAdState() {
        return adLoader.getAdSlotInfo();
    }

    public void requestAd(Activity activity, AdViewState builder) {
        adLoader.loadAd(activity, builder);
    }

    public String getAdUnitId() {
        return adLoader.getPositionId();
    }

    public AdLoader getAdLoader() {
        return adLoader.getLoader();
    }

    public void reset() {
        adLoader.resetAllFlags();
    }

    public boolean isStarted() {
        return started;
    }

    // Asks AdStateManager first; on false, pauses the loader through TaskRunner.
    public void stop() {
        // The flag is set before AdStateManager answers, so isStarted reports false whether or not
        // the manager handles the request.
        started = false;
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String message = adLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{});
        AdStateManager.getInstance().check(this, new ResultCallback12<Boolean>() {
            @Override
            public void onResult(Boolean handled) {
                if (handled) {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    String handledMessage = getController(AdWrapper.this).getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    String fallbackMessage = getController(AdWrapper.this).getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{});
                    // Runs only when AdStateManager answers false; on true, this wrapper changes
                    // nothing further.
                    ThreadUtils2.runOnMainThread(() -> getController(AdWrapper.this).getAdInfo().setPaused(true));
                }
            }
        });
    }

    // Asks AdStateManager first; on false, resumes the loader through TaskRunner.
    public void start() {
        // Mirrors stop: the flag becomes true at once, before the manager answers.
        started = true;
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String message = adLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{});
        AdStateManager.getInstance().check(this, new ResultCallback12<Boolean>() {
            @Override
            public void onResult(Boolean handled) {
                if (handled) {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    String handledMessage = getController(AdWrapper.this).getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    String fallbackMessage = getController(AdWrapper.this).getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{});
                    // Unpausing happens only when the manager answers false, again through the
                    // main-thread helper.
                    ThreadUtils2.runOnMainThread(() -> getController(AdWrapper.this).getAdInfo().setPaused(false));
                }
            }
        });
    }

    /**
     * Sets the paused flag directly on the calling thread, without asking AdStateManager and
     * without changing started.
     */
    public void pause() {
        adLoader.getAdInfo().setPaused(true);
    }

    /**
     * Calls handleClose on the controller; release calls scheduleClear instead.
     */
    public void destroy() {
        adLoader.handleClose();
    }

    public void release() {
        adLoader.scheduleClear();
    }



}
