/*
 * Static logging helpers that write nothing unless debugging was enabled when the class loaded.
 * Three of them pass the message to LogFacade, and logError writes it through Android's Log.e
 * under the shared tag.
 */
package unnamed;

import android.util.Log;

public class DebugLog2 {

    public static final String tag = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Read once during class initialization from DebugFlags, so a flag that changes later has no
     * effect on these methods.
     */
    public static final boolean debugEnabled = DebugFlags.isDebugEnabled();

    public static void logWarning(String message) {
        if (debugEnabled) {
            LogFacade.logDebug(message);
        }
    }

    public static void logDebug(String message) {
        if (debugEnabled) {
            LogFacade.logWarn(message);
        }
    }

    public static void logError(String message) {
        if (debugEnabled) {
            Log.e(tag, message);
        }
    }

    public static void logInfo(String message) {
        if (debugEnabled) {
            LogFacade.logRaw(message);
        }
    }
}
