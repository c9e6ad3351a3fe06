/*
 * Static log helpers that format each message with String.format and write it under one fixed tag.
 * Nothing is written while the public enabled flag is false.
 */
package unnamed;

import android.util.Log;

public final class UpdateLogger {
    private static final String TAG = "UpdatePluginLog";

    public static boolean enabled = true;

    public static void logError(Throwable throwable, String format, Object... args) {
        if (enabled) {
            Log.e(TAG, String.format(format, args), throwable);
        }
    }

    public static void logDebug(String format, Object... args) {
        if (enabled) {
            Log.d(TAG, String.format(format, args));
        }
    }
}
