/*
 * Contract for a component that loads an ad through an AdLoader, registers string result listeners
 * and reports an integer priority.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public interface AdLoadController {
    void loadAd(AdLoader loader, StringListener listener);

    void registerListener(StringListener listener);

    int getPriority();

    /**
     * Receives the outcome of a load as a single string.
     */
    interface StringListener {
        void onResult(String result);
    }
}
