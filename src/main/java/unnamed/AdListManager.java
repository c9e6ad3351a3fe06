/*
 * Declares the operations for managing a list of ad slot holders: loading it through a callback,
 * reading it back, sorting with a caller-supplied comparator, filtering and trimming, applying a
 * position config, and saving a JSON config under a key.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.Comparator;
import java.util.List;

public interface AdListManager {

    void loadAdList(ValueCallback2<List<AdSlotHolder>> adListCallback);

    List<AdSlotHolder> getAdList();

    List<AdSlotHolder> sortAds(List<AdSlotHolder> adList, Comparator<AdSlotHolder> comparator);

    List<AdSlotHolder> filterAds(List<AdSlotHolder> list);

    List<AdSlotHolder> trimAds(List<AdSlotHolder> adList);

    void applyPositionConfig(PositionConfigBean positionConfig);

    void saveConfig(String adListKey, String adListJson);
}
