/*
 * Result listener that passes every report to an ErrorCallback and accepts all levels and tags.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * logger printer
 *
 */
public class LogPrinter implements ResultListener {

    public LogPrinter(@NonNull ErrorCallback callback) {
        // The callback supplied by the caller is wrapped through LogSinkFactory before it is
        // stored.
        logger = LogSinkFactory.wrap(callback);
    }

    public LogPrinter() {
        // The Factory's callback is read once, here; the final field keeps that reference for the
        // printer's lifetime.
        logger = Factory.getInstance().getErrorCallback();
    }

    @NonNull
    private final ErrorCallback logger;

    @Override
    public void report(int priority, @Nullable String tag, @NonNull String message) {
        logger.onError(priority, tag, message);
    }

    @Override
    public boolean validate(int level, @Nullable String logTag) {
        // always accepts
        return true;
    }

}
