/*
 * Maps position ids to sets of ad loaders by forwarding each public call to AdCacheBase helpers,
 * and every id that reaches the base class first gets a fixed decoded prefix, so all slots share
 * one key space. Every method times its own body and prints the elapsed milliseconds only above a
 * fixed threshold. Lookups build an AdInfo2 request with its builder and hand it to obtainLoader
 * or obtainTwoLoaders. storeLoader and replaceAdLoader mark a loader cached before adding it,
 * while registerAdLoader adds it unmarked. normalizeKey reads loaderSetsByKey directly, so it has
 * to use the same prefixed key as the base calls.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentSkipListSet;

/**
 * 广告位管理器
 */
public final class AdLoaderCache extends AdCacheBase implements AdLoaderRegistry {

    /**
     * Appends a decoded suffix to the inherited logTag, so log output from this instance carries
     * that extra text.
     */
    public AdLoaderCache() {
        logTag = logTag + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Asks for two loaders for the prefixed id. The request is enabled and cacheable, has no slot
     * id or source name, carries defaultLoader as its loader and uses logField as its preload
     * flag.
     */
    @Override
    public AdLoader[] getAdLoaders(String id, @Nullable AdLoader defaultLoader, boolean logField) {
        long start = System.currentTimeMillis();
        AdLoader[] loaders = obtainTwoLoaders(AdInfo2.AdInfoBuilder.create(StringDecoder.decode(new byte[]{}, new byte[]{}) + id)
                .withEnabled(true)
                .withSlotId(null)
                .withSourceName(null)
                .withLoader(defaultLoader)
                .withPreload(logField)
                .withCacheable(true)
                .build());
        long elapsed = System.currentTimeMillis() - start;
        // Same timing check as in every method here: the duration in milliseconds is printed with
        // a decoded message only when it exceeds this fixed threshold, and the result is returned
        // either way.
        if (elapsed > 1715329322676L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaders;
    }

    /**
     * Single-loader form of getAdLoaders. Only enabled, loader and preload are set, so slot id,
     * source name and cacheable keep whatever the builder defaults to, and obtainLoader is used
     * instead of obtainTwoLoaders.
     */
    @Override
    public AdLoader getOrCreateAdLoader(String id, @Nullable AdLoader defaultLoader, boolean logField) {
        long start = System.currentTimeMillis();
        AdLoader loader = obtainLoader(AdInfo2.AdInfoBuilder.create(StringDecoder.decode(new byte[]{}, new byte[]{}) + id)
                .withEnabled(true)
                .withLoader(defaultLoader)
                .withPreload(logField)
                .build());
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715329322676L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    /**
     * Adds the loader under the prefixed id without calling markCached, unlike replaceAdLoader and
     * storeLoader.
     */
    @Override
    public void registerAdLoader(String id, AdLoader loader) {
        long start = System.currentTimeMillis();
        addLoader2(StringDecoder.decode(new byte[]{},
                new byte[]{}) + id, loader);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715329322676L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Only positionId is prefixed; sourceName and adInfoId reach findLoader2 unchanged.
     */
    @Override
    public AdLoader findLoader(String positionId, String sourceName, int adInfoId) {
        long start = System.currentTimeMillis();
        AdLoader loader = findLoader2(StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId, sourceName, adInfoId);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715329322676L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    /**
     * Returns text rather than a key: a decoded header, then, if the prefixed key has a set, a
     * decoded label, the key, and each loader's describe() output followed by a decoded separator.
     */
    @Override
    public String normalizeKey(String key) {
        long start = System.currentTimeMillis();
        String slotKey = StringDecoder.decode(new byte[]{},
                new byte[]{}) + key;
        StringBuilder sb = new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // With no set for the key, the result is only the header text. Otherwise iteration follows
        // the skip-list set's sort order and is weakly consistent with concurrent changes.
        ConcurrentSkipListSet<LoaderEntry> set = loaderSetsByKey.get(slotKey);
        if (set != null) {
            sb.append(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            sb.append(slotKey);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            for (LoaderEntry entry : set) {
                AdLoader loader = entry.loader;
                sb.append(loader.describe());
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        String nInfo = sb.toString();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715329322676L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nInfo;
    }

    /**
     * Routes through replaceAdLoader, so the raw key is prefixed there and the loader is marked
     * cached first.
     */
    @Override
    public void storeLoader(String key, AdLoader loader) {
        long start = System.currentTimeMillis();
        replaceAdLoader(key, loader);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715329322676L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The other store is queried with the raw key, while the entries it returns are added here
     * under the prefixed key.
     */
    @Override
    public void addSubCache(String key, AdLoaderStore store) {
        long start = System.currentTimeMillis();
        putLoaders(StringDecoder.decode(new byte[]{},
                new byte[]{}) + key, store.getEntriesFor(key));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715329322676L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns hasLoader's answer for the prefixed id, with the flag passed through unchanged.
     */
    @Override
    public boolean isPositionEnabled(String id, boolean k6example) {
        long start = System.currentTimeMillis();
        boolean isEn = hasLoader(StringDecoder.decode(new byte[]{}, new byte[]{}) + id, k6example);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715329322676L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isEn;
    }

    /**
     * Equivalent to getOrCreateAdLoader with no default loader and preload false.
     */
    @Override
    public AdLoader findAdLoader(String playerKey) {
        long start = System.currentTimeMillis();
        AdLoader loader = getOrCreateAdLoader(playerKey, null, false);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715329322676L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    /**
     * Performs no lookup and always returns false.
     */
    @Override
    public boolean isConfigEnabled() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715329322676L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Returns countLoaders' result for the prefixed id, with the flag passed through.
     */
    @Override
    public int getPositionStatus(String id, boolean logField) {
        long start = System.currentTimeMillis();
        int count = countLoaders(StringDecoder.decode(new byte[]{}, new byte[]{}) + id, logField);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715329322676L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return count;
    }

    /**
     * Implemented as an obtainLoader request for the prefixed id with only enabled set to false;
     * the returned loader is whatever obtainLoader yields for such a request.
     */
    @Override
    public AdLoader unregisterAdLoader(String id) {
        long start = System.currentTimeMillis();
        AdLoader loader = obtainLoader(AdInfo2.AdInfoBuilder.create(StringDecoder.decode(new byte[]{}, new byte[]{}) + id)
                .withEnabled(false)
                .build());
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715329322676L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    @Override
    public void clearPosition(String key) {
        long start = System.currentTimeMillis();
        clearSlot(StringDecoder.decode(new byte[]{},
                new byte[]{}) + key);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715329322676L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Passes the flag to getSlot unchanged. Whether the returned set is live or copied is decided
     * by the base class.
     */
    @Override
    public Set<LoaderEntry> getEntries(String positionId, boolean sign) {
        long start = System.currentTimeMillis();
        Set<LoaderEntry> s = getSlot(StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId, sign);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715329322676L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    /**
     * Logs a decoded message under logTag, then asks the AdPoolManager singleton to refresh.
     */
    @Override
    public void onSlotEmpty(int positionId) {
        long start = System.currentTimeMillis();
        Logger2.debugSplit(logTag,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        AdPoolManager.getInstance().refresh();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715329322676L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns every slot from getAllSlots. These are SortedSets, so each one yields its entries in
     * its own comparator order.
     */
    @Override
    public Collection<? extends SortedSet<LoaderEntry>> getSortedGroups() {
        long start = System.currentTimeMillis();
        Collection<? extends SortedSet<LoaderEntry>> sortedSets = getAllSlots();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715329322676L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sortedSets;
    }

    /**
     * Unlike getEntries, takes no flag and reads through getLoaders instead of getSlot.
     */
    @Override
    public Set<LoaderEntry> getEntriesFor(String positionId) {
        long start = System.currentTimeMillis();
        Set<LoaderEntry> s = getLoaders(StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715329322676L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    @Override
    public void replaceAdLoader(String adId, AdLoader loader) {
        long start = System.currentTimeMillis();
        // The loader is marked cached before it is added under the prefixed id. Nothing is removed
        // explicitly, so whether an earlier loader for the id stays depends on addLoader2.
        loader.markCached();
        addLoader2(StringDecoder.decode(new byte[]{},
                new byte[]{}) + adId, loader);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715329322676L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Passes the name to AdCacheBase and, unlike the no-argument constructor, leaves logTag
     * unchanged.
     */
    public AdLoaderCache(String name) {
        super(name);
    }
}
