/*
 * Static facade that forwards every log call to one shared Logger held in adapter, which starts as
 * a DefaultLogAdapter. setLogger replaces that Logger with a LogSinkFactory-wrapped one, so later
 * calls go to the replacement. addAdapter instead attaches a wrapped ResultListener as an extra
 * appender on the current Logger. The level constants use the same numbers as android.util.Log
 * priorities, from verbose 2 to assert 7.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 主要负责一些日志任务的处理
 * 比如 调试日志
 * 错误日志
 */
public final class LogFacade {

    /**
     * Reassigned only by setLogger; all static methods read it at call time.
     */
    @NonNull
    private static Logger adapter = new DefaultLogAdapter();

    public static final int LEVEL_INFO = 4;
    public static final int LEVEL_DEBUG = 3;
    public static final int LEVEL_VERBOSE = 2;
    public static final int LEVEL_ERROR = 6;
    public static final int LEVEL_ASSERT = 7;
    public static final int LEVEL_WARN = 5;


    private LogFacade() {
    }

    public static void logInfo(@NonNull String str, @Nullable Object... args) {
        adapter.info(str, args);
    }

    public static void logVerbose(@NonNull String str, @Nullable Object... args) {
        adapter.verbose(str, args);
    }

    /**
     * 打印 object
     */
    public static void logObject(@Nullable Object object) {
        adapter.d(object);
    }

    public static void logError(@NonNull String str, @Nullable Object... args) {
        adapter.error(str, args);
    }

    public static void resetLogger() {
        // Calls flush on the current Logger.
        adapter.flush();
    }

    public static void setTag(@Nullable String tag) {
        adapter.setTag(tag);
    }

    public static void logDebug(@NonNull String str, @Nullable Object... args) {
        adapter.debug(str, args);
    }


    public static Logger getLogger(@Nullable String tag) {
        // Returns whatever Logger adapter.withTag gives for this tag.
        return adapter.withTag(tag);
    }

    public static void addAdapter(@NonNull ResultListener adapter) {
        LogFacade.adapter.addAppender(LogSinkFactory.wrap(adapter));
    }

    public static void logWarn(@NonNull String str, @Nullable Object... args) {
        adapter.warn(str, args);
    }

    public static void logThrowable(@Nullable Throwable throwable, @NonNull String str, @Nullable Object... args) {
        adapter.errorWithThrowable(throwable, str, args);
    }

    public static void logWithLevel(int level, @Nullable String tag, @Nullable String message, @Nullable Throwable t) {
        adapter.log(level, tag, message, t);
    }

    public static void logRaw(@Nullable String message) {
        adapter.d(message);
    }

    public static void setLogger(@NonNull Logger customLog) {
        // The custom logger is wrapped before use, so adapter does not hold customLog itself.
        adapter = LogSinkFactory.wrap(customLog);
    }

    public static void logAssert(@NonNull String str, @Nullable Object... args) {
        // String.format runs only when args are present: logAssert("x=%d", 5) logs "x=5", while
        // logAssert("100%") with no args passes the text through unformatted.
        adapter.log(LEVEL_ASSERT, null, args == null || args.length == 0 ? str : String.format(str, args), null);
    }

}
