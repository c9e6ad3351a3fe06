/*
 * Callbacks an ad reports through as it is shown, clicked, expired and destroyed.
 */
package unnamed;

public interface AdLifecycleListener {

    void onAdShown();

    void onAdClicked();

    boolean isReady();

    Runnable getDismissTask();

    void onAdExpired();

    void onAdDestroyed();
}
