/*
 * Wraps an AdRequest2 and maps the app's many method names onto a few abstract calls: every load
 * alias ends in loadAd, start and refresh in loadAndShow, the Activity hooks in onResume, stop,
 * cancel and hide in pause, close and dismiss in release. Listeners live on the request, so the
 * implementation and handleClick/handleShow reach the same one through request.getListener.
 * Status, meta and show are derived from isReady, getAdInfo and the request's context.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

/**
 * The app-facing handle of one ad slot, made from an AdRequest2 by the ad service (AdSlotController).
 * The other names the app calls it by lead to the implementation's methods.
 */
public abstract class AdContext {
    /**
     * Fixed at construction; getRequest and getAdRequest return this same object, and placement,
     * context and listener are all read from it.
     */
    private final AdRequest2 request;
    /**
     * One ShowConfig per context, made with it; getShowConfig always returns this instance, so an
     * option set through it stays on this context.
     */
    private final ShowConfig showConfig = new ShowConfig();

    public AdContext(AdRequest2 request) {
        this.request = request;
    }

    public AdRequest2 getRequest() {
        return request;
    }

    public AdRequest2 getAdRequest() {
        return request;
    }

    public abstract void loadAd();

    public abstract void loadAndShow();

    public abstract void showAd(Activity activity, AdRequest2 request);

    public abstract void onResume(Activity activity);

    public abstract void onPause(Activity activity);

    public abstract void pause();

    public abstract void resume();

    public abstract void release();

    /**
     * No alias here leads to destroy; close and dismiss go to release instead.
     */
    public abstract void destroy();

    public abstract boolean isReady();

    public abstract AdData2 getAdInfo();

    public void load() {
        loadAd();
    }

    public void startLoad() {
        loadAd();
    }

    public void preload() {
        loadAd();
    }

    public void prepare() {
        loadAd();
    }

    public void start() {
        loadAndShow();
    }

    public void refresh() {
        loadAndShow();
    }

    public void show() {
        // Shows in the request's own context only when it is an Activity; with an Application
        // context, showAd receives a null Activity.
        Context context = request.getContext();
        show(context instanceof Activity ? (Activity) context : null);
    }

    public void show(Activity activity) {
        showAd(activity, request);
    }

    public void prepare(Activity activity) {
        onResume(activity);
    }

    public void attach(Activity activity) {
        onResume(activity);
    }

    public void stop() {
        pause();
    }

    public void cancel() {
        pause();
    }

    public void hide() {
        pause();
    }

    public void close() {
        release();
    }

    public void dismiss() {
        release();
    }

    public boolean isLoaded() {
        return isReady();
    }

    /**
     * Only two outcomes: isReady true gives READY, false gives IDLE.
     */
    public AdStatus getStatus() {
        return isReady() ? AdStatus.READY : AdStatus.IDLE;
    }

    public void setListener(AdEventListener5 listener) {
        // The listener is kept on the request, not here, so all three setters replace the same one
        // and the last call wins.
        request.setListener(listener);
    }

    public void setAdListener(AdEventListener5 listener) {
        request.setListener(listener);
    }

    public void attachListener(AdEventListener5 listener) {
        request.setListener(listener);
    }

    public AdData2 getAdData() {
        return getAdInfo();
    }

    public AdMeta getAdMeta() {
        // Calls getAdInfo, which must not return null here; placement "p1" with ecpm 12.5 gives
        // AdMeta("p1", 12.5).
        return new AdMeta(request.getPlacementId(), getAdInfo().getEcpm());
    }

    public ShowConfig getShowConfig() {
        return showConfig;
    }

    /** The slot id and the price of the ad it holds. */
    public static class AdMeta {
        private final String placementId;
        private final double price;

        public AdMeta(String placementId, double price) {
            this.placementId = placementId;
            this.price = price;
        }

        public String getPlacementId() {
            return placementId;
        }

        public double getPrice() {
            return price;
        }
    }

    /** How the next show goes (the page's option flag). */
    public static class ShowConfig {
        /**
         * False until setOption is called.
         */
        private boolean option;

        public boolean isOption() {
            return option;
        }

        public void setOption(boolean option) {
            this.option = option;
        }
    }

    /** The page reports a click on the ad: its listener hears it as one. */
    public void handleClick() {
        // With no listener set, the click is dropped.
        AdEventListener5 listener = request.getListener();
        if (listener != null) {
            listener.onClicked();
        }
    }

    /** The page reports that the ad is showing: its listener hears it as shown. */
    public void handleShow() {
        AdEventListener5 listener = request.getListener();
        if (listener != null) {
            // onStarted fans out to the listener's shown callbacks, onShown first.
            listener.onStarted();
        }
    }
}
