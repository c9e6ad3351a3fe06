/*
 * Keeps ad loaders grouped by slot key and exposes them through the registry interface. All public
 * methods except getSortedGroups turn a position id (or, in findLoader, the ad unit id) into a
 * slot key by prepending a decoded prefix. They then hand off to a base-class method such as
 * findLoader2, addLoader2, obtainLoader, getSlot or clearSlot. The shared state is the inherited
 * loaderSetsByKey map of sorted loader-entry sets, which containsLoader and normalizeKey read
 * directly. Each method measures its own wall-clock duration and prints it only when it exceeds a
 * fixed threshold constant.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentSkipListSet;

public final class AdCache extends AdCacheBase implements AdLoaderRegistry2 {

    /**
     * Appends a decoded suffix to the inherited logTag; the named constructor below leaves logTag
     * to the base class.
     */
    public AdCache() {
        this.logTag += StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Passes the name straight to the base class.
     */
    public AdCache(String name) {
        super(name);
    }

    @Override
    public AdLoader findLoader(String adUnitId, String positionId, int priority) {
        // Start time for the duration check after the call; the same measure-then-print pattern
        // wraps each method in this class.
        long currentTimeMillis = System.currentTimeMillis();
        // Here the adUnitId, not a position id, gets the prefix before the base lookup by position
        // id and priority.
        AdLoader loader = findLoader2(StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitId, positionId, priority);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715329322672L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    @Override
    public boolean containsLoader(String adUnitId, String positionId) {
        long currentTimeMillis = System.currentTimeMillis();
        // A null position id short-circuits to false before any map access.
        if (positionId == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715329322672L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String slotKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId;
        boolean found = false;
        // Only a slot that already has a set in loaderSetsByKey can report a match; otherwise
        // found stays false.
        if (loaderSetsByKey.containsKey(slotKey)) {
            ConcurrentSkipListSet<LoaderEntry> loaderEntries = loaderSetsByKey.get(slotKey);
            // Expired entries are pruned from the shared set itself, so this check also changes
            // the cache contents.
            if (loaderEntries != null && !loaderEntries.isEmpty()) {
                // 移除过期
                removeExpired(loaderEntries);
            }
            // The slot key and the set's current contents are logged only in debug builds.
            if (SdkCore.isDebugBuild()) {
                Logger2.infoMessage(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + slotKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderEntries.toString());
            }

            // 原始可能存在的候选
            Set<LoaderEntry> entries = loaderEntries;
            // 被禁止了
            if (AdConfigManager2.getInstance().isDisabled()) {
                // When the config manager reports disabled, a filtered copy is searched instead of
                // the live set: entries whose loader passes isUsable are skipped and only the rest
                // are kept. The live set itself is left unchanged.
                entries = new HashSet<>();
                for (LoaderEntry entry : loaderEntries) {
                    if (isUsable(entry.loader)) {
                        continue;
                    }
                    entries.add(entry);
                }
            }

            // The first entry whose controller is non-null and reports exactly adUnitId ends the
            // search with true; entries with no controller are ignored.
            for (LoaderEntry loaderEntry : entries) {
                AdLoadController5 adLoader = loaderEntry.loader.getController();
                if (adLoader != null && adLoader.getAdUnitId().equals(adUnitId)) {
                    found = true;
                    break;
                }
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715329322672L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return found;
    }

    @Override
    public String normalizeKey(String positionId) {
        long currentTimeMillis = System.currentTimeMillis();
        // Builds a text dump of the slot. It starts with a decoded header and, if the slot exists,
        // adds the slot key and then each loader's describe() output, each followed by a
        // separator. A missing slot yields only the header.
        StringBuilder builder = new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String slotKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId;
        ConcurrentSkipListSet<LoaderEntry> loaderEntries = loaderSetsByKey.get(slotKey);
        if (loaderEntries != null) {
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            builder.append(slotKey);
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Iterates the skip-list set in its comparator order, so loaders appear in the same
            // order the cache keeps them.
            for (LoaderEntry loaderEntry : loaderEntries) {
                builder.append(loaderEntry.loader.describe());
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        String result = builder.toString();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715329322673L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void putLoader(String positionId, AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        // The loader is flagged as cached before it is added, so it already carries the mark when
        // it appears in the slot.
        loader.markCached();
        addLoader2(StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId, loader);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715329322672L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void storeLoader(String positionId, AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        // Same effect as putLoader, including marking the loader cached.
        putLoader(positionId, loader);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715329322672L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void addSubCache(String positionId, AdLoaderStore store) {
        long currentTimeMillis = System.currentTimeMillis();
        // The source store is queried with the raw position id, while the entries are put under
        // this cache's prefixed key.
        putLoaders(StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId, store.getEntriesFor(positionId));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715329322673L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdLoader getLoader(String positionId, @Nullable String slotId, @Nullable String sourceName) {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader loader;
        // Request with enabled set to false and only slot id and source name filled in; what
        // obtainLoader does with these fields is decided in the base class.
        loader = obtainLoader(AdInfo2.AdInfoBuilder.create(StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId).withEnabled(false).withSlotId(slotId).withSourceName(sourceName).build());
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715329322672L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    @Override
    public AdLoader createLoader(String positionId, @Nullable String slotId, @Nullable String sourceName, @Nullable AdLoader previousLoader, boolean preload, boolean cacheable) {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader loader;
        // Same request as getLoader but enabled, carrying the previous loader plus the preload and
        // cacheable flags through to obtainLoader.
        loader = obtainLoader(AdInfo2.AdInfoBuilder.create(StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId).withEnabled(true).withSlotId(slotId).withSourceName(sourceName).withLoader(previousLoader).withPreload(preload).withCacheable(cacheable).build());
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715329322672L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    @Override
    public AdLoader getOrCreateLoader(String positionId, @Nullable String slotId, @Nullable String sourceName, boolean cacheable) {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader loader;
        // Enabled request with no previous loader and no preload flag; only cacheable is taken
        // from the caller.
        loader = obtainLoader(AdInfo2.AdInfoBuilder.create(StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId).withEnabled(true).withSlotId(slotId).withSourceName(sourceName).withCacheable(cacheable).build());
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715329322672L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    @Override
    public AdLoader[] getLoaders(String positionId, @Nullable String slotId, @Nullable String sourceName, @Nullable AdLoader previousLoader, boolean preload) {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader[] loaders;
        // Uses obtainTwoLoaders, which returns an array, and forces cacheable to true whatever the
        // caller wants.
        loaders = obtainTwoLoaders(AdInfo2.AdInfoBuilder.create(StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId).withEnabled(true).withSlotId(slotId).withSourceName(sourceName).withLoader(previousLoader).withPreload(preload).withCacheable(true).build());
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715329322672L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaders;
    }

    @Override
    public Set<LoaderEntry> getEntries(String positionId, boolean flag) {
        long currentTimeMillis = System.currentTimeMillis();
        // The flag is passed unchanged to getSlot for the prefixed key.
        Set<LoaderEntry> slot = getSlot(StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId, flag);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715329322672L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return slot;
    }

    @Override
    public boolean removeLoader(String positionId, @Nullable String slotId, @Nullable String sourceName) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean result;
        // The result is whatever hasLoaderFor returns for the prefixed key, slot id and source
        // name.
        result = hasLoaderFor(StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId, slotId, sourceName);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715329322672L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public Collection<? extends SortedSet<LoaderEntry>> getSortedGroups() {
        long currentTimeMillis = System.currentTimeMillis();
        // Not keyed: returns the sorted sets of all slots from the base class.
        Collection<? extends SortedSet<LoaderEntry>> allSlots = getAllSlots();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715329322672L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return allSlots;
    }

    @Override
    public Set<LoaderEntry> getEntriesFor(String positionId) {
        long currentTimeMillis = System.currentTimeMillis();
        // Calls the base class's single-argument getLoaders, not the five-argument overload in
        // this class.
        Set<LoaderEntry> entries = getLoaders(StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715329322672L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return entries;
    }

    @Override
    public void replaceLoader(String positionId, AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        // Delegates to the base removeLoader for the given loader under the prefixed key; nothing
        // is inserted here.
        removeLoader(StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId, loader);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715329322672L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void removeLoaders(String positionId) {
        long currentTimeMillis = System.currentTimeMillis();
        // Clears the whole slot for the prefixed key rather than a single loader.
        clearSlot(StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715329322672L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
