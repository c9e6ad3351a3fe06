package unnamed;

import android.content.Context;

public abstract class AdInitializer2 {
    public abstract void load(Context context, String interstitialId, UpdateInfo request);
}
