/*
 * Writes the message and the throwable's stack trace at error level under the given tag.
 */
package unnamed;

import android.util.Log;

/**
 * Logs a caught error with its message.
 */
public class ErrorLogger {

    public static void logError(String tag, Throwable error, String message) {
        Log.e(tag, message, error);
    }
}
