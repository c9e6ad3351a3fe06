/*
 * Log sink that first records each message through LogSinkFactory, then writes it to Android's log
 * at the given priority.
 */
package unnamed;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AndroidLogPrinter implements ResultCallback4 {

    public static final String DEFAULT_TAG = "NO_TAG";

    public AndroidLogPrinter() {}

    @Override
    public void onResult(
            int priority,
            @Nullable String tag,
            @NonNull String message
    ) {
        LogSinkFactory.record(message);
        // A null tag is replaced by NO_TAG, so every line reaches Log.println with a tag.
        Log.println(priority, tag != null ? tag : DEFAULT_TAG, message);
    }
}
