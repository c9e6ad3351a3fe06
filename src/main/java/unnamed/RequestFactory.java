/*
 * Contract for producing a non-null LoadMoreView2 for a given context and RefreshLayout.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

public interface RequestFactory {
    @NonNull
    LoadMoreView2 create(@NonNull Context context,@NonNull RefreshLayout layout);
}
