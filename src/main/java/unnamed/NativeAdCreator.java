/*
 * Builds an ad view callback for a given context and refresh layout.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

public interface NativeAdCreator {

    @NonNull
    AdCallback2 createAdView(@NonNull Context context, @NonNull RefreshLayout refreshLayout);
}
