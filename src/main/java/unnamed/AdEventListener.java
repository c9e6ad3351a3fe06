/*
 * Callbacks for an ad loading, with a SettingsHolder, and closing.
 */
package unnamed;

public interface AdEventListener {

    void onAdLoaded(SettingsHolder settingsHolder);

    void onAdClosed();
}
