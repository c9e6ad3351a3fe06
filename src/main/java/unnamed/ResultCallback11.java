/*
 * Callback interface that hands a non-null RefreshLayout to onResult.
 */
package unnamed;

import androidx.annotation.NonNull;

public interface ResultCallback11 {
    void onResult(@NonNull RefreshLayout refreshLayout);
}
