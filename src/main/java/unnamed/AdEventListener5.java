/*
 * Base listener whose dispatch methods pass each event to a group of empty callbacks in the listed
 * order, so an app may override whichever name it expects. Overriding a dispatch method itself
 * without calling super keeps its whole group from hearing the event.
 */
package unnamed;

/**
 * What happens to an app-facing ad (AdContext), all no-ops. The ad's implementation (AdSlotController) calls
 * the first method of each group; that one hands on to the other names the app's listeners override.
 */
public abstract class AdEventListener5 {

    /**
     * One load success reaches all six load callbacks, onAdLoaded first and onPrepared last.
     */
    public void onLoaded() {
        onAdLoaded();
        onAdReceived();
        onLoadSuccess();
        onAdReady();
        onAdCached();
        onPrepared();
    }

    public void onStarted() {
        onShown();
        onAdShown();
        onAdShowed();
        onAdPresented();
        onAdExposed();
        onAdPlayed();
    }

    public void onDisplayed() {
        onAdRendered();
        onAdReadyToShow();
    }

    public void onClicked() {
        onAdClicked();
    }

    /**
     * A close also counts as expiry: onExpired and onAdExpired run right after onAdClosed.
     */
    public void onClosed() {
        onAdClosed();
        onExpired();
        onAdExpired();
    }

    /**
     * The message goes to the three String callbacks; onRequestFailed is told only that the
     * request failed.
     */
    public void onFail(String message) {
        onFailed(message);
        onAdFailed(message);
        onAdError(message);
        onRequestFailed();
    }

    public void onItemCancel(ItemValuePair error) {
        onError(error);
        // This is the ItemValuePair overload, a separate method from onAdFailed(String), so
        // overriding one does not catch the other.
        onAdFailed(error);
        onItemValue(error);
    }

    public void onCompleted() {
        onAdCompleted();
        onVideoFinished();
        onRewardFinish();
        onStimulateSuccess();
    }

    /**
     * A skip also reaches onPaused.
     */
    public void onSkipped() {
        onSkippedVideo();
        onPaused();
    }

    /**
     * This and the next four have no group: no dispatch method here calls them, so a subclass
     * hears them only when a caller invokes them directly.
     */
    public void onTimeout() {
    }

    public void onResultEvent() {
    }

    public void onLoadStart() {
    }

    public void onAdEvent(ItemValuePair data) {
    }

    public void onAdResult(ItemValuePair data) {
    }

    public void onAdLoaded() {
    }

    public void onAdReceived() {
    }

    public void onLoadSuccess() {
    }

    public void onAdReady() {
    }

    public void onAdCached() {
    }

    public void onPrepared() {
    }

    public void onShown() {
    }

    public void onAdShown() {
    }

    public void onAdShowed() {
    }

    public void onAdPresented() {
    }

    public void onAdExposed() {
    }

    public void onAdPlayed() {
    }

    public void onAdRendered() {
    }

    public void onAdReadyToShow() {
    }

    public void onAdClicked() {
    }

    public void onAdClosed() {
    }

    public void onExpired() {
    }

    public void onAdExpired() {
    }

    public void onFailed(String message) {
    }

    public void onAdFailed(String message) {
    }

    public void onAdError(String message) {
    }

    public void onRequestFailed() {
    }

    public void onError(ItemValuePair error) {
    }

    public void onAdFailed(ItemValuePair error) {
    }

    public void onItemValue(ItemValuePair value) {
    }

    public void onAdCompleted() {
    }

    public void onVideoFinished() {
    }

    public void onRewardFinish() {
    }

    public void onStimulateSuccess() {
    }

    public void onSkippedVideo() {
    }

    public void onPaused() {
    }
}
