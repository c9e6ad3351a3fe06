/*
 * Contract for an ad setup step: asynchronous initialization, then preloading.
 */
package unnamed;

import android.content.Context;

public interface AdInitializer {

    void initialize(ResponseListener<Boolean> l);

    void preload(Context context);

}
