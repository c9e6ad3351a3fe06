/*
 * Listener for a float percentage and for state changes of a BaseNativeAd of any type.
 */
package unnamed;

public interface RefreshProgressListener {
    void onPercentChanged(float percent);
    void onStateChanged(BaseNativeAd<?> ad);
}
