/*
 * Subclasses build a MediaPlayerBase subtype from an Android Context.
 */
package unnamed;

import android.content.Context;

public abstract class ProviderFactory<P extends MediaPlayerBase> {
    public abstract P createProvider(Context context);
}
