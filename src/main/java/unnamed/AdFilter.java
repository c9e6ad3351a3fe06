/*
 * Declares a single check that decides something about a RefreshLayout.
 */
package unnamed;

import androidx.annotation.NonNull;

public interface AdFilter {
    boolean test(@NonNull RefreshLayout refreshLayout);
}
