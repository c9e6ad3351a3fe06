/*
 * Chooses which cached ad loader to show for an ad position by consulting four cache sources (the
 * key, pool, record and request factories reached through AdCacheBase). Each source is used only
 * when its own configuration check allows it. Candidates are compared by eCPM first, then by a
 * cache-type priority, against the loader passed in as the previous or current one. pickBestLoader
 * and loadBestAd return a single winner. pickBestLoaders ranks whole candidate arrays in a sorted
 * set and also returns a runner-up, and listCachedLoaders lists every cached entry from the
 * enabled sources. All methods are static and keep no state of their own; the shared state is the
 * cache factories, and a chosen loader may be removed from its cache as a side effect.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.NavigableSet;
import java.util.Set;
import java.util.TreeSet;

/**
 * Pick the best loader among those in cache according to their priority and ECPM.
 */
public class AdLoaderSelector {

    /**
     * Get the priority value to pick the better loader.
     */
    private static int priorityOf(@Nullable AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // A null loader gets -1, below every value assigned to a real loader. So in an eCPM tie, a
        // missing previous loader never outranks a candidate.
        if (loader == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715329322666L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return -1;
        }
        boolean sharedCache = loader.isSharedCache();
        boolean poolCache = loader.isPoolCache();
        boolean reusedCache = loader.isReusedCache();
        boolean cached = loader.isCached();
        // plainCache is true for a cached loader that carries none of the shared, pool or reused
        // flags.
        boolean plainCache = cached && !sharedCache && !poolCache && !reusedCache;

        // Ranks are: not cached 10, plain cache 9, shared 8, pool 7, reused 6, and a higher value
        // wins an eCPM tie in the pick methods. When several flags are set, the first one tested
        // decides; for example, a loader that is both shared and pooled gets 8.
        int priority = 0;
        if (!loader.isCached()) {
            priority = 10;
        } else {
            if (plainCache) {
                priority = 9;
            } else {
                if (sharedCache) {
                    priority = 8;
                } else {
                    if (poolCache) {
                        priority = 7;
                    } else {
                        if (reusedCache) {
                            priority = 6;
                        }
                    }
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322666L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return priority;
    }

    /**
     * Return the loader with higher ECPM.
     */
    private static AdLoader higherEcpm(AdLoader loader1, AdLoader loader2) {
        long startTime = System.currentTimeMillis();
        // A null side simply yields the other side, and two nulls yield null, so calls can be
        // nested over sources that may be empty.
        if (loader2 == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715329322666L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return loader1;
        }
        if (loader1 == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715329322666L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return loader2;
        }
        // Ties keep loader1, so the nesting order in pickBestLoader decides which source wins when
        // eCPMs are equal.
        double ecpm1 = loader1.getEcpm();// 第一个广告的eCPM
        double ecpm2 = loader2.getEcpm();// 第二个广告的eCPM
        if (ecpm1 >= ecpm2) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715329322666L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return loader1;// 第一个eCPM更高或相同则返回第一个广告。
        } else {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715329322666L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return loader2;// 第二个eCPM更高则返回第二个广告。
        }
    }

    /**
     * Appends one AdInfo4 per entry, wrapping the entry's loader, in the set's iteration order. A
     * null or empty set leaves the list unchanged.
     */
    private static void addCachedEntries(List<AdInfo4> list, Set<LoaderEntry> entries) {
        long startTime = System.currentTimeMillis();
        if (entries == null || entries.size() == 0) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715329322666L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return;
        }
        for (LoaderEntry entry : entries) {
            list.add(new AdInfo4(entry.loader));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322666L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Wraps each non-null loader in a LoaderComparator and adds it; a null array adds nothing.
     * When the collection is a TreeSet, a wrapper that compares equal to one already present is
     * not added, so ordering and duplicate handling both follow LoaderComparator.
     */
    private static void addLoaders(Collection<LoaderComparator> comparators, AdLoader... loaders) {
        long startTime = System.currentTimeMillis();
        if (loaders != null) {
            for (AdLoader loader : loaders) {
                if (loader != null) {
                    comparators.add(new LoaderComparator(loader));
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322666L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * 从缓存中取出可以使用的Loader中，获取eCPM最高的那个。
     */
    public static AdLoader pickBestLoader(
            String positionId,// 广告位id
            AdLoadController5 loadController,// 广告加载管理
            AdLoader bestLastLoader,// 上一个广告加载程序
            boolean onlyUseCacheValid,
            boolean remove
    ) {
        long startTime = System.currentTimeMillis();
        // With no previous loader the bar is -1, so the cheaper-than-previous check below passes
        // for any candidate with eCPM of at least -1, such as 0.0.
        final double lastEcpm = bestLastLoader != null ? bestLastLoader.getEcpm() : -1;// 前ECPM，没有上一个时为-1
        //  某广告位配置
        PositionConfigBean positionConfig = AdPositionCache.getPositionConfigOrCached(positionId);
        String adUnitId = loadController.getAdUnitId();
        // 加载数
        String loadCount = loadController.getLoadCount();
        String levelText = loadController.getLevelText();
        String requestKey = loadController.getRequestId();
        String logTag = loadController.getLogTag();

        // Each source is consulted only when its gate allows. A skipped or empty source leaves its
        // variable null, which higherEcpm then ignores.
        AdLoader keyLoader = null, poolLoader = null;
        AdLoader recordLoader = null, requestLoader = null;
        {
            if (EcpmPositionLoader.getInstance().isPositionAllowed(positionId, positionConfig)) {
                Logger2.debugSplit(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}));
                keyLoader = AdCacheBase.getKeyFactory().findLoader(loadCount, bestLastLoader, onlyUseCacheValid, true);
                if (keyLoader != null) {
                    Logger2.debugSplit(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}) + keyLoader.getSourceName());
                    Logger2.debugSplit(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}) + keyLoader.getEcpm());
                } else {
                    Logger2.debugSplit(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            } else {
                Logger2.debugSplit(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
        {
            if (AdConfigManager2.isEnabledInConfig()) {
                Logger2.debugSplit(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}));
                poolLoader = AdCacheBase.getPoolFactory().createLoader(levelText, positionId, loadController.getCachedId(), bestLastLoader, onlyUseCacheValid, true);
                if (poolLoader != null) {
                    Logger2.debugSplit(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}) + poolLoader.getSourceName());
                    Logger2.debugSplit(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}) + poolLoader.getEcpm());
                } else {
                    Logger2.debugSplit(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            } else {
                Logger2.debugSplit(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
        {
            if (positionConfig != null && positionConfig.isEnableCache()) {
                Logger2.debugSplit(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}));
                recordLoader = AdCacheBase.getRecordFactory().getOrCreateLoader(adUnitId, bestLastLoader, onlyUseCacheValid, true);
                if (recordLoader != null) {
                    Logger2.debugSplit(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}) + recordLoader.getSourceName());
                    Logger2.debugSplit(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}) + recordLoader.getEcpm());
                } else {
                    Logger2.debugSplit(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            } else {
                Logger2.debugSplit(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
        {
            if (AdPoolManager.getInstance().shouldShowAd(positionId, positionConfig)) {
                Logger2.debugSplit(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}));
                // Unlike the other three sources, the request factory call takes no trailing
                // boolean argument.
                requestLoader = AdCacheBase.getRequestFactory().getOrCreateAdLoader(requestKey, bestLastLoader, onlyUseCacheValid);
                if (requestLoader != null) {
                    Logger2.debugSplit(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}) + requestLoader.getSourceName());
                    Logger2.debugSplit(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}) + requestLoader.getEcpm());
                } else {
                    Logger2.debugSplit(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            } else {
                Logger2.debugSplit(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }

        // The nesting sets tie precedence as record, then key, then request, then pool. For
        // example, with record 2.0 and key 2.0 the outer call keeps record.
        AdLoader best = higherEcpm(recordLoader, higherEcpm(keyLoader, higherEcpm(requestLoader, poolLoader)));// 拿到eCPM最高的那个

        if (best != null) {
            // When the winner is already the previous loader, null is returned, meaning there is
            // nothing new to switch to; the loader is not touched in the cache in that case.
            if (best == bestLastLoader) {
                Logger2.debugSplit(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715329322666L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                return null;
            }
            final double bestEcpm = best.getEcpm();// 来源实例中的最高eCPM
            Logger2.debugSplit(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}) + best.describe() + StringDecoder.decode(new byte[] {}, new byte[] {}) + best.getSourceName() + StringDecoder.decode(new byte[] {}, new byte[] {}) + bestEcpm);

            // If only valid cache is wanted and the previous loader's cache is still valid, the
            // eCPM and priority checks are skipped, and best is accepted even when its eCPM is
            // lower.
            if (onlyUseCacheValid && bestLastLoader != null && AdLoaderCache5.isCacheValid(bestLastLoader)) {// 上一个广告缓存是否有效
                Logger2.debugSplit(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}) + bestEcpm);
            } else {
                // A candidate cheaper than the previous loader is rejected. For example, best 1.5
                // against a previous 2.0 returns null.
                if (bestEcpm < lastEcpm) {
                    Logger2.debugSplit(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}) + bestEcpm + StringDecoder.decode(new byte[] {}, new byte[] {}) + lastEcpm + StringDecoder.decode(new byte[] {}, new byte[] {}));
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1715329322666L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                    }
                    return null;
                } else {
                    if (bestEcpm == lastEcpm) {// 相同
                        // 判断这两个实例类型的优先级，如果前一个优先级不低于当前的就不展示。
                        int bestPriority = priorityOf(best);
                        // On an exact eCPM tie, best must have strictly higher priority. A
                        // previous shared-cache loader (8) loses to an uncached best (10), but two
                        // plain-cache loaders (9 and 9) keep the previous one and return null.
                        int lastPriority = priorityOf(bestLastLoader);
                        // 前一个优先级更低
                        if (lastPriority < bestPriority) {
                        } else {
                            Logger2.debugSplit(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}) + bestEcpm + StringDecoder.decode(new byte[] {}, new byte[] {}) + best.getSourceName() + StringDecoder.decode(new byte[] {}, new byte[] {}) + bestLastLoader.getSourceName() + StringDecoder.decode(new byte[] {}, new byte[] {}));
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1715329322666L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                            }
                            return null;
                        }
                    }
                }
            }

            // The cache entry is removed only when remove is false. loadBestAd passes false, so
            // its winner leaves the cache; passing true leaves the cache untouched.
            if (!remove) {
                best.removeFromCache();
            }
        }
        // best is still null here when every source was skipped or empty, and null is returned.
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322666L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return best;
    }

    /**
     * Returns a two-slot array. Slot 0 holds the accepted loader, or null when nothing is
     * accepted; slot 1 holds a runner-up. Every loader in each source's array is ranked together
     * in a sorted set, rather than only the first loader of each source being compared through
     * higherEcpm.
     */
    public static AdLoader[] pickBestLoaders(
            String positionId,
            AdLoadController5 loadController,
            AdLoader mCurrentCacheLoader,
            boolean onlyUseCacheValid,
            boolean remove) {
        long startTime = System.currentTimeMillis();
        final double lastEcpm = mCurrentCacheLoader != null ? mCurrentCacheLoader.getEcpm() : -1;
        PositionConfigBean positionConfig = AdPositionCache.getPositionConfigOrCached(positionId);
        String adUnitId = loadController.getAdUnitId();
        String curLoadCount = loadController.getLoadCount();
        String levelText = loadController.getLevelText();
        String requestKey = loadController.getRequestId();
        String logTag = loadController.getLogTag();

        // These single-loader variables only feed the logging. The ranking below uses the whole
        // arrays.
        AdLoader keyLoader, poolLoader, recordLoader, requestLoader;
        AdLoader[] keyLoaders = null, poolLoaders = null, recordLoaders =
                null, requestLoaders = null, result = new AdLoader[2];
        {
            if (EcpmPositionLoader.getInstance().isPositionAllowed(positionId, positionConfig)) {
                Logger2.debugSplit(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}));
                keyLoaders = AdCacheBase.getKeyFactory().getLoaders(curLoadCount, mCurrentCacheLoader, onlyUseCacheValid);
                if (keyLoaders != null && keyLoaders[0] != null) {
                    keyLoader = keyLoaders[0];
                    Logger2.debugSplit(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}) + keyLoader.getSourceName());
                    Logger2.debugSplit(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}) + keyLoader.getEcpm());
                } else {
                    Logger2.debugSplit(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            } else {
                Logger2.debugSplit(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
        {
            if (AdConfigManager2.isEnabledInConfig()) {
                Logger2.debugSplit(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}));
                poolLoaders = AdCacheBase.getPoolFactory().getLoaders(levelText, positionId, loadController.getCachedId(), mCurrentCacheLoader, onlyUseCacheValid);
                if (poolLoaders != null && poolLoaders[0] != null) {
                    poolLoader = poolLoaders[0];
                    Logger2.debugSplit(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}) + poolLoader.getSourceName());
                    Logger2.debugSplit(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}) + poolLoader.getEcpm());
                } else {
                    Logger2.debugSplit(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            } else {
                Logger2.debugSplit(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
        {
            if (positionConfig != null && positionConfig.isEnableCache()) {
                Logger2.debugSplit(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}));
                recordLoaders = AdCacheBase.getRecordFactory().getLoaders(adUnitId, mCurrentCacheLoader, onlyUseCacheValid);
                if (recordLoaders != null && recordLoaders[0] != null) {
                    recordLoader = recordLoaders[0];
                    Logger2.debugSplit(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}) + recordLoader.getSourceName());
                    Logger2.debugSplit(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}) + recordLoader.getEcpm());
                } else {
                    Logger2.debugSplit(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            } else {
                Logger2.debugSplit(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
        {
            if (AdPoolManager.getInstance().shouldShowAd(positionId, positionConfig)) {// 广告是否可展示
                Logger2.debugSplit(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}));
                requestLoaders = AdCacheBase.getRequestFactory().getAdLoaders(requestKey, mCurrentCacheLoader, onlyUseCacheValid);
                if (requestLoaders != null && requestLoaders[0] != null) {
                    requestLoader = requestLoaders[0];
                    Logger2.debugSplit(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}) + requestLoader.getSourceName());
                    Logger2.debugSplit(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}) + requestLoader.getEcpm());
                } else {
                    Logger2.debugSplit(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            } else {
                Logger2.debugSplit(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
        // Order comes from LoaderComparator. first() is the element that sorts lowest under that
        // ordering, and it is taken as best.
        NavigableSet<LoaderComparator> loaderSet = new TreeSet<>();
        addLoaders(loaderSet, recordLoaders);
        addLoaders(loaderSet, keyLoaders);
        addLoaders(loaderSet, requestLoaders);
        addLoaders(loaderSet, poolLoaders);

        LoaderComparator first = !loaderSet.isEmpty() ?
                loaderSet.first() : null;
        AdLoader best = first != null ? first.loader : null;
        // The current loader joins the set only after best is taken, so it affects only the
        // runner-up. It becomes slot 1 when it sorts directly after first and is not equal to an
        // element already present.
        addLoaders(loaderSet, mCurrentCacheLoader);
        // higher(first) is the next element strictly after first, or null when first is the only
        // one.
        LoaderComparator second = first != null && !loaderSet.isEmpty() ?
                loaderSet.higher(first) : null;
        AdLoader secondLoader = second != null ? second.loader : null;
        result[0] = null;
        result[1] = secondLoader;
        if (best != null) {
            // When best is the current loader, slot 0 stays null and only the runner-up is
            // returned.
            if (best == mCurrentCacheLoader) {
                Logger2.debugSplit(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715329322666L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                return result;
            }
            final double bestEcpm = best.getEcpm();
            Logger2.debugSplit(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}) + best.describe() + StringDecoder.decode(new byte[] {}, new byte[] {}) + best.getSourceName() + StringDecoder.decode(new byte[] {}, new byte[] {}) + bestEcpm);
            // The same valid-cache bypass as in pickBestLoader applies: best is accepted without
            // any eCPM comparison.
            if (onlyUseCacheValid && mCurrentCacheLoader != null && AdLoaderCache5.isCacheValid(mCurrentCacheLoader)) {
                Logger2.debugSplit(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}) + bestEcpm);
            } else {
                if (bestEcpm < lastEcpm) {
                    Logger2.debugSplit(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}) + bestEcpm + StringDecoder.decode(new byte[] {}, new byte[] {}) + lastEcpm + StringDecoder.decode(new byte[] {}, new byte[] {}));
                    // A rejected cheaper best is not discarded here. It replaces the runner-up in
                    // slot 1; for example, best 1.5 against a current 2.0 yields [null, best].
                    result[1] = best;
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1715329322666L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                    }
                    return result;
                } else {
                    if (bestEcpm == lastEcpm) {
                        int bestPriority = priorityOf(best);
                        // This is the same tie rule as in pickBestLoader. When best lacks strictly
                        // higher priority, slot 0 stays null and slot 1 keeps the runner-up found
                        // above.
                        int lastPriority = priorityOf(mCurrentCacheLoader);
                        // 前一个优先级不低于当前的
                        if (!(lastPriority < bestPriority)) {
                            Logger2.debugSplit(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}) + bestEcpm + StringDecoder.decode(new byte[] {}, new byte[] {}) + best.getSourceName() + StringDecoder.decode(new byte[] {}, new byte[] {}) + mCurrentCacheLoader.getSourceName() + StringDecoder.decode(new byte[] {}, new byte[] {}));
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1715329322666L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                            }
                            return result;
                        }
                    }
                }
            }
            // As in pickBestLoader, the entry is removed from its cache only when remove is false.
            if (!remove) {
                best.removeFromCache();
            }

            // Slot 0 is filled only after every rejection check has passed.
            result[0] = best;
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322666L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    /**
     * Collects every cached entry from the enabled sources into one list of AdInfo4, sorted by
     * AdPriorityComparator. No comparison with a current loader is made here.
     */
    public static List<AdInfo4> listCachedLoaders(@NonNull String posId, int requestPriority) {
        long startTime = System.currentTimeMillis();
        PositionConfigBean positionConfig = AdPositionCache.getPositionConfigOrCached(posId);
        // The record source is keyed by the config's vAdPosId. It falls back to posId when the
        // config is null or that id is empty.
        String vAdPosId = positionConfig != null ? positionConfig.getVAdPosId() : null;
        if (TextUtils.isEmpty(vAdPosId)) {
            vAdPosId = posId;
        }
        // The same priority number, as text, keys the pool, key and request sources. For example,
        // requestPriority 3 queries all three with "3".
        String fillLevelText = String.valueOf(requestPriority);

        String curLoadCount = String.valueOf(requestPriority);
        String requestKey = String.valueOf(requestPriority);
        ArrayList<AdInfo4> result = new ArrayList<>();

        // These gates are the same checks pickBestLoader uses, so a source disabled there is also
        // left out here.
        boolean mIsAcceptEcpm = EcpmPositionLoader.getInstance().isPositionAllowed(posId, positionConfig);

        boolean mEnablePool = AdConfigManager2.isEnabledInConfig();
        boolean mEnableCache = positionConfig != null && positionConfig.isEnableCache();
        boolean mToShowAd = AdPoolManager.getInstance().shouldShowAd(posId, positionConfig);

        // Entries are appended in record, key, request, pool order. Since Collections.sort is
        // stable, that order survives only among items the comparator treats as equal.
        if (mEnableCache) {
            Set<LoaderEntry> recordEntries = AdCacheBase.getRecordFactory().getEntries(vAdPosId, true);
            addCachedEntries(result, recordEntries);
        }
        if (mIsAcceptEcpm) {
            Set<LoaderEntry> keyEntries = AdCacheBase.getKeyFactory().getEntries(curLoadCount, true);
            addCachedEntries(result, keyEntries);
        }
        if (mToShowAd) {
            Set<LoaderEntry> requestEntries = AdCacheBase.getRequestFactory().getEntries(requestKey, true);
            addCachedEntries(result, requestEntries);
        }
        if (mEnablePool) {
            Set<LoaderEntry> poolEntries = AdCacheBase.getPoolFactory().getEntries(fillLevelText, true);
            addCachedEntries(result, poolEntries);
        }

        Collections.sort(result, new AdPriorityComparator());

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322666L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        // The list is empty when no source is enabled or every enabled source has no entries.
        return result;
    }

    /**
     * 从缓存中取出eCPM最高的Loader。
     */
    public static AdLoader loadBestAd(String positionId, AdLoadController5 loadController, AdLoader bestLastLoader, boolean onlyUseCacheValid) {
        long startTime = System.currentTimeMillis();
        // Delegates with remove set to false, so pickBestLoader removes the chosen loader from its
        // cache. The result is null under the same conditions as there.
        final AdLoader loader = pickBestLoader(
                positionId,
                loadController,
                bestLastLoader,
                onlyUseCacheValid,
                false
        );
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322666L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return loader;
    }

}
