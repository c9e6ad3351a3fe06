/*
 * Keeps its three inputs and leaves all work to the creator; each build call runs createAdView
 * again with the same context and container.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

/**
 * Builds the view of a native ad into a container from the app's creator (AdRequest2.getCreator):
 * AdSlotController hands it to the loader as the host's own view (AdViewFactory3).
 */
public class AdViewBuilder {
    private final Context context;
    private final ViewGroup container;
    /**
     * Must be non-null by the time build runs, since build calls it directly.
     */
    private final NativeAdSource creator;

    public AdViewBuilder(Context context, ViewGroup container, NativeAdSource creator) {
        this.context = context;
        this.container = container;
        this.creator = creator;
    }

    public AdContainer build() {
        return creator.createAdView(context, container);
    }
}
