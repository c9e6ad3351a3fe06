/*
 * Picks, for each ad position type, one cached ad loader from two cache pools, then either reports
 * the pick for a single position or hands the whole per-position map to a listener. The
 * constructor builds a chain of three filters and a composite source that scans the secondary
 * pool, then the primary pool. Each pool keeps at most one filter-accepted entry per position
 * type, and the composite merges the two maps by eCPM. requestAd runs the merge in normal mode and
 * posts a snapshot or null to the main thread. dispatchCache runs it in read-only mode, where
 * consumed entries win during pool scanning and are then stripped before the listener sees the
 * map.
 */
package unnamed;

import android.os.SystemClock;

import androidx.annotation.WorkerThread;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.SortedSet;

/**
 * 广告数据缓存管理
 * 广告位 ： 广告信息 = 1个 ： 多个
 * 不同广告位需要各自保存广告信息
 */
public class AdCacheManager {
    /**
     * Log tag used by logEntries (and so by dumpCache) and by requestAd's miss message.
     */
    private final static String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    // 默认缓存过期时间
    public final static int DEFAULT_EXPIRE_MINUTES = 10;
    /**
     * Turns millisecond ages into seconds for log lines and is the base of MILLIS_PER_MINUTE.
     */
    public final static int MILLIS_PER_SECOND = 1000;
    /**
     * 60 * 1000 = 60000 ms; ExpireTimeFilter multiplies configured minutes by this in long
     * arithmetic, so 10 minutes becomes 600000 ms.
     */
    public final static int MILLIS_PER_MINUTE = 60 * MILLIS_PER_SECOND;
    /**
     * Receives the merged map from dispatchCache; when it is null, dispatchCache still loads but
     * delivers nothing.
     */
    private final AdLoaderListener listener;
    /**
     * Head of the filter chain; every source load passes each pool entry through it before
     * selection.
     */
    private final AdFilter filter;
    /**
     * Composite over both pools; requestAd and dispatchCache both read the cache only through its
     * load.
     */
    private final AdSource source;

    /**
     * Each filter wraps the one it is given, and accept asks the wrapped filter first. The checks
     * therefore run innermost first: cache age and expiry, then floor price, then whether the ad
     * has been shown. A rejection at any stage skips the outer checks and their logs.
     */
    public AdCacheManager(AdLoaderListener listener) {
        this.listener = listener;
        /** 缓存管理层次责任链 */
        ExpireTimeFilter expireTimeFilter = new ExpireTimeFilter(null);
        // Wraps the expiry filter, which was built with no next and so ends the chain and runs its
        // check first.
        AdFilter floorPriceFilter = new FloorPriceFilter(expireTimeFilter);
        // 未展示 -> 底价 -> 缓存时长
        filter = new ValidityFilter(floorPriceFilter);
        SecondaryPoolSource secondaryPoolSource = new SecondaryPoolSource();
        PrimaryPoolSource primaryPoolSource = new PrimaryPoolSource();
        // Source order matters: the composite merges in argument order, so secondary-pool entries
        // enter the result first. Primary-pool entries replace them only on a higher eCPM, or on
        // an equal eCPM with a strictly later load time in normal mode.
        source = new CompositeAdSource(secondaryPoolSource, primaryPoolSource);
    }

    /**
     * 缓存内容筛选
     * <p>
     * 主要有3层筛选策略：
     * <p>
     * 1.保留未展示过的广告
     * 2.保留未过期且缓存时长达到配置时间的广告
     * 3.保留价格不低于配置底价的广告
     */
    public static abstract class BaseAdFilter implements AdFilter {
        /**
         * Next filter in the chain, or null at its end; subclasses consult it before their own
         * check.
         */
        public AdFilter next;

        public BaseAdFilter(AdFilter next) {
            this.next = next;
        }

