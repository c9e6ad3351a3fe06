/*
 * All four methods come down to checkNotNull, which throws a NullPointerException with no message
 * on null. wrap and create return their argument unchanged, while record returns nothing and only
 * checks.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** Null checks of the logging pipeline: each hands its argument on unchanged, or throws when it is null. */
final class LogSinkFactory {

    private LogSinkFactory() {
    }

    @NonNull
    static <T> T checkNotNull(@Nullable T obj) {
        if (obj == null) {
            throw new NullPointerException();
        }
        return obj;
    }

    @NonNull
    static <T> T wrap(@Nullable T obj) {
        return checkNotNull(obj);
    }

    @NonNull
    static <T> T create(@Nullable T obj) {
        return checkNotNull(obj);
    }

    static void record(@Nullable String message) {
        checkNotNull(message);
    }
}
