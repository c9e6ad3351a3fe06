/*
 * Callback given a StatSnapshot for a result, which may be null.
 */
package unnamed;

import androidx.annotation.Nullable;

public interface AdResultListener {
    void onResult(@Nullable StatSnapshot snapshot);
}
