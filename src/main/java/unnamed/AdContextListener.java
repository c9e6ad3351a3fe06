/*
 * Callback contract notifying an ad component when a Context is created and ready.
 */
package unnamed;

import android.content.Context;

public interface AdContextListener extends AdComponent {

    void onAdContextCreated(Context context);

    void onAdContextReady(Context context);
}
