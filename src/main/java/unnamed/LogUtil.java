/*
 * Passes messages to android.util.Log at four levels, but only while DEBUG is true.
 */
package unnamed;

import android.util.Log;

/**
 * 日志输出工具类
 */
public final class LogUtil {
    /**
     * Read once when the class loads, so later changes to the config reach logging only through
     * setDebug.
     */
    private static boolean DEBUG = SdkConfigManager.getConfig().debug;
    private static final String TAG = "";

    private LogUtil() {
    }

    public static void logInfo(String str) {
        if (DEBUG) {
            Log.i(TAG, str);
        }
    }

    public static void logError(String str) {
        if (DEBUG) {
            Log.e(TAG, str);
        }
    }

    public static void logDebug(String str) {
        if (DEBUG) {
            Log.d(TAG, str);
        }
    }

    public static void logWarn(String str) {
        if (DEBUG) {
            Log.w(TAG, str);
        }
    }

    public static void setDebug(boolean debug) {
        DEBUG = debug;
    }

}
