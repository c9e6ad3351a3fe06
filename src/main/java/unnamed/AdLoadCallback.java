/*
 * Callback contract for ad loading: priority get and set, a per-loader load check, a completion
 * notice and a channel name.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public interface AdLoadCallback {

    void setPriority(int priority);

    boolean canLoad(AdLoader loader);

    int getPriority();

    void onLoaded(AdLoader loader, boolean success);

    String getChannelName();

}
