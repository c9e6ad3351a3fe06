/*
 * Formats log calls and fans them out to the registered appenders. Every level method goes through
 * the private log, which takes this thread's one-shot tag from withTag, applies String.format only
 * when arguments are given and prepends the prefix. The public log then adds any stack trace and
 * delivers the message to each appender whose validate passes. The appender list is the only state
 * guarded across threads; tag and prefix are plain fields read on each call.
 */
package unnamed;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The {@link Logger} that LogFacade starts with: formats each message (arguments, throwable, objects)
 * and hands it to every appender (ResultListener) that accepts its level and tag.
 */
public class DefaultLogAdapter implements Logger {
    /**
     * Guarded by synchronizing on the list itself in addAppender, flush and log, so delivery never
     * iterates a list that is being changed.
     */
    private final List<ResultListener> appenders = new ArrayList<>();
    /**
     * Tag for the next message on this thread only; the private log reads and removes it, so one
     * withTag call affects exactly one message.
     */
    private final ThreadLocal<String> localTag = new ThreadLocal<>();
    private String tag;
    private String prefix;

    @Override
    public void warn(@NonNull String message, @Nullable Object... args) {
        log(Log.WARN, null, message, args);
    }

    @Override
    public void log(int level, @Nullable String tag, @Nullable String message, @Nullable Throwable throwable) {
        if (throwable != null) {
            // Example: message "load" with an IOException becomes "load : " followed by the full
            // stack trace; a null message keeps only the trace.
            message = (message == null ? "" : message + " : ") + Log.getStackTraceString(throwable);
        }
        // Appenders never receive a null or empty message; it is replaced by a fixed placeholder
        // text.
        if (message == null || message.isEmpty()) {
            message = "Empty/NULL log message";
        }
        synchronized (appenders) {
            for (ResultListener appender : appenders) {
                // Each appender decides by level and tag; one that rejects the message is skipped
                // and the others still receive it.
                if (appender.validate(level, tag)) {
                    appender.report(level, tag, message);
                }
            }
        }
    }

    @Override
    public void errorWithThrowable(@Nullable Throwable throwable, @NonNull String message, @Nullable Object... args) {
        log(Log.ERROR, throwable, message, args);
    }

    @Override
    public void setTag(@Nullable String tag) {
        this.tag = tag;
    }

    @Override
    public Logger withTag(@Nullable String tag) {
        // A null tag leaves any pending one-shot tag in place.
        if (tag != null) {
            localTag.set(tag);
        }
        return this;
    }

    @Override
    public void d(@Nullable Object object) {
        // Arrays get element-wise text from arrayToString instead of the type@hash form that
        // toString gives them.
        String text = object == null ? "null" : object.getClass().isArray() ? arrayToString(object) : object.toString();
        log(Log.DEBUG, null, text);
    }

    @Override
    public void addAppender(@NonNull ResultListener appender) {
        synchronized (appenders) {
            appenders.add(LogSinkFactory.checkNotNull(appender));
        }
    }

    @Override
    public void info(@NonNull String message, @Nullable Object... args) {
        log(Log.INFO, null, message, args);
    }

    @Override
    public void warnMessage(@NonNull String message, @Nullable Object... args) {
        log(Log.WARN, null, message, args);
    }

    @Override
    public void debug(@NonNull String message, @Nullable Object... args) {
        log(Log.DEBUG, null, message, args);
    }

    @Override
    public void verbose(@NonNull String message, @Nullable Object... args) {
        log(Log.VERBOSE, null, message, args);
    }

    @Override
    public void error(@NonNull String message, @Nullable Object... args) {
        log(Log.ERROR, null, message, args);
    }

    @Override
    public void setPrefix(@Nullable String prefix) {
        this.prefix = prefix;
    }

    @Override
    public void flush() {
        synchronized (appenders) {
            // Removes every appender rather than writing out buffers; later messages reach nobody
            // until addAppender is called again.
            appenders.clear();
        }
    }

    private void log(int level, @Nullable Throwable throwable, @NonNull String message, @Nullable Object... args) {
        // The one-shot tag is removed before formatting, so even if String.format throws, the tag
        // does not carry over to the next call.
        String oneShot = localTag.get();
        localTag.remove();
        // Formatting happens only when arguments are given, so a message with a literal % and no
        // arguments is logged as is; example: ("%d items", 3) gives "3 items".
        String text = args == null || args.length == 0 ? message : String.format(message, args);
        // The prefix is joined to the text with no separator; the thread's one-shot tag wins over
        // the tag from setTag.
        log(level, oneShot != null ? oneShot : tag, prefix == null ? text : prefix + text, throwable);
    }

    private static String arrayToString(Object array) {
        // Object arrays use deepToString so nested arrays show their contents; each primitive
        // array type needs its own Arrays.toString overload.
        if (array instanceof Object[]) return Arrays.deepToString((Object[]) array);
        if (array instanceof int[]) return Arrays.toString((int[]) array);
        if (array instanceof long[]) return Arrays.toString((long[]) array);
        if (array instanceof byte[]) return Arrays.toString((byte[]) array);
        if (array instanceof boolean[]) return Arrays.toString((boolean[]) array);
        if (array instanceof double[]) return Arrays.toString((double[]) array);
        if (array instanceof float[]) return Arrays.toString((float[]) array);
        if (array instanceof char[]) return Arrays.toString((char[]) array);
        if (array instanceof short[]) return Arrays.toString((short[]) array);
        return array.toString();
    }
}
