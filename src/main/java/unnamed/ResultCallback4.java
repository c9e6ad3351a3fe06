/*
 * Callback delivering a result code, optional message and non-null data.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface ResultCallback4 {
    void onResult(int resultCode, @Nullable String message, @NonNull String data);
}
