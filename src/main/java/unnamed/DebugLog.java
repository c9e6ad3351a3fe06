/*
 * Writes debug messages to Logcat under a single fixed tag; logIf logs only when its flag is true.
 */
package unnamed;

import android.util.Log;

/**
 * 本地自定义的debug日志打印,方便统一管控打印
 *
 */
public class DebugLog {
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * 条件判断，动态选择输出
     */
    public static void logIf(String content, boolean conditionResult) {
        if (conditionResult) log(content);
    }
    public static void log(String content) {
        Log.d(TAG, content);
    }
}
