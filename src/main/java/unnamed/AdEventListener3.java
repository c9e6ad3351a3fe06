/*
 * Callback contract for one ad's lifecycle: loading, display, start and completion, clicks,
 * rewards, skips, timeouts, failure with a message, and closing.
 */
package unnamed;

public interface AdEventListener3 {
    void onAdDisplayed();

    void onAdRewarded();

    void onAdStarted();

    void onAdCompleted();

    void onAdTimeout();

    void onAdClicked();

    void onAdClosed();

    void onAdFailed(String str);

    void onAdLoaded();

    void onSkippedVideo();
}
