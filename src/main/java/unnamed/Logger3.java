package unnamed;

import android.util.Log;

public final class Logger3 {

    private static final String TAG = "";

    private Logger3() {
    }

    /**
     * Enable the logger
     * （setEnabled(true)The new method can be called directly）
     */
    @Deprecated
    public static void enable() {
        setEnabled(true);
    }

    /**
     * Turn off the logger
     * （setEnabled(false)The new method can be called directly）
     */
    @Deprecated
    public static void disable() {
        setEnabled(false);
    }

    /**
     * 基本logger开关方法：
     * false : Turn off logger
     * true  : Turn on logger
     *
     * @param enabled boolean 默认为true
     */
    public static void setEnabled(boolean enabled) {
        Logger3.enabled = enabled;
    }

    private static volatile boolean enabled = true;
    private static volatile boolean debugMode;

    public static void setDebugMode(boolean debugMode) {
        Logger3.debugMode = debugMode;
    }

    public static void info(String message, Object... args) {
        println(Log.INFO, null, message, args);
    }

    public static void debug(String message, Object... args) {
        if (debugMode) {
            println(Log.DEBUG, null, message, args);
        }
    }

    public static void warn(String message, Object... args) {
        println(Log.WARN, null, message, args);
    }

    public static void error(String message, Object... args) {
        println(Log.ERROR, null, message, args);
    }

    public static void errorWithCause(Throwable t, String message, Object... args) {
        println(Log.ERROR, t, message, args);
    }

    public static void logError(Throwable t) {
        println(Log.ERROR, t, null);
    }

    /**
     * Log output, only the tag, msg, and level of the Log are output
     *
     * @param priority int   [Log.WARN,...]
     * @param t        Throwable   异常子类
     * @param message  String      消息
     * @param args     Object...   参数
     */
    private static void println(int priority, Throwable t, String message, Object... args) {
        if (!enabled) {
            return;
        }
        if (args.length > 0) {
            message = String.format(message, args);
        }
        if (t != null) {
            if (message == null) {
                message = t.getMessage();
            }
            message = String.format("", message, Log.getStackTraceString(t));
        }
        Log.println(priority, LogConstants.TAG, message);
    }
}
