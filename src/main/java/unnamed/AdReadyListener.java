/*
 * Callback that receives a context and the ready data once an ad is ready.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

public interface AdReadyListener {
    void onAdReady(@NonNull Context exposurePanel, @NonNull AdReadyData readyData);

}