        /**
         * Returns the request-frequency config from the position cache, or null when
         * loadSourceList returns null. Nothing is cached here, so each call goes back to
         * AdPositionCache and a config change takes effect on the next check.
         */
        public AdConfig3.ReqFreqConfig getConfig() {
            // Elapsed wall-clock time is compared with a fixed constant and printed only when
            // larger. The same measurement wraps most methods below and does not change any return
            // value.
            long startTime = System.currentTimeMillis();
            AdConfig3.ReqFreqConfig request = AdPositionCache.loadSourceList() != null
                    ? AdPositionCache.loadSourceList().adReqFreqConfig : null;
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1715329322492L) {
                long costMs = endTime - startTime;
                System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return request;
        }
    }

    /**
     * 实际广告数据源，先从二级缓存加载，再从一级缓存加载
     */
    public static final class CompositeAdSource implements AdSource {
        /**
         * Sources in constructor order; Arrays.asList gives a fixed-size list backed by the
         * argument array.
         */
        private final List<AdSource> sources;

        private CompositeAdSource(AdSource... sources) {
            this.sources = Arrays.asList(sources);
        }

        /**
         * Merges each source's per-position map into one, in source order, through mergeEntry.
         * With isReadOnly true, entries marked consumed are removed after merging, so the caller
         * sees only unconsumed entries; with false, consumed entries stay. The returned map is a
         * new HashMap and never null, though it may be empty.
         */
        @Override
        public HashMap<Integer, LoaderEntry> load(AdFilter filter, boolean isReadOnly) {
            long startTime = System.currentTimeMillis();
            HashMap<Integer, LoaderEntry> result = new HashMap<>();
            for (AdSource source : sources) {
                HashMap<Integer, LoaderEntry> sourceData = source.load(filter,
                        isReadOnly);
                // A source that returns null contributes nothing instead of breaking the merge.
                if (sourceData == null) continue;
                for (Map.Entry<Integer, LoaderEntry> entry : sourceData.entrySet()) {
                    mergeEntry(result, entry.getKey(), entry.getValue(), isReadOnly);
                }
            }
            // Removal waits until all sources are merged, because read-only mergeEntry can mark a
            // kept entry consumed when a same-price entry from a later source was consumed.
            if (isReadOnly) {
                removeInvalid(result);
            }
            // Logs the final map after any removal.
            dumpCache(result);
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1715329322492L) {
                long costMs = endTime - startTime;
                System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        /**
         * Keeps one entry per position: the higher eCPM wins. On a tie, read-only mode keeps the
         * existing entry but carries over any consumed flag, and normal mode keeps the
         * later-loaded one. Example: existing 8.0 and new 10.0 keeps the new entry; existing 8.0
         * loaded at 5000 and new 8.0 loaded at 7000 in normal mode keeps the new one; a new 6.0 is
         * dropped.
         */
        private void mergeEntry(HashMap<Integer, LoaderEntry> result,
                                Integer positionId,
                                LoaderEntry newEntry,
                                boolean isRead) {
            long startTime = System.currentTimeMillis();
            if (!result.containsKey(positionId)) {
                result.put(positionId, newEntry);
            } else {
                LoaderEntry existingEntry = result.get(positionId);
                // A missing existing loader counts as price 0, so a new entry with a positive eCPM
                // replaces it; the new entry's loader must be non-null.
                double oldPrice = existingEntry != null && existingEntry.loader != null ? existingEntry.loader.getEcpm() : 0;
                // Double.compare gives a total order, so the three branches below cover every pair
                // of prices.
                int priceCompare = Double.compare(newEntry.loader.getEcpm(), oldPrice);

                if (priceCompare > 0) {
                    // 新广告价格更高直接替换
                    result.put(positionId, newEntry);
                } else if (priceCompare == 0) {
                    if (isRead) {
                        // 有任何一个广告已展示则保持标记
                        if (existingEntry.getConsumed() || newEntry.getConsumed()) {
                            // Marks the object held in result rather than replacing it, so
                            // removeInvalid later drops this position in read-only mode.
                            existingEntry.setConsumed(true);
                        }
                    } else {
                        // 价格相同，保留更晚加载的
                        if (existingEntry.getLoadTime() < newEntry.getLoadTime()) {
                            // Strictly later only: equal load times keep the entry already in
                            // result, which came from the earlier source.
                            result.put(positionId, newEntry);
                        }
                    }
                }
                // 价格更低则丢弃新广告
            }
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1715329322492L) {
                long costMs = endTime - startTime;
                System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * 删除已展示广告
         */
        private void removeInvalid(HashMap<Integer, LoaderEntry> raw) {
            long startTime = System.currentTimeMillis();
            // Keys are gathered first and removed in a second loop, since removing from a HashMap
            // while iterating its entrySet throws ConcurrentModificationException.
            if (raw != null && raw.size() > 0) {
                List<Integer> consumedKeys = new ArrayList<>();
                for (Map.Entry<Integer, LoaderEntry> entry : raw.entrySet()) {
                    if (entry.getValue().getConsumed()) {
                        consumedKeys.add(entry.getKey());
                    }
                }
                if (consumedKeys.size() > 0) {
                    for (Integer entry : consumedKeys) {
                        LoaderEntry value = raw.remove(entry);
                        if (value != null) {
                            AdLoader loader = value.loader;
                            String sSdk;
                            // The label picked here only tells bidding, fixed-price and other
                            // loaders apart in the log line; it has no effect on removal.
                            if (loader.isBidding()) {
                                sSdk = StringDecoder.decode(new byte[]{}, new byte[]{});
                            } else if (loader.isFixedPrice()) {
                                sSdk = StringDecoder.decode(new byte[]{}, new byte[]{});
                            } else {
                                sSdk = StringDecoder.decode(new byte[]{}, new byte[]{});
                            }
                            Logger2.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                    StringDecoder.decode(new byte[]{}, new byte[]{}) + sSdk +
                                            StringDecoder.decode(new byte[]{}, new byte[]{}) + entry +
                                            StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() +
                                            StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() +
                                            StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm() +
                                            StringDecoder.decode(new byte[]{}, new byte[]{})
                            );
                        }
                    }
                }
            }
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1715329322492L) {
                long costMs = endTime - startTime;
                System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 二级缓存/池子广告数据源
     */
    public static final class SecondaryPoolSource implements AdSource {
        private SecondaryPoolSource() {}

        /**
         * Scans the key factory's sorted groups and takes from each group only its first entry
         * that passes the filter. Later entries in that group are not examined, even if that first
         * accepted entry is not stored. Results are keyed by the loader's position type. Normal
         * mode keeps the first group's pick per position type; read-only mode lets a consumed pick
         * from any group overwrite it.
         */
        @Override
        public HashMap<Integer, LoaderEntry> load(AdFilter filter, boolean isReadOnly) {
            long startTime = System.currentTimeMillis();
            Collection<? extends SortedSet<LoaderEntry>> data = AdCacheBase.getKeyFactory()
                    .getSortedGroups();
            // An empty collection only logs and yields an empty map; the collection itself must be
            // non-null.
            if (data.size() == 0) {
                Logger2.debugSplit(
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                );
            }
            HashMap<Integer, LoaderEntry> integerEntryAtomicReferenceHashMap = new HashMap<>();
            for (SortedSet<LoaderEntry> cloneSet : data) {
                for (LoaderEntry loaderEntry : cloneSet) {
                    // Rejected entries are skipped, so the scan moves on in the set's order until
                    // one passes.
                    if (!filter.accept(loaderEntry)) continue;
                    AdLoader loader = loaderEntry.loader;
                    int positionId = loader.getPositionType();
                    // In read-only mode a consumed entry is stored unconditionally, replacing any
                    // earlier pick for that position type, which lets the composite strip that
                    // position in removeInvalid.
                    if (isReadOnly && loaderEntry.getConsumed()) {
                        Logger2.debugSplit(
                                StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{})
                        );
                        integerEntryAtomicReferenceHashMap.put(positionId, loaderEntry);
                        break;
                    }
                    // Otherwise the first group to supply an accepted entry for a position type
                    // keeps it.
                    if (integerEntryAtomicReferenceHashMap.get(positionId) == null) {
                        Logger2.debugSplit(
                                StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{})
                                        + loader.getPositionType() + StringDecoder.decode(new byte[]{}, new byte[]{})
                                        + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{})
                                        + loader.getEcpm()
                        );
                        integerEntryAtomicReferenceHashMap.put(positionId, loaderEntry);
                    }
                    // Ends this group after its first accepted entry, whether or not it was
                    // stored.
                    break;
                }
            }
            // This pass only logs the selection: one line per position, or a single line when
            // nothing was chosen.
            if (integerEntryAtomicReferenceHashMap.size() > 0) {
                for (Integer entry : integerEntryAtomicReferenceHashMap.keySet()) {
                    LoaderEntry value = integerEntryAtomicReferenceHashMap.get(entry);
                    AdLoader loader = value != null ? value.loader : null;
                    if (loader != null) {
                        Logger2.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{})
                                        + entry +
                                        StringDecoder.decode(new byte[]{}, new byte[]{})
                                        + loader.getSourceName() +
                                        StringDecoder.decode(new byte[]{}, new byte[]{})
                                        + loader.getEcpm()
                        );
                    }
                }
            } else {
                Logger2.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                );
            }
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1715329322493L) {
                long costMs = endTime - startTime;
                System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return integerEntryAtomicReferenceHashMap;
        }
    }

    /**
     * 一级缓存/池子广告数据源
     */
    public static final class PrimaryPoolSource implements AdSource {
        private PrimaryPoolSource() {}

        /**
         * Same selection as SecondaryPoolSource.load, but over the pool factory's groups: the
         * first accepted entry per group, keyed by position type, with consumed entries overriding
         * in read-only mode.
         */
        @Override
        public HashMap<Integer, LoaderEntry> load(AdFilter filter, boolean isReadOnly) {
            long startTime = System.currentTimeMillis();
            Collection<? extends SortedSet<LoaderEntry>> data = AdCacheBase.getPoolFactory()
                    .getSortedGroups();
            // As in the secondary source, an empty collection just logs; a null one is not
            // allowed.
            if (data.size() == 0) {
                Logger2.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            HashMap<Integer, LoaderEntry> integerAtomicReferenceHashMap = new HashMap<>();
            for (SortedSet<LoaderEntry> cloneSet : data) {
                for (LoaderEntry entry : cloneSet) {
                    if (!filter.accept(entry)) continue;
                    AdLoader loader = entry.loader;
                    int positionId = loader.getPositionType();
                    // Read-only mode stores a consumed entry even over an earlier pick for the
                    // same position type.
                    if (isReadOnly && entry.getConsumed()) {
                        // 已展示
                        Logger2.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionType() +
                                        StringDecoder.decode(new byte[]{}, new byte[]{})
                                        + loader.getSourceName() +
                                        StringDecoder.decode(new byte[]{}, new byte[]{})
                                        + loader.getEcpm()
                                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        );
                        integerAtomicReferenceHashMap.put(positionId, entry);
                        break;
                    }
                    if (integerAtomicReferenceHashMap.get(positionId) == null) {
                        Logger2.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                        loader.getPositionType() +
                                        StringDecoder.decode(new byte[]{}, new byte[]{})
                                        + loader.getSourceName() +
                                        StringDecoder.decode(new byte[]{}, new byte[]{})
                                        + loader.getEcpm()
                        );
                        integerAtomicReferenceHashMap.put(positionId, entry);
                    }
                    // Only the first accepted entry of each group is considered.
                    break;
                }
            }
            if (integerAtomicReferenceHashMap.size() > 0) {
                for (Integer entry : integerAtomicReferenceHashMap.keySet()) {
                    LoaderEntry value = integerAtomicReferenceHashMap.get(entry);
                    AdLoader loader = value != null ? value.loader : null;
                    if (loader != null) {
                        Logger2.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{})
                                        + entry +
                                        StringDecoder.decode(new byte[]{}, new byte[]{})
                                        + loader.getSourceName() +
                                        StringDecoder.decode(new byte[]{}, new byte[]{})
                                        + loader.getEcpm()
                        );
                    }
                }
            } else {
                Logger2.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                );
            }
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1715329322493L) {
                long costMs = endTime - startTime;
                System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return integerAtomicReferenceHashMap;
        }
    }

    /**
     * 广告缓存层级：过滤已展示过的广告
     */
    public static final class ValidityFilter extends BaseAdFilter {
        public ValidityFilter(AdFilter next) {
            super(next);
        }

        /**
         * Accepts only when the rest of the chain accepts and the loader reports it has not been
         * shown. As the outermost filter, its own check runs last and is logged only for entries
         * that already passed expiry and floor price.
         */
        @Override
        public boolean accept(LoaderEntry entry) {
            long startTime = System.currentTimeMillis();
            boolean nextReuslt = true;
            if (next != null && !next.accept(entry)) {
                nextReuslt = false;
            }
            boolean result = nextReuslt;
            if (nextReuslt) {
                // hasShown is the loader's own flag, separate from the entry's consumed flag that
                // the sources and removeInvalid read.
                result = !entry.loader.hasShown();
                Logger2.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                entry.loader.getPositionType() +
                                StringDecoder.decode(new byte[]{}, new byte[]{})
                                + entry.loader.getSourceName() +
                                StringDecoder.decode(new byte[]{}, new byte[]{})
                                + entry.loader.hasShown() +
                                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                (result ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}))
                );
            }
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1715329322492L) {
                long costMs = endTime - startTime;
                System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    /**
     * AdCacheManager过期时间过滤器
     */
    public static final class ExpireTimeFilter extends BaseAdFilter {
        public ExpireTimeFilter(AdFilter next) {
            super(next);
        }

        /**
         * Accepts an entry only if it is not expired and has been cached at least the configured
         * number of minutes, so a younger entry is rejected. Example with the default 10: loaded
         * 720000 ms ago passes, loaded 300000 ms ago fails, and an entry whose isExpired is true
         * fails at any age.
         */
        @Override
        public boolean accept(LoaderEntry entry) {
            long startTime = System.currentTimeMillis();
            boolean nextResult = true;
            if (next != null && !next.accept(entry)) {
                nextResult = false;
            }
            boolean t1 = nextResult;
            if (nextResult) {
                // highPriceCacheTime is read as minutes when config exists; otherwise
                // DEFAULT_EXPIRE_MINUTES. A configured 0 lets any non-negative age pass the age
                // test.
                int expireTime = getConfig() != null ? getConfig().highPriceCacheTime : DEFAULT_EXPIRE_MINUTES;
                long loadTime = entry.getLoadTime();
                // getLoadTime is subtracted from SystemClock.elapsedRealtime, so it must be on
                // that same clock; that clock counts from boot and ignores wall-clock changes.
                long duration = SystemClock.elapsedRealtime() - loadTime;
                int positionId = entry.loader.getPositionType();
                String sSdk = entry.loader.getSourceName();
                // isExpired is decided by the entry itself; this filter only adds the minimum-age
                // rule.
                if (entry.isExpired()) {
                    //缓存已过期
                    Logger2.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                    positionId +
                                    StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + sSdk +
                                    StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + duration / MILLIS_PER_SECOND +
                                    StringDecoder.decode(new byte[]{}, new byte[]{})
                    );
                    t1 = false;
                } else {
                    // The long cast makes the product long, so expireTime * 60000 cannot overflow
                    // int.
                    t1 = duration >= (expireTime * ((long) MILLIS_PER_MINUTE));
                    Logger2.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                    positionId +
                                    StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + sSdk +
                                    StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + (duration / MILLIS_PER_SECOND) +
                                    StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + expireTime +
                                    StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                    (t1 ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}))
                    );
                }
            }
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1715329322493L) {
                long costMs = endTime - startTime;
                System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return t1;
        }
    }

    /**
     * AdCacheManager层级：价格低于配置的底价或广告位无配置时，则过滤掉该广告
     */
    public static final class FloorPriceFilter extends BaseAdFilter {
        public FloorPriceFilter(AdFilter next) {
            super(next);
        }

        /**
         * Accepts only when the rest of the chain accepts and the config has a floor for this
         * position type that the eCPM meets or exceeds. No config, no field list, or no matching
         * position type each reject the entry.
         */
        @Override
        public boolean accept(LoaderEntry entry) {
            long startTime = System.currentTimeMillis();
            // Both flags drop to false together when the wrapped filter rejects, which skips the
            // price lookup.
            boolean process = true;
            boolean result = true;
            if (next != null && !next.accept(entry)) {
                process = false;
                result = false;
            }
            if (process) {
                AdLoader loader = entry.loader;
                int positionId = loader.getPositionType();
                double price = loader.getEcpm();
                List<AdConfig3.PositionEcpmConfig> recycleFields = getConfig() != null ? getConfig().highPriceUnShowRecycleFields : null;
                AdConfig3.PositionEcpmConfig fieldsObj = null;
                boolean hasConfig = false;
                if (recycleFields != null) {
                    // Linear scan for the first config whose positionType matches. When nothing
                    // matches, fieldsObj still points at the last item examined, so it is read
                    // only under hasConfig.
                    Iterator<AdConfig3.PositionEcpmConfig> iterator = recycleFields.iterator();
                    while (iterator.hasNext()) {
                        fieldsObj = iterator.next();
                        if (positionId == fieldsObj.positionType) {
                            hasConfig = true;
                            break;
                        }
                    }
                }
                if (hasConfig) {
                    // Inclusive comparison: with a floor of 5.0, eCPM 5.0 passes and 4.9 fails.
                    result = price >= fieldsObj.ecpm;
                    Logger2.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                    positionId +
                                    StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + loader.getSourceName() +
                                    StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + price +
                                    StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + fieldsObj.ecpm +
                                    StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                    (result ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}))
                    );
                } else {
                    Logger2.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                    positionId +
                                    StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                    loader.getSourceName() +
                                    StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                    price +
                                    StringDecoder.decode(new byte[]{}, new byte[]{})
                    );
                    result = false;
                }
            }
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1715329322491L) {
                long costMs = endTime - startTime;
                System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    /**
     * Public wrapper around logEntries that takes a raw HashMap; the map must be non-null and hold
     * Integer keys and LoaderEntry values, since it is passed on unchecked.
     */
    public static void dumpCache(HashMap raw) {
        long startTime = System.currentTimeMillis();
        logEntries(raw);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715329322494L) {
            long costMs = endTime - startTime;
            System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs one line per position: a loader kind label (bidding, fixed-price or other), the map
     * key, the loader's own position id, source name and eCPM. Entries whose value or loader is
     * null are skipped.
     */
    private static void logEntries(HashMap<Integer, LoaderEntry> raw) {
        long startTime = System.currentTimeMillis();
        // An empty map gives a single log line; a null map is not allowed.
        if (raw.size() > 0) {
            for (Integer entry : raw.keySet()) {
                LoaderEntry value = raw.get(entry);
                AdLoader loader = null;
                if (value != null) {
                    loader = value.loader;
                }
                if (loader != null) {
                    String sSdk;
                    if (loader.isBidding()) {
                        sSdk = StringDecoder.decode(new byte[]{}, new byte[]{});
                    } else if (loader.isFixedPrice()) {
                        sSdk = StringDecoder.decode(new byte[]{}, new byte[]{});
                    } else {
                        sSdk = StringDecoder.decode(new byte[]{}, new byte[]{});
                    }
                    Logger2.debugSplit(LOG_TAG,
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + sSdk +
                                    StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + entry +
                                    StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() +
                                    StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() +
                                    StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm()
                    );
                }
            }
        } else {
            Logger2.debugSplit(LOG_TAG,
                    StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715329322494L) {
            long costMs = endTime - startTime;
            System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 从缓存的渠道信息中获取价格最高，未过期，未浏览的那一个
     */
    @WorkerThread
    public void requestAd(int positionId, AdResultListener subscriber) {
        // Runs the merge in normal mode, so consumed entries are not stripped and only the filter
        // chain, including the shown check, screens them. positionId is looked up among position
        // types, because the sources key their maps by getPositionType.
        long startTime = System.currentTimeMillis();
        HashMap<Integer, LoaderEntry> maxLoaderEntryPosition = this.source.load(this.filter, false);
        // CompositeAdSource.load returns a map in every case, so a position with no qualifying
        // entry shows up here as null.
        LoaderEntry maxLoaderEntry = maxLoaderEntryPosition.get(positionId);
        if (maxLoaderEntry != null) {
            // Each branch hands one callback to ThreadUtils2.runOnMainThread: a snapshot of
            // position type, eCPM and remaining time, or null when nothing qualified.
            ThreadUtils2.runOnMainThread(() -> {
                long runStartTime = System.currentTimeMillis();
                // The snapshot values are read when the posted task runs, so getRemainingMillis
                // reflects the time of the callback, not the time of selection.
                subscriber.onResult(new StatSnapshot(maxLoaderEntry.loader.getPositionType(),
                        maxLoaderEntry.loader.getEcpm(),
                        maxLoaderEntry.getRemainingMillis()
                ));
                long runEndTime = System.currentTimeMillis();
                if (runEndTime - runStartTime > 1715329322494L) {
                    long costMs = runEndTime - runStartTime;
                    System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
        } else {
            Logger2.debugSplit(LOG_TAG,
                    StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            positionId +
                            StringDecoder.decode(new byte[]{}, new byte[]{})
            );
            ThreadUtils2.runOnMainThread(() -> {
                long runStartTime = System.currentTimeMillis();
                subscriber.onResult(null);
                long runEndTime = System.currentTimeMillis();
                if (runEndTime - runStartTime > 1715329322494L) {
                    long costMs = runEndTime - runStartTime;
                    System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715329322494L) {
            long costMs = endTime - startTime;
            System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 将需要刷新的渠道信息码位回调给监听器
     */
    @WorkerThread
    public void dispatchCache() {
        // Runs the merge in read-only mode, where consumed entries are removed, and passes the
        // position-type map to the listener. With no listener the load still runs, including its
        // logging and any consumed flags carried over in mergeEntry.
        long startTime = System.currentTimeMillis();
        HashMap<Integer, LoaderEntry> result = source.load(filter, true);
        if (listener != null) {
            // The guard ensures the listener receives a non-null map.
            if (result == null) {
                result = new HashMap<>();
            }
            listener.onLoadersReady(result);
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715329322494L) {
            long costMs = endTime - startTime;
            System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // ---- 内部结构类型 ----
    /**
     * 广告缓存层级：接口，BaseAdFilter实现
     */
    public interface AdFilter {
        /**
         * @param entry 实际广告位+广告数据
         * @return true表示要保留
         */
        boolean accept(LoaderEntry entry);
    }

    /**
     * 广告数据源
     */
    public interface AdSource {
        /**
         * Returns a map from position type to the selected entry. The flag, named isReListener
         * here and isReadOnly in the implementations, switches between normal and read-only
         * selection.
         */
        HashMap<Integer, LoaderEntry> load(AdFilter filter, boolean isReListener);
    }

}
