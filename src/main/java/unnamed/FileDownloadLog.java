package unnamed;

import android.util.Log;

public class FileDownloadLog {
    private static final String TAG = "FileDownloader.";
    public static boolean enabled = false;

    public static void error(Object obj, Throwable th, String str, Object... objArr) {
        printLog(6, obj, th, str, objArr);
    }

    public static void errorMessage(Object obj, String str, Object... objArr) {
        logAtLevel(6, obj, str, objArr);
    }

    private static void printLog(int i, Object obj, Throwable th, String str, Object... objArr) {
        // Levels below WARN are only printed when logging is enabled
        if (!(i >= 5) && !enabled) {
            return;
        }
        Log.println(i, getTag(obj), HashUtils.formatString(str, objArr));
        if (th != null) {
            th.printStackTrace();
        }
    }

    public static void info(Object obj, String str, Object... objArr) {
        logAtLevel(3, obj, str, objArr);
    }

    public static void debug(Object obj, String str, Object... objArr) {
        logAtLevel(4, obj, str, objArr);
    }

    private static void logAtLevel(int i, Object obj, String str, Object... objArr) {
        printLog(i, obj, null, str, objArr);
    }

    public static void warn(Object obj, String str, Object... objArr) {
        logAtLevel(5, obj, str, objArr);
    }

    public static void verbose(Object obj, String str, Object... objArr) {
        logAtLevel(2, obj, str, objArr);
    }

    private static String getTag(Object obj) {
        StringBuilder sb = new StringBuilder();
        sb.append(TAG);
        Class<?> cls;
        if (obj instanceof Class) {
            cls = (Class<?>) obj;
        } else {
            cls = obj.getClass();
        }
        sb.append(cls.getSimpleName());
        return sb.toString();
    }
}
