package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Logger interface provides the ability to output log messages at described levels.
 */
public interface Logger {
    /**
     * Write a message to the log with the warn level.
     */
    void warn(@NonNull String message, @Nullable Object ... args);

    /**
     * Write a message to the log with the specified level.
     */
    void log(int  level, @Nullable String message, @Nullable String body, @Nullable Throwable throwable);

    /**
     * Write a message to the log with the error level and a throwable object.
     */
    void errorWithThrowable(@Nullable Throwable throwable, @NonNull String message, @Nullable Object ... args);

    /**
     * Sets the tag
     */
    void setTag(@Nullable String tag);

    /**
     * Append tag to existing logger
     */
    Logger withTag(@Nullable String tag);

    /**
     * Write a message to the log with the debug level.
     */
    void d(@Nullable Object object);

    /**
     * Add an appender dynamically.
     */
    void addAppender(@NonNull ResultListener appender);

    /**
     * Write a message to the log with the info level.
     */
    void info(@NonNull String message, @Nullable Object ... args);

    /**
     * Write a message to the log with the warn level.
     */
    void warnMessage(@NonNull String message, @Nullable Object ... args);

    /**
     * Write a message to the log with the debug level.
     */
    void debug(@NonNull String message, @Nullable Object ... args);

    /**
     * Write a message to the log with the verbose level.
     */
    void verbose(@NonNull String message, @Nullable Object ... args);

    /**
     * Write a message to the log with the error level.
     */
    void error(@NonNull String message, @Nullable Object ... args);

    /**
     * Sets the prefix
     */
    void setPrefix(@Nullable String prefix);

    /**
     * Flushes the logger
     */
    void flush();
}
