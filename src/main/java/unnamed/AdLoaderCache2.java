/*
 * Wraps an inherited ad-loader cache so that each public method other than the constructors is
 * timed: it notes the start in milliseconds, delegates to a method of AdCacheBase, prints the
 * elapsed time with a decoded suffix only when it exceeds a fixed constant, and returns the
 * delegate's result. The lookups getLoader, getOrCreateLoader, peekLoader and getLoaders each
 * build an AdInfo2 with enabled set to true and pass it to obtainLoader or obtainTwoLoaders,
 * differing in the flags they set. addSubCache is the one method with its own logic: it pulls a
 * slot's entries from another store, may drop expired entries and move high-priced bidding loaders
 * to the pool factory, then merges the result into this cache.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentSkipListSet;

/**
 * 广告缓存类
 */
public final class AdLoaderCache2 extends AdCacheBase implements AdLoaderCache4 {
    /**
     * Appends a decoded suffix to the inherited logTag; the two slot-taking constructors below do
     * not touch logTag.
     */
    public AdLoaderCache2() {
        // 初始化TAG
        logTag += StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * 获取一个广告加载器
     *
     * @param slotId 广告位ID
     */
    @Override
    public AdLoader getLoader(String slotId) {
        // Timing pattern repeated by every method here: elapsed wall-clock milliseconds are
        // printed to standard output only when they exceed the constant, and the delegate's result
        // is passed through unchanged.
        long time = System.currentTimeMillis();
        // Uses no fallback loader and sets preload and cacheable both to false; see
        // getOrCreateLoader for how the two booleans map onto AdInfo2.
        AdLoader loader = getOrCreateLoader(slotId, null, false, false);
        long report = System.currentTimeMillis() - time;
        if (report > 1715329322671L) {
            System.out.println(report + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    @Override
    public AdLoader findLoader(String slotId, String key, int start) {
        long time = System.currentTimeMillis();
        // Calls the parent's findLoader2 explicitly through super, passing key and start
        // unchanged.
        AdLoader loader = super.findLoader2(slotId, key, start);
        long report = System.currentTimeMillis() - time;
        if (report > 1715329322671L) {
            System.out.println(report + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    /**
     * 缓存一个广告加载器
     *
     * @param slotId 广告位ID
     * @param loader 广告加载器
     */
    @Override
    public void storeLoader(String slotId, AdLoader loader) {
        long time = System.currentTimeMillis();
        // Goes through putLoaderIfAbsent, so a store is timed twice: once here and once inside
        // that method.
        putLoaderIfAbsent(slotId, loader);
        long report = System.currentTimeMillis() - time;
        if (report > 1715329322671L) {
            System.out.println(report + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * @param slotId 广告位ID
     * @param store  提供该广告位缓存列表的来源
     */
    @Override
    public void addSubCache(String slotId, AdLoaderStore store) {
        long time = System.currentTimeMillis();
        // Entries come from the given store, not from this cache, and the removals below act on
        // this returned set.
        Set<LoaderEntry> entries = store.getEntriesFor(slotId);
        // Null and empty are treated alike: log the slot ID, report timing and return without
        // calling mergeLoaders.
        if (entries == null || entries.isEmpty()) {
            Logger2.infoMessage(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long report = System.currentTimeMillis() - time;
            if (report > 1715329322671L) {
                System.out.println(report + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Collects entries to drop; it stays empty when price filtering is off or has no
        // threshold, so mergeLoaders then receives an empty set.
        Set<LoaderEntry> removes = new HashSet<>();
        // 判断是否使用了价格竞争，如果使用了，并且获取到的value！=null，则挑选合适的广告加载器
        if (AdConfigManager2.isEnabledInConfig()) {
            // 获取到一个浮点数，用于过滤广告加载器
            Double price = AdConfigManager2.getThresholdValue();
            // A null threshold skips the whole filter, so expired entries are kept in that case
            // too.
            if (price != null) {
                Logger2.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + price);

                for (LoaderEntry tmp : entries) {
                    AdLoader loader = tmp.loader;
                    // Expired loaders are dropped before any price check, whether or not they bid.
                    if (loader.isExpired()) {
                        removes.add(tmp);
                        continue;
                    }

                    int source = loader.getAdType();
                    // 竞价加载器的价格不低于出价时，转存并从列表中移除
                    if (loader.isBidding() && loader.getEcpm() >= price) {
                        Logger2.debugSplit(logTag, loader.describe() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + price);
                        // Moved loaders are keyed in the pool factory by the decimal string of
                        // their ad type, not by slotId.
                        getPoolFactory().storeLoader(String.valueOf(source), tmp.loader);
                        removes.add(tmp);
                    } else if (!loader.isBidding()) {
                        Logger2.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.describe() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
                // 删除链接
                if (!removes.isEmpty() && !entries.removeAll(removes)) {
                    for (LoaderEntry entry : removes) {
                        entries.remove(entry);
                    }
                }

                Logger2.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + entries.size() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                Logger2.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            Logger2.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // Reached on every path after the early return, with both the remaining entries and the
        // removed ones.
        mergeLoaders(slotId, entries, removes);

        long report = System.currentTimeMillis() - time;
        if (report > 1715329322671L) {
            System.out.println(report + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * @param slotId 广告位ID
     * @return 是否有广告加载器
     */
    @Override
    public boolean hasLoader(String slotId) {
        long time = System.currentTimeMillis();
        boolean loader =  hasAvailable(slotId);
        long report = System.currentTimeMillis() - time;
        if (report > 1715329322671L) {
            System.out.println(report + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    @Override
    public void removeExpired(ConcurrentSkipListSet<LoaderEntry> filter) {
        long time = System.currentTimeMillis();
        super.removeExpired(filter);
        long report = System.currentTimeMillis() - time;
        if (report > 1715329322671L) {
            System.out.println(report + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void removeLoader(String slotId) {
        long time = System.currentTimeMillis();
        // removeLoader maps onto the parent's clearSlot for the whole slot.
        super.clearSlot(slotId);
        long report = System.currentTimeMillis() - time;
        if (report > 1715329322671L) {
            System.out.println(report + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * @param slotId 广告位ID
     * @param loader 广告加载器
     */
    @Override
    public void putLoader(String slotId, AdLoader loader) {
        long time = System.currentTimeMillis();
        // putLoader and putLoaderIfAbsent both reach addLoader2 with the same arguments; this
        // final class declares no addLoader2 of its own, so this. and super. run the same code.
        this.addLoader2(slotId, loader);
        long report = System.currentTimeMillis() - time;
        if (report > 1715329322671L) {
            System.out.println(report + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * @param slotId 广告位ID
     * @param loader 待添加的广告
     */
    @Override
    public void putLoaderIfAbsent(String slotId, AdLoader loader) {
        long time = System.currentTimeMillis();
        super.addLoader2(slotId, loader);
        long report = System.currentTimeMillis() - time;
        if (report > 1715329322671L) {
            System.out.println(report + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取广告位下的缓存列表
     *
     * @param slotId 广告位ID
     * @return 广告位下的缓存列表
     */
    @Override
    public Set<LoaderEntry> getEntries(String slotId, boolean withPreloader) {
        long time = System.currentTimeMillis();
        // withPreloader is passed straight to getSlot.
        Set<LoaderEntry> entries = getSlot(slotId, withPreloader);
        long report = System.currentTimeMillis() - time;
        if (report > 1715329322671L) {
            System.out.println(report + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return entries;
    }

    @Override
    public AdLoader getOrCreateLoader(final String slotID, @Nullable final AdLoader defaultAdLoader,
                                      boolean willFullScreen, boolean needSplash) {
        long time = System.currentTimeMillis();
        // willFullScreen becomes the preload flag and needSplash the cacheable flag;
        // defaultAdLoader may be null.
        AdLoader loader = obtainLoader(AdInfo2.AdInfoBuilder.create(slotID)
                .withEnabled(true)
                .withLoader(defaultAdLoader)
                .withPreload(willFullScreen)
                .withCacheable(needSplash)
                .build());
        long report = System.currentTimeMillis() - time;
        if (report > 1715329322671L) {
            System.out.println(report + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return loader;
    }

    @Override
    public AdLoader peekLoader(final String slotID, boolean sortable) {
        long time = System.currentTimeMillis();
        // Matches getOrCreateLoader with no fallback loader and preload false; sortable alone
        // decides the cacheable flag.
        final AdLoader result = obtainLoader(AdInfo2.AdInfoBuilder.create(slotID)
                .withEnabled(true)
                .withLoader(null)
                .withPreload(false)
                .withCacheable(sortable)
                .build());
        long report = System.currentTimeMillis() - time;
        if (report > 1715329322671L) {
            System.out.println(report + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    /**
     * 获取缓存池内所有广告集合
     *
     * @return 广告集合队列
     */
    @Override
    public Collection<? extends SortedSet<LoaderEntry>> getSortedGroups() {
        long time = System.currentTimeMillis();
        Collection<? extends SortedSet<LoaderEntry>> groups = getAllSlots();
        long report = System.currentTimeMillis() - time;
        if (report > 1715329322671L) {
            System.out.println(report + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return groups;
    }

    /**
     * 获取对应广告位的缓存链接列表
     *
     * @param slotId 广告位ID
     * @return 广告链接列表
     */
    @Override
    public Set<LoaderEntry> getEntriesFor(String slotId) {
        long time = System.currentTimeMillis();
        // Calls the one-argument getLoaders inherited from the parent, which returns entries, not
        // the three-argument array overload below.
        Set<LoaderEntry> entries = getLoaders(slotId);
        long report = System.currentTimeMillis() - time;
        if (report > 1715329322671L) {
            System.out.println(report + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return entries;
    }


    @Override
    public AdLoader[] getLoaders(final String slotID, @Nullable final AdLoader loader, boolean splash) {
        long time = System.currentTimeMillis();
        // Unlike the other lookups, source name and slot ID are set to null, cacheable is forced
        // to true, splash becomes the preload flag, and obtainTwoLoaders returns an array rather
        // than one loader.
        AdLoader[] response = obtainTwoLoaders(AdInfo2.AdInfoBuilder.create(slotID)
                .withEnabled(true)
                .withSourceName(null)
                .withSlotId(null)
                .withLoader(loader)
                .withPreload(splash)
                .withCacheable(true)
                .build());
        long report = System.currentTimeMillis() - time;
        if (report > 1715329322671L) {
            System.out.println(report + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return response;
    }

    public AdLoaderCache2(String slotId) {
        super(slotId);
    }

    public AdLoaderCache2(String slotId, boolean disabled) {
        super(slotId);
        // disabled is an inherited field; only this constructor assigns it.
        this.disabled = disabled;
    }
}
