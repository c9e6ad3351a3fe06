/*
 * Returns the shared DebugManager for the context, after calling clear() on it; clear() is
 * chained, so its return value is what callers get.
 */
package unnamed;

import android.content.Context;

public class ProviderLoader {
    public static DebugManager loadProvider(Context context) {
        long startTime = System.currentTimeMillis();

        DebugManager instance = DebugManager.getInstance(context).clear();

        long endTime;
        if ((endTime = System.currentTimeMillis() - startTime) > 1715329323449L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return instance;
    }
}
