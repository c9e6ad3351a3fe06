/*
 * Offers an activity liveness check and a lazily created Handler bound to the main looper.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class MainThreadHelper {

    private static Handler mainHandler;

    public static boolean isActivityAlive(Activity activity) {
        // A null activity or one that is finishing counts as not alive.
        return activity != null && !activity.isFinishing();
    }

    public static Handler getMainHandler() {
        // Created on first call and reused after; this method is not synchronized.
        if (null == mainHandler) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }
}
