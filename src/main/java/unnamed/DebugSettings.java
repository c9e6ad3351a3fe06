/*
 * Reads the debug version-code override from private preferences on the SdkCore application.
 */
package unnamed;

import android.content.Context;

/** Values a tester sets for a debug build (a version code that the SDK reports in place of the app's). */
public final class DebugSettings {
    private static final String PREFS = "sdk_debug_settings";
    private static final String KEY_VERSION_CODE = "version_code";

    private DebugSettings() {
    }

    public static String getVersionCodeOverride() {
        Context context = SdkCore.getApplication();
        // Returns null when SdkCore has no application yet or nothing is stored under
        // version_code. The value is the raw string, not parsed.
        return context == null ? null
                : context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_VERSION_CODE, null);
    }
}
