/*
 * Store of ad loaders keyed by position, with lookups that can exclude a loader, check validity,
 * delete on get or only peek.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public interface LoaderCache extends AdLoaderStore {

    void clearPosition(String positionKey);

    AdLoader[] getLoaders(String positionKey, @Nullable AdLoader excludedLoader, boolean showLog);


    int getLoaderCount(String positionKey, boolean showError);


    void putLoader(String positionKey, AdLoader loader);

    void addLoader(String key, AdLoader loader);


    AdLoader getLoader(String posKey, boolean delete);

    AdLoader peekLoader(String posKey);

    AdLoader findLoader(String positionKey, @Nullable AdLoader excluded, boolean checkValidity, boolean isLog);


    boolean hasLoader(String key);
    String KEY_PREFIX = StringDecoder.decode(new byte[]{}, new byte[]{});
}
