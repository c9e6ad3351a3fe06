/*
 * Static Android logging helpers. Every public method reaches printLog, mostly through logAtLevel,
 * which formats the message with HashUtils.formatString. WARN and ERROR always print, while lower
 * levels print only when enabled is set. Tags are the fixed prefix plus the simple class name of
 * the given object.
 */
package unnamed;

import android.util.Log;

public class FileDownloadLog {
    private static final String TAG = "FileDownloader.";
    /**
     * Public and mutable, so any caller can turn verbose, debug and info output on or off
     * globally; it starts off.
     */
    public static boolean enabled = false;

    public static void error(Object obj, Throwable th, String str, Object... objArr) {
        printLog(Log.ERROR, obj, th, str, objArr);
    }

    public static void errorMessage(Object obj, String str, Object... objArr) {
        logAtLevel(Log.ERROR, obj, str, objArr);
    }

    private static void printLog(int priority, Object obj, Throwable th, String str, Object... objArr) {
        // Levels below WARN are only printed when logging is enabled
        if (!(priority >= Log.WARN) && !enabled) {
            return;
        }
        Log.println(priority, getTag(obj), HashUtils.formatString(str, objArr));
        if (th != null) {
            // The stack trace goes to standard error through printStackTrace, separate from the
            // Log line above.
            th.printStackTrace();
        }
    }

    public static void debug(Object obj, String str, Object... objArr) {
        logAtLevel(Log.DEBUG, obj, str, objArr);
    }

    public static void info(Object obj, String str, Object... objArr) {
        logAtLevel(Log.INFO, obj, str, objArr);
    }

    private static void logAtLevel(int priority, Object obj, String str, Object... objArr) {
        printLog(priority, obj, null, str, objArr);
    }

    public static void warn(Object obj, String str, Object... objArr) {
        logAtLevel(Log.WARN, obj, str, objArr);
    }

    public static void verbose(Object obj, String str, Object... objArr) {
        logAtLevel(Log.VERBOSE, obj, str, objArr);
    }

    private static String getTag(Object obj) {
        StringBuilder sb = new StringBuilder();
        sb.append(TAG);
        Class<?> cls;
        // Passing a Class tags with that class's name, so static code can pass X.class; a null obj
        // throws NullPointerException at getClass.
        if (obj instanceof Class) {
            cls = (Class<?>) obj;
        } else {
            cls = obj.getClass();
        }
        sb.append(cls.getSimpleName());
        return sb.toString();
    }
}
