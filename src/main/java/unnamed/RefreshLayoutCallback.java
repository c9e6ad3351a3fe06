/*
 * Single-method callback that receives a non-null RefreshLayout.
 */
package unnamed;

import androidx.annotation.NonNull;

public interface RefreshLayoutCallback {
    void onRefreshLayoutChanged(@NonNull RefreshLayout refreshLayout);
}
