/*
 * Declares a string-keyed ad loader cache on top of AdLoaderStore, with lookup, insert,
 * insert-if-absent, removal, get-or-create, and tag-id queries that can demand ready loaders or
 * exclude one loader.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public interface AdLoaderCache4 extends AdLoaderStore {
    AdLoader getLoader(String key);

    boolean hasLoader(String key);

    void removeLoader(String key);

    void putLoader(String key, AdLoader adLoader);

    void putLoaderIfAbsent(String key, AdLoader loader);

    AdLoader getOrCreateLoader(String sid, @Nullable AdLoader newComer, boolean disposable, boolean created);

    AdLoader peekLoader(String tagId, boolean mustBeReady);

    AdLoader[] getLoaders(String tagId, @Nullable AdLoader exclude, boolean mustBeReady);
}
