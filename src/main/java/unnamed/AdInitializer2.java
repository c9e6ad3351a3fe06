/*
 * Declares a single abstract install hook that takes a context, a file path and a request.
 */
package unnamed;

import android.content.Context;

public abstract class AdInitializer2 {
    public abstract void install(Context context, String filePath, AdRequest update);
}
