/*
 * Contract around AdLoader instances: implementations take candidate AdSlotHolders and a position
 * id, start and advance loading, receive loaded, failed and shown notifications, compare loaders
 * and report whether an ad is available.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.List;

public interface AdLoadListener {
    boolean canDisplay(AdLoader adLoader);

    void onAdLoaded(AdLoader adLoader, boolean displaying);

    void recordEvent(String event, String type, String label);

    void onAdFailed(AdLoader adLoader, int lowest);

    void clearLoaders();

    String getAdSourceName(AdLoader loader);

    void loadNext();

    boolean isBetterThan(AdLoader lower, AdLoader higher);

    void destroy();

    void startLoading();

    void onAdShown(AdLoader adLoader, boolean info);

    boolean hasAvailableAd();

    void setCandidates(List<AdSlotHolder> candidates);

    void setPositionId(String adPositionId);
}
