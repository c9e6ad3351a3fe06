/*
 * Declares a registry contract for ad loaders. It builds on the keyed store operations it inherits
 * and adds lookup, creation, recycling, replacement and removal, keyed by a listener key plus an
 * optional ad unit id and request id. Only signatures are declared here, so all behaviour comes
 * from implementers.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public interface AdLoaderRegistry2 extends AdLoaderStore {

    String CONFIG_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    boolean containsLoader(String listenerKey, String adUnitId);

    void putLoader(String key, AdLoader adLoader);

    AdLoader getLoader(String listenerKey, @Nullable String adUnitId, @Nullable String requestId);

    AdLoader createLoader(String msgId, @Nullable String listenerKey, @Nullable String adUnitId, @Nullable AdLoader adLoaderRecyler, boolean isSingleAd, boolean isRecycle);

    AdLoader getOrCreateLoader(String msgId, @Nullable String listenerKey, @Nullable String adUnitId, boolean isSingleAd);


    /**
     * Returns an array rather than a single loader, so one lookup can yield several loaders.
     */
    AdLoader[] getLoaders(String listenerKey, @Nullable String adUnitId, @Nullable String requestId, @Nullable AdLoader adLoaderRecyler, boolean isSingleAd);

    boolean removeLoader(String oldListenerKey, @Nullable String oldAdUnitId, @Nullable String requestId);

    void replaceLoader(String key, AdLoader unlockVideoAdLoader);

    void removeLoaders(String unlockVideoAdKey);

}
