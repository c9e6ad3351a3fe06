/*
 * Filters log messages and passes them on to android.util.Log. Each logging method first asks the
 * shared QualityLevelGate whether its priority passes and returns early if it does not. Otherwise
 * it builds a tag with buildTag and calls the matching Log method. WithObject variants pass the
 * caller object, so the tag also names that object's class and the calling method; the other
 * variants pass null and use the short tag alone. isLoggable and stackTraceOf go straight to Log
 * without the gate.
 */
package unnamed;

import android.util.Log;

public final class LogUtil2
{
    /**
     * These values equal android.util.Log's priority constants, so they can be passed to printLog
     * or Log directly. LEVEL_ASSERT has no dedicated method and reaches Log only through printLog.
     */
    public static final int LEVEL_DEBUG = 3;
    public static final int LEVEL_VERBOSE = 2;
    public static final int LEVEL_ASSERT = 7;
    public static final int LEVEL_WARN = 5;
    public static final int LEVEL_ERROR = 6;
    public static final int LEVEL_INFO = 4;
    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Single gate shared by every method; it is created at class load and never replaced in this
     * class.
     */
    private static QualityLevelGate sConfig = new QualityLevelGate();

    /**
     * Returns the gate's isDebug() result, while isDebugEnabled below returns its isEnabled(), so
     * the two are not interchangeable.
     */
    public static final boolean isEnabled() { return sConfig.isDebug(); }
    /**
     * Check if debug enabled
     *
     * @return
     * <li>{@code true}: enabled</li>
     * <li>{@code false}: disabled</li>
     */
    public static final boolean isDebugEnabled() { return sConfig.isEnabled(); }

    public static final void debugWithObject(String tag, String msg, Object instance) {
        if (!sConfig.meetsLevel(LEVEL_DEBUG)) return;
        Log.d(buildTag(tag, instance), msg);
    }

    /**
     * Asks Android's own per-tag setting without consulting the gate, and uses the tag as given
     * rather than passing it through buildTag.
     */
    public static final boolean isLoggable(String tag, int level) {
        return Log.isLoggable(tag, level);
    }

    public static final void warnWithObject(String tag, String msg, Object instance) {
        if (!sConfig.meetsLevel(LEVEL_WARN)) return;
        Log.w(buildTag(tag, instance), msg);
    }

    public static final void debug(String tag, String msg) {
        if (!sConfig.meetsLevel(LEVEL_DEBUG)) return;
        Log.d(buildTag(tag, null), msg);
    }

    /**
     * Returns -1 when the gate rejects the priority, otherwise the byte count that Log.println
     * reports.
     */
    public static final int printLog(int priority, String tag, String msg) {
        if (!sConfig.meetsLevel(priority)) return -1;
        return Log.println(priority, buildTag(tag, null), msg);
    }

    /**
     * Passes null as instance, so the tag is only the decoded prefix plus the short tag; t is
     * handed to Log together with the message.
     */
    public static final void errorWithThrowable(String tag, String msg, Throwable t) {
        if (!sConfig.meetsLevel(LEVEL_ERROR)) return;
        Log.e(buildTag(tag, null), msg, t);
    }

    public static final void warnWithThrowable(String tag, String msg, Throwable t) {
        if (!sConfig.meetsLevel(LEVEL_WARN)) return;
        Log.w(buildTag(tag, null), msg, t);
    }

    public static final void infoWithThrowable(String tag, String msg, Throwable t) {
        if (!sConfig.meetsLevel(LEVEL_INFO)) return;
        Log.i(buildTag(tag, null), msg, t);
    }

    /**
     * Frame 0 of the new Exception is buildTag and frame 1 is the WithObject method, so frame 2 is
     * the code that called it. For example, if method load calls debugWithObject("net", msg,
     * this), the tag holds the runtime class name of this, then load, then net, with decoded
     * fragments between them. The runtime class can be a subclass of the class that declares load.
     */
    private static final String buildTag(String shortTag, Object instance) {
        String clsName = StringDecoder.decode(new byte[]{},new byte[]{});
        try {
            if (instance != null) {
                clsName += instance.getClass().getName();
                clsName += StringDecoder.decode(new byte[]{},new byte[]{});
                // If the stack holds fewer than three frames, this indexing throws, and the catch
                // returns the tag built so far without the method name or shortTag.
                clsName += new Exception().getStackTrace()[2].getMethodName();
                clsName += StringDecoder.decode(new byte[]{},new byte[]{});
            }
            clsName += shortTag;
        } catch (Exception e) {
            // keep whatever part of the tag was built so far
        }
        return clsName;
    }

    public static final void error(String tag, String msg) {
        if (!sConfig.meetsLevel(LEVEL_ERROR)) return;
        Log.e(buildTag(tag, null), msg);
    }

    public static final void errorWithObject(String tag, String msg, Object instance) {
        if (!sConfig.meetsLevel(LEVEL_ERROR)) return;
        Log.e(buildTag(tag, instance), msg);
    }

    public static final void info(String tag, String msg) {
        if (!sConfig.meetsLevel(LEVEL_INFO)) return;
        Log.i(buildTag(tag, null), msg);
    }

    public static final void verboseWithObject(String tag, String msg, Object instance) {
        if (!sConfig.meetsLevel(LEVEL_VERBOSE)) return;
        Log.v(buildTag(tag, instance), msg);
    }

    public static final void verbose(String tag, String msg) {
        if (!sConfig.meetsLevel(LEVEL_VERBOSE)) return;
        Log.v(buildTag(tag, null), msg);
    }

    /**
     * Ignores the gate, unlike the logging methods.
     */
    public static final String stackTraceOf(Throwable t) {
        return Log.getStackTraceString(t);
    }

    public static final void warn(String tag, String msg) {
        if (!sConfig.meetsLevel(LEVEL_WARN)) return;
        Log.w(buildTag(tag, null), msg);
    }

    public static final void verboseWithThrowable(String tag, String msg, Throwable t) {
        if (!sConfig.meetsLevel(LEVEL_VERBOSE)) return;
        Log.v(buildTag(tag, null), msg, t);
    }

    public static final void infoWithObject(String tag, String msg, Object instance) {
        if (!sConfig.meetsLevel(LEVEL_INFO)) return;
        Log.i(buildTag(tag, instance), msg);
    }

    public static final void debugWithThrowable(String tag, String msg, Throwable t) {
        if (!sConfig.meetsLevel(LEVEL_DEBUG)) return;
        Log.d(buildTag(tag, null), msg, t);
    }
}
