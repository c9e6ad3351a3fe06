/*
 * Plain mutable fields with defaults: ads and the splash start enabled, the other flags false, and
 * the references null.
 */
package unnamed;

import android.app.Activity;

/** The options the app's start hands to the SDK (BaseSdk.preInit/init). */
public class LaunchOptions {
    public boolean adEnabled = true;
    public boolean skipWifi;
    public boolean lazyLoad;
    public OptionSet logOptions;
    public Class<? extends Activity> targetActivity;
    public boolean showSplash = true;
    public boolean debugMode;
}
