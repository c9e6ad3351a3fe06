/*
 * Callback pair reporting an ad load's success, with its loader, or failure.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public interface AdLoadListener2 {
  void onAdLoaded(AdLoader task);
  void onAdError();
}
