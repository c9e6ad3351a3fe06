/*
 * The format strategy is an ErrorCallback that rewrites the tag and passes priority, tag and
 * message on to a new AndroidLogPrinter.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Makes the default format strategy of the logging pipeline: each record is tagged
 * ("&lt;global tag&gt;-&lt;tag&gt;") and printed through {@link AndroidLogPrinter}.
 */
public final class Factory {
    private static final Factory INSTANCE = new Factory();
    private static final String GLOBAL_TAG = "PRETTY_LOGGER";

    public static Factory getInstance() {
        return INSTANCE;
    }

    /**
     * Each call builds a new printer and callback; nothing is cached, and getErrorCallback does
     * the same.
     */
    public ErrorCallback createErrorCallback() {
        final ResultCallback4 printer = new AndroidLogPrinter();
        return new ErrorCallback() {
            @Override
            public void onError(int priority, @Nullable String tag, @NonNull String message) {
                // Example: tag "Net" prints as "PRETTY_LOGGER-Net"; a null or empty tag, or
                // "PRETTY_LOGGER" itself, prints as "PRETTY_LOGGER", so the prefix never appears
                // twice.
                printer.onResult(priority, tag == null || tag.isEmpty() || GLOBAL_TAG.equals(tag) ? GLOBAL_TAG : GLOBAL_TAG + "-" + tag, message);
            }
        };
    }

    public ErrorCallback getErrorCallback() {
        return createErrorCallback();
    }
}
