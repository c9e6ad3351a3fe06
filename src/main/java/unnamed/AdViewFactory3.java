/*
 * Single factory method: from an index, context, container and the ad, it returns the AdContainer
 * the ad is shown in.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

/**
 * The host's own view for a native ad (AdViewState.getCallback): when a position has one, the loader renders
 * the ad into the view it builds instead of the position's style.
 */
public interface AdViewFactory3 {
    AdContainer buildAdView(int index, Context context, ViewGroup container, BaseNativeAd<?> ad);
}
