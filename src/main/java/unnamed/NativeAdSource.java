package unnamed;

import android.content.Context;
import android.view.ViewGroup;

/** The app's maker of native-ad views that an AdRequest2 may carry (its creator). */
public interface NativeAdSource {

    /** The app's own view for a native ad, built for the container (AdViewBuilder). */
    AdContainer createAdView(Context context, ViewGroup container);
}
