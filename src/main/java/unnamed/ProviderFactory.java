package unnamed;

import android.content.Context;

public abstract class ProviderFactory<P extends AdData2> {
    public abstract P createProvider(Context context);
}
