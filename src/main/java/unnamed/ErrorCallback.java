/*
 * Reports a failure as an integer code, an optional message and required detail.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface ErrorCallback {
    void onError(int code, @Nullable String message, @NonNull String detail);
}
