/*
 * Declares a registry of AdLoader instances keyed by a position string. It covers registering,
 * replacing, removing, finding, getting-or-creating and listing loaders, and querying or clearing
 * per-position state, on top of AdLoaderStore.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 广告加载实现类的注册调度中心
 */
public interface AdLoaderRegistry extends AdLoaderStore {
    String LOG_TAG = StringDecoder.decode(new byte[]{},
        new byte[]{});

    void clearPosition(String position);

    boolean isPositionEnabled(String position, boolean fallback);

    AdLoader findAdLoader(String position);

    AdLoader getOrCreateAdLoader(String position, @Nullable AdLoader loader, boolean success);

    int getPositionStatus(String position, boolean isCloseLocalAi);

    AdLoader[] getAdLoaders(String position, @Nullable AdLoader loader, boolean success);

    void registerAdLoader(String position, AdLoader loader);

    void replaceAdLoader(String position, AdLoader loader);

    AdLoader unregisterAdLoader(String position);
}
