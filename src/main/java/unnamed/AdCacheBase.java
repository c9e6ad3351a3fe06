/*
 * Keeps ad loaders in per-key caches and hands them out on request. loaderSetsByKey maps each
 * string key to a ConcurrentSkipListSet of LoaderEntry wrappers, so each key's entries stay in
 * whatever order LoaderEntry defines. addLoader2 and mergeLoaders fill a set and then call
 * trimToLimit and, for addLoader2, resetPositions. obtainLoader and obtainTwoLoaders walk a set in
 * order, drop expired and used entries, and refine their pick through selectBestLoader. The query
 * methods (hasMatchingLoader, countLoaders, getSlot) first prune through removeExpired, which
 * reports each removal through notifyStatus, passes expired loaders to handleEviction, and calls
 * the onSlotEmpty hook when the set ends up empty.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListSet;

/**
 * Subclasses can override onSlotEmpty, which receives the index of the last loader seen when
 * pruning empties a set. The disabled field switches off trimToLimit, and logTag is the tag used
 * for every Logger2 call that does not pass its own.
 */
public abstract class AdCacheBase {
    // 按栏目标识分组的广告加载器集合
    public final Map<String, ConcurrentSkipListSet<LoaderEntry>> loaderSetsByKey = new ConcurrentHashMap<>();
    // 是否禁用
    public boolean disabled = false;
    // 日志
    public String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Leaves logTag at its field initializer value, so every unnamed instance logs under the same
     * tag.
     */
    public AdCacheBase() {
    }

    public AdCacheBase(String name) {
        // Appends a decoded piece and the given name to logTag, so instances built by the create*
        // factories each log under their own tag.
        logTag += (StringDecoder.decode(new byte[]{}, new byte[]{}) + name);
    }

    /**
     * Holds one shared instance for each of four factory roles. The JVM creates them when this
     * nested class is first initialized, which happens on the first call to any of its getters.
     */
    public static class ServiceHolder {
        /**
         * The concrete classes are stored under their interface types, so callers only see
         * AdLoaderRegistry2, LoaderCache, AdLoaderCache4 and AdLoaderRegistry.
         */
        private static final AdLoaderRegistry2 slotFactory = new AdCache();
        private static final LoaderCache keyFactory = new AdCacheManager2();
        private static final AdLoaderCache4 recordFactory = new AdLoaderCache2();
        private static final AdLoaderRegistry requestFactory = new AdLoaderCache();

        /**
         * The private constructor keeps the holder from being instantiated; it is used only
         * through its static getters.
         */
        private ServiceHolder() {
        }

        public static AdLoaderRegistry2 getSlotFactory() {
            // Brackets the field read with two System.currentTimeMillis readings and prints the
            // elapsed milliseconds with a decoded suffix when they exceed the fixed constant. Most
            // methods below wrap their work in the same pattern.
            long time = System.currentTimeMillis();
            AdLoaderRegistry2 ret = slotFactory;
            long dt = System.currentTimeMillis() - time;
            if (dt > 1715329322673L) {
                System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // The field is final and static, so this returns the same instance on every call.
            return ret;
        }

        public static LoaderCache getKeyFactory() {
            long time = System.currentTimeMillis();
            LoaderCache ret = keyFactory;
            long dt = System.currentTimeMillis() - time;
            if (dt > 1715329322673L) {
                System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return ret;
        }

        public static AdLoaderCache4 getRecordFactory() {
            long time = System.currentTimeMillis();
            AdLoaderCache4 ret = recordFactory;
            long dt = System.currentTimeMillis() - time;
            if (dt > 1715329322673L) {
                System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return ret;
        }

        public static AdLoaderRegistry getRequestFactory() {
            long time = System.currentTimeMillis();
            AdLoaderRegistry ret = requestFactory;
            long dt = System.currentTimeMillis() - time;
            if (dt > 1715329322673L) {
                System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return ret;
        }
    }

    /**
     * Despite the different name, this returns the holder's slotFactory instance, shared by every
     * caller.
     */
    public static AdLoaderRegistry2 getPoolFactory() {
        long time = System.currentTimeMillis();
        AdLoaderRegistry2 ret = ServiceHolder.getSlotFactory();
        long dt = System.currentTimeMillis() - time;
        if (dt > 1715329322673L) {
            System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * Delegates to the holder, so repeated calls return the one shared AdCacheManager2.
     */
    public static LoaderCache getKeyFactory() {
        long time = System.currentTimeMillis();
        LoaderCache ret = ServiceHolder.getKeyFactory();
        long dt = System.currentTimeMillis() - time;
        if (dt > 1715329322673L) {
            System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * Returns the holder's single AdLoaderCache2, typed as AdLoaderCache4.
     */
    public static AdLoaderCache4 getRecordFactory() {
        long time = System.currentTimeMillis();
        AdLoaderCache4 ret = ServiceHolder.getRecordFactory();
        long dt = System.currentTimeMillis() - time;
        if (dt > 1715329322673L) {
            System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * Returns the holder's shared AdLoaderCache, typed as AdLoaderRegistry.
     */
    public static AdLoaderRegistry getRequestFactory() {
        long time = System.currentTimeMillis();
        AdLoaderRegistry ret = ServiceHolder.getRequestFactory();
        long dt = System.currentTimeMillis() - time;
        if (dt > 1715329322673L) {
            System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * Builds a new AdCache on every call rather than returning the shared one. The name is
     * prefixed with a decoded piece before it reaches the constructor.
     */
    public static AdLoaderRegistry2 createPoolFactory(String name) {
        long time = System.currentTimeMillis();
        AdCache ret = new AdCache(StringDecoder.decode(new byte[]{}, new byte[]{}) + name);
        long dt = System.currentTimeMillis() - time;
        if (dt > 1715329322673L) {
            System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public static LoaderCache createKeyFactory(String name) {
        long time = System.currentTimeMillis();
        // Unlike the other two create methods, this passes name to the constructor without a
        // decoded prefix.
        AdCacheManager2 ret = new AdCacheManager2(name);
        long dt = System.currentTimeMillis() - time;
        if (dt > 1715329322674L) {
            System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public static AdLoaderRegistry createRequestFactory(String name) {
        long time = System.currentTimeMillis();
        // Each call creates a new AdLoaderCache whose name gets the same kind of decoded prefix as
        // createPoolFactory.
        AdLoaderCache ret = new AdLoaderCache(StringDecoder.decode(new byte[]{}, new byte[]{}) + name);
        long dt = System.currentTimeMillis() - time;
        if (dt > 1715329322674L) {
            System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    // 合并加载器集合
    public void mergeLoaders(String key, Set<LoaderEntry> srcSet, Set<LoaderEntry> invalidLoaders) {
        // Moves srcSet's entries into the set stored under key. Used entries are first collected
        // into invalidLoaders, but only when the caller supplied that set. The rest are added, the
        // target set is trimmed, and srcSet is cleared, so the caller's collection is always empty
        // afterwards when it had content.
        long time = System.currentTimeMillis();
        Logger2.infoMessage(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A null or empty srcSet only logs. No target set is created, and trimToLimit is not
        // called.
        if (srcSet != null && !srcSet.isEmpty()) {
            for (LoaderEntry entry : srcSet) {
                // The used-loader check runs only when invalidLoaders is non-null. With
                // putLoaders, which passes null, used entries are merged like any other.
                if (entry != null && entry.loader.isUsed() && invalidLoaders != null) {
                    invalidLoaders.add(entry);
                }
            }
            Logger2.infoMessage(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}) + srcSet.toString());
            var dstSet = loaderSetsByKey.get(key);
            if (null == dstSet) {
                // A missing key gets a fresh set registered before entries are added, so the key
                // exists in the map even if every source entry is filtered out below.
                dstSet = new ConcurrentSkipListSet<>();
                loaderSetsByKey.put(key, dstSet);
            }
            // Entries the caller had already put into invalidLoaders are excluded too, not just
            // the used ones found above. For example, srcSet {A used, B, C} with an empty
            // invalidLoaders adds A to it and merges only B and C.
            if (invalidLoaders != null && invalidLoaders.size() != 0) {
                for (LoaderEntry entry : srcSet) {
                    if (!invalidLoaders.contains(entry)) {
                        dstSet.add(entry);
                    } else {
                        Logger2.warn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}) + entry.loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            } else {
                // With no invalid entries, the whole source set is merged unchanged. Entries equal
                // to ones already present under the set's ordering are not added twice.
                dstSet.addAll(srcSet);
            }
            // The first source entry's loader is passed as the reference loader, whose controller
            // trimToLimit asks about chain membership. srcSet is known to be non-empty here, so
            // next() has an element.
            trimToLimit(dstSet, srcSet.iterator().next().loader);
            Logger2.infoMessage(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}) + dstSet.toString());
            // Clearing happens after trimming and logging. The caller's set object stays usable
            // but empty, and the merged entries now live only in the cache.
            srcSet.clear();
            Logger2.infoMessage(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}) + srcSet.toString());
        } else {
            Logger2.infoMessage(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long dt = System.currentTimeMillis() - time;
        if (dt > 1715329322675L) {
            System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 是否有剩余次数大于0的广告加载器
    private boolean hasReadyLoader(String tag) {
        // Returns false for a null tag or a missing key. Otherwise it prunes expired and used
        // entries, then reports whether any remaining entry has a non-null loader with an ad count
        // above zero. The list is built only to test whether it is empty.
        long time = System.currentTimeMillis();
        if (tag == null) {
            long dt = System.currentTimeMillis() - time;
            if (dt > 1715329322674L) {
                System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        if (loaderSetsByKey.containsKey(tag)) {
            var tagSet = loaderSetsByKey.get(tag);
            /* remove all expired items */
            if (tagSet != null && !tagSet.isEmpty()) {
                // removeExpired also removes used entries and may call onSlotEmpty, so calling
                // this method changes the cache.
                removeExpired(tagSet);
            }
            List<LoaderEntry> sortedList = new ArrayList<>();
            if (tagSet != null) {
                for (LoaderEntry entry : tagSet) {
                    if (null != entry.loader && entry.loader.getAdCount() > 0) {
                        sortedList.add(entry);
                    }
                }
            }
            boolean result = !sortedList.isEmpty();
            long dt = System.currentTimeMillis() - time;
            if (dt > 1715329322674L) {
                System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        long dt = System.currentTimeMillis() - time;
        if (dt > 1715329322674L) {
            System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    // 是否匹配广告加载器
    public boolean hasMatchingLoader(String tag, String slotId, String source, boolean existsOnly) {
        // Answers whether the key's set holds a suitable loader, after pruning. The caller must
        // pass a non-null tag: a null tag returns false here, before containsKey, which on a
        // ConcurrentHashMap would throw NullPointerException for a null key.
        long time = System.currentTimeMillis();
        if (tag == null) {
            long dt = System.currentTimeMillis() - time;
            if (dt > 1715329322674L) {
                System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        if (loaderSetsByKey.containsKey(tag)) {
            var tagSet = loaderSetsByKey.get(tag);
            /* remove all expired items */
            if (tagSet != null && !tagSet.isEmpty()) {
                removeExpired(tagSet);
            }
            // After pruning, an empty set falls through to false without consulting the block
            // configuration.
            if (tagSet != null && !tagSet.isEmpty()) {
                // The config lookup runs only for keys that start with the decoded prefix, because
                // of the short-circuit. Such keys switch to identity matching against slotId or
                // source.
                boolean isBlockSlot = tag.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{})) && AdConfigManager2.getInstance().isBlocked(slotId);
                if (isBlockSlot) {
                    for (LoaderEntry entry : tagSet) {
                        var loader = entry.loader;
                        // When existsOnly is false, loaders for which isUsable holds (ad count
                        // zero and not loading) are skipped. Only loaders with ads or still
                        // loading can match in that mode.
                        if (!existsOnly && isUsable(loader)) {
                            continue;
                        }
                        /* check mediation id */
                        boolean valid = (!TextUtils.isEmpty(loader.getCodeId()) && loader.getCodeId().equals(slotId))
                                || (!TextUtils.isEmpty(loader.getSourceName()) && loader.getSourceName().equals(source));
                        if (valid) {
                            long dt = System.currentTimeMillis() - time;
                            if (dt > 1715329322674L) {
                                System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            // The first entry in set order whose code id equals slotId, or whose
                            // source name equals source, ends the scan. Empty ids on the loader
                            // never match.
                            return true;
                        }
                    }
                } else {
                    /* the tag item exists, return true immediately */
                    if (existsOnly) {
                        long dt = System.currentTimeMillis() - time;
                        if (dt > 1715329322674L) {
                            System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        // In existsOnly mode, any surviving entry counts, whatever its ad count.
                        return true;
                    }

                    /* iterate all sub cache item */
                    for (LoaderEntry entry : tagSet) {
                        // Otherwise at least one loader must report an ad count above zero. A set
                        // where every loader has zero ads yields false.
                        if (entry.loader.getAdCount() > 0) {
                            long dt = System.currentTimeMillis() - time;
                            if (dt > 1715329322674L) {
                                System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return true;
                        }
                    }
                }
            }
        }
        long dt = System.currentTimeMillis() - time;
        if (dt > 1715329322674L) {
            System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    // 获取缓存
    public AdLoader findLoader2(String tag, String slotId, int state) {
        // Looks up a loader without pruning or removing anything. Entries that are expired, have a
        // null loader or are used are skipped. The first remaining entry in set order whose code
        // id equals slotId and whose load state fits state is returned as is, without marking it.
        long time = System.currentTimeMillis();
        if (slotId == null) {
            long dt = System.currentTimeMillis() - time;
            if (dt > 1715329322674L) {
                System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        // tag goes straight to containsKey, so a null tag throws NullPointerException from
        // ConcurrentHashMap. Only a null slotId is guarded above.
        if (!loaderSetsByKey.containsKey(tag)) {
            long dt = System.currentTimeMillis() - time;
            if (dt > 1715329322674L) {
                System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        var tagSet = loaderSetsByKey.get(tag);
        if (tagSet == null) {
            long dt = System.currentTimeMillis() - time;
            if (dt > 1715329322674L) {
                System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        for (LoaderEntry entry : tagSet) {
            if (entry.isExpired() || entry.loader == null || entry.loader.isUsed()) {
                continue;
            }
            if (slotId.equals(entry.loader.getCodeId()) && matchesState(entry.loader, state)) {
                long dt = System.currentTimeMillis() - time;
                if (dt > 1715329322674L) {
                    System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return entry.loader;
            }
        }
        long dt = System.currentTimeMillis() - time;
        if (dt > 1715329322674L) {
            System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    // 状态判断
    private boolean matchesState(AdLoader loader, int state) {
        // State 1 asks for a loader that is loaded or preloaded; every other value asks for one
        // that is neither. For example, state 0 matches only a loader for which both isLoaded and
        // isPreloaded are false.
        long time = System.currentTimeMillis();
        if (state == 1) {
            boolean flag = loader.isLoaded() || loader.isPreloaded();
            long dt = System.currentTimeMillis() - time;
            if (dt > 1715329322674L) {
                System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return flag;
        }
        boolean flag = !loader.isLoaded() && !loader.isPreloaded();
        long dt = System.currentTimeMillis() - time;
        if (dt > 1715329322674L) {
            System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return flag;
    }

    /* get the loader key entries */
    public Set<LoaderEntry> getSlot(String key, boolean removeExpired) {
        // Returns the cached set object itself, not a copy, so changes the caller makes go
        // straight into the cache. Returns null for a null or unknown key.
        long time = System.currentTimeMillis();
        if (key == null) {
            long dt = System.currentTimeMillis() - time;
            if (dt > 1715329322674L) {
                System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        if (!loaderSetsByKey.containsKey(key)) {
            long dt = System.currentTimeMillis() - time;
            if (dt > 1715329322674L) {
                System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        var tagSet = loaderSetsByKey.get(key);
        /* remove expired loaders */
        if (removeExpired && tagSet != null && tagSet.size() > 0) {
            removeExpired(tagSet);
        }
        long dt = System.currentTimeMillis() - time;
        if (dt > 1715329322674L) {
            System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tagSet;
    }

    // 清空栏目内的广告
    public void clearSlot(String key) {
        // Empties the key's set in place and leaves the key mapped to that empty set. Unlike the
        // pruning paths, it does not call notifyStatus, handleEviction or onSlotEmpty for the
        // dropped entries.
        long time = System.currentTimeMillis();
        if (key == null) {
            long dt = System.currentTimeMillis() - time;
            if (dt > 1715329322674L) {
                System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        Logger2.infoMessage(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (loaderSetsByKey.containsKey(key)) {
            var tagSet = loaderSetsByKey.get(key);
            if (tagSet != null) {
                tagSet.clear();
                if (SdkCore.isDebugBuild()) {
                    Logger2.infoMessage(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}) + tagSet.toString());
                }
            }
        }
        long dt = System.currentTimeMillis() - time;
        if (dt > 1715329322674L) {
            System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 获得所有栏的广告集合
    public Collection<? extends SortedSet<LoaderEntry>> getAllSlots() {
        long time = System.currentTimeMillis();
        // This is the map's live values view, so sets added or removed later show up in the
        // returned collection.
        Collection<ConcurrentSkipListSet<LoaderEntry>> ret = loaderSetsByKey.values();
        long dt = System.currentTimeMillis() - time;
        if (dt > 1715329322674L) {
            System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    // 配置是否启用
    public boolean isConfigEnabled() {
        long time = System.currentTimeMillis();
        // The cache counts as enabled exactly when AdConfigManager2 does not report itself
        // disabled. This flag decides whether isUsable loaders are skipped in obtainLoader and
        // selectBestLoader.
        boolean ret = !AdConfigManager2.getInstance().isDisabled();
        long dt = System.currentTimeMillis() - time;
        if (dt > 1715329322674L) {
            System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public boolean hasLoader(String key, boolean removeExpired) {
        long time = System.currentTimeMillis();
        // The removeExpired argument is passed on as existsOnly, and slotId and source are null.
        // True therefore means any entry surviving pruning, while false requires a loader with
        // ads, or a non-isUsable match for block-checked keys.
        boolean ret = hasMatchingLoader(key, null, null, removeExpired);
        long dt = System.currentTimeMillis() - time;
        if (dt > 1715329322674L) {
            System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    // 统计栏目内的广告数量
    public int countLoaders(String key, boolean includeUsable) {
        // Counts the key's entries that have a non-null loader, after pruning. With includeUsable
        // false, isUsable loaders are left out. For example, entries A (2 ads), B (0 ads, idle)
        // and C (0 ads, loading) count 3 with true and 2 with false, since only B is isUsable.
        long time = System.currentTimeMillis();
        if (key == null) {
            long dt = System.currentTimeMillis() - time;
            if (dt > 1715329322674L) {
                System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }

        if (loaderSetsByKey.containsKey(key)) {
            var tagSet = loaderSetsByKey.get(key);
            /* remove all expired items */
            if (tagSet != null && !tagSet.isEmpty()) {
                removeExpired(tagSet);
            }
            List<LoaderEntry> countedList = new ArrayList<>();
            if (tagSet != null) {
                for (LoaderEntry entry : tagSet) {
                    var loader = entry.loader;
                    if (loader != null) {
                        if (includeUsable) {
                            countedList.add(entry);
                            continue;
                        }
                        if (isUsable(loader)) {
                            continue;
                        }
                        countedList.add(entry);
                    }
                }
            }
            int size = countedList.size();
            long dt = System.currentTimeMillis() - time;
            if (dt > 1715329322674L) {
                System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return size;
        }
        long dt = System.currentTimeMillis() - time;
        if (dt > 1715329322674L) {
            System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }

    // 输出不带前缀的栏目内容
    public String dumpSlots() {
        // Lists every key that does not start with the decoded prefix, with its set's toString,
        // each followed by two newlines. dumpPrefixedSlots covers exactly the keys skipped here.
        long time = System.currentTimeMillis();
        StringBuffer sb = new StringBuffer(StringDecoder.decode(new byte[]{}, new byte[]{}));
        for (String key : loaderSetsByKey.keySet()) {
            if (key.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                continue;
            }
            var tagSet = loaderSetsByKey.get(key);
            if (tagSet != null) {
                sb.append(key);
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                sb.append(tagSet.toString());
                sb.append("\n");
                sb.append("\n");
            }
        }
        String ret = sb.toString();
        long dt = System.currentTimeMillis() - time;
        if (dt > 1715329322675L) {
            System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    // 输出带前缀的栏目内容
    public String dumpPrefixedSlots() {
        // Mirror of dumpSlots: only keys that pass the same kind of startsWith test are listed, in
        // the map's key iteration order.
        long time = System.currentTimeMillis();
        StringBuffer sb = new StringBuffer(StringDecoder.decode(new byte[]{}, new byte[]{}));
        for (String key : loaderSetsByKey.keySet()) {
            if (key.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                var tagSet = loaderSetsByKey.get(key);
                if (tagSet != null) {
                    sb.append(key);
                    sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    sb.append(tagSet.toString());
                    sb.append("\n");
                    sb.append("\n");
                }
            }
        }
        String ret = sb.toString();
        long dt = System.currentTimeMillis() - time;
        if (dt > 1715329322675L) {
            System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    // 取出一个可用的广告加载器
    public AdLoader obtainLoader(AdInfo2 info) {
        // Hands out one loader for the request described by info. It prunes the set, then walks it
        // in order. Expired and used entries are removed on the way, and the first unused,
        // eligible entry is refined through selectBestLoader and returned. The returned loader
        // stays in the set. Returns null when nothing qualifies.
        String key = info.getTag();
        // isEnabled on the request decides whether markUsed(false) is skipped for the returned
        // loader, and picks between the two debug log forms.
        boolean isDebug = info.isEnabled();
        String slotId = info.getSlotId();
        String source = info.getSourceName();
        AdLoader skipLoader = info.getLoader();
        boolean isPreload = info.isPreload();
        // When the request's isCacheable flag is set, the isUsable skip further down is bypassed,
        // so loaders with zero ads may be returned.
        boolean useRecentUsed = info.isCacheable();
        long time = System.currentTimeMillis();
        // A null key throws NullPointerException here, because the map is a ConcurrentHashMap.
        if (!loaderSetsByKey.containsKey(key)) {
            long dt = System.currentTimeMillis() - time;
            if (dt > 1715329322674L) {
                System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        var tagSet = loaderSetsByKey.get(key);
        if (tagSet == null || tagSet.isEmpty()) {
            long dt = System.currentTimeMillis() - time;
            if (dt > 1715329322674L) {
                System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        // removeExpired may already empty the set and fire onSlotEmpty. The loop below still
        // re-checks expiry, because time passes and entries can change between the two scans.
        removeExpired(tagSet);
        if (tagSet.isEmpty()) {
            long dt = System.currentTimeMillis() - time;
            if (dt > 1715329322674L) {
                System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        // 如果在黑名单，广告标识或广告源必须一致
        int type = 0;
        // For prefixed keys whose slot is blocked, only entries whose code id equals slotId or
        // whose source name equals source are considered. All other entries are left in place and
        // not even expiry-checked in this loop.
        boolean isBlockSlot = key.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{})) && AdConfigManager2.getInstance().isBlocked(slotId);

        /* find the loader */
        Iterator<LoaderEntry> iterator = tagSet.iterator();
        // index ends up as the index of the last loader looked at, matched or not. onSlotEmpty
        // receives that value when this loop empties the set.
        int index = -1;
        boolean isFound = false;
        while (iterator.hasNext()) {
            LoaderEntry entry = iterator.next();
            var loader = entry.loader;
            index = loader.getIndex();
            boolean valid = !isBlockSlot;

            if (isBlockSlot) {
                /* check mediation id */
                valid = (!TextUtils.isEmpty(loader.getCodeId()) && loader.getCodeId().equals(slotId))
                        || (!TextUtils.isEmpty(loader.getSourceName()) && loader.getSourceName().equals(source));
            }

            if (!valid) {
                continue;
            }
            // 广告已过期
            if (entry.isExpired()) {
                /* log for debugging */
                if (SdkCore.isDebugBuild()) {
                    if (isDebug) {
                        Logger2.infoMessage(logTag, new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(key).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getPositionId()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getController() == null ? "" : loader.getController().getAdUnitId()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
                    } else {
                        Logger2.infoMessage(logTag, new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(key).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getPositionId()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getController() == null ? "" : loader.getController().getAdUnitId()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
                    }
                }
                // Status 1 is reported before the entry is removed. If the controller's slot key
                // is this same key, the subtitle listing built by notifyStatus still includes the
                // entry.
                notifyStatus(loader, 1);
                // The iterator of a ConcurrentSkipListSet supports remove and does not throw
                // ConcurrentModificationException, so removing while walking is allowed here.
                iterator.remove();
                // No fallback loader is passed here, unlike removeExpired, which looks one up
                // through findFallback.
                handleEviction(loader, null);
            } else if (!loader.isUsed()) {// 广告未消耗
                Logger2.infoMessage(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + source);
                /* check load control */
                if (!useRecentUsed && isConfigEnabled() && isUsable(loader)) {
                    Logger2.infoMessage(logTag, new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(key).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getPositionId()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getEcpm()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getController() == null ? "" : loader.getController().getAdUnitId()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
                    continue;
                }

                // 查找最优广告
                LoaderEntry bestEntry = selectBestLoader(info, entry, tagSet);
                // selectBestLoader returns the current entry unless an equally priced entry
                // matches slotId or source better. The loader checked below may therefore sit
                // elsewhere in the set.
                AdLoader bestLoader = bestEntry.loader;
                // A preload request skips a best loader for which AdLoaderCache5.isCacheValid
                // holds, reports it with index 1, and keeps scanning. The skip loader is not
                // reported at this point; type records it instead.
                if (isPreload && AdLoaderCache5.isCacheValid(bestLoader)) {
                    Logger2.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getIndex() + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getCodeId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    /* record found loader index */
                    if (null != skipLoader && bestLoader == skipLoader) {
                        // Reporting of the skip loader is deferred. If a different loader is
                        // returned later, it is reported once in the else-if below.
                        type = 1;
                        continue;
                    }
                    EventReporter.reportWithIndex(bestLoader.getStats(), 1);
                    continue;
                } else if (type == 1 && bestLoader != skipLoader) {
                    EventReporter.reportWithIndex(skipLoader.getStats(), 1);
                }

                /* log for debugging */
                if (SdkCore.isDebugBuild()) {
                    if (isDebug) {
                        Logger2.infoMessage(logTag, new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(key).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(bestLoader.getPositionId()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(bestLoader.getController() != null ? bestLoader.getController().getAdUnitId() : "").append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
                    } else {
                        Logger2.infoMessage(logTag, new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(key).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(bestLoader.getPositionId()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(bestLoader.getController() != null ? bestLoader.getController().getAdUnitId() : "").append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
                    }
                }
                if (SdkCore.isDebugBuild()) {
                    Logger2.infoMessage(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}) + tagSet.toString());
                }
                /* reset use count */
                if (!isDebug) {
                    // markUsed(false) is called only when the request's isEnabled flag is false.
                    // The entry is not removed here, and later pruning drops it only once isUsed
                    // reports true.
                    bestLoader.markUsed(false);
                }
                // The returned loader's stats price is set to -1.0 before it is handed out.
                // obtainTwoLoaders does the same for each loader it collects.
                bestLoader.getStats().setPrice(-1.0);
                long dt = System.currentTimeMillis() - time;
                if (dt > 1715329322674L) {
                    System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return bestLoader;
            } else { /* 广告已消耗 */
                if (SdkCore.isDebugBuild()) {
                    if (isDebug) {
                        Logger2.infoMessage(logTag, new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(key).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getPositionId()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getController() == null ? "" : loader.getController().getAdUnitId()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
                    } else {
                        Logger2.infoMessage(logTag, new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(key).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getPositionId()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getController() == null ? "" : loader.getController().getAdUnitId()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
                    }
                }

                // Status 2 marks a used loader that is removed without an eviction call.
                notifyStatus(loader, 2);

                /* remove the exhausted item */
                iterator.remove();
            }
            // isFound becomes true only after an expired or used entry was removed, since the
            // unused branch always continues or returns.
            isFound = true;
        }
        // onSlotEmpty fires only when this scan itself removed something and left the set empty.
        if (isFound && tagSet.size() == 0) {
            onSlotEmpty(index);
        }
        long dt = System.currentTimeMillis() - time;
        if (dt > 1715329322674L) {
            System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    public Set<LoaderEntry> getLoaders(String key) {
        long time = System.currentTimeMillis();
        // Returns the live set without pruning, so expired and used entries may still be in it.
        var ret = getSlot(key, false);
        long dt = System.currentTimeMillis() - time;
        if (dt > 1715329322674L) {
            System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public void putLoaders(String key, Set<LoaderEntry> newSet) {
        long time = System.currentTimeMillis();
        // With invalidLoaders null, used entries are merged too, and newSet is cleared afterwards
        // when it held entries.
        mergeLoaders(key, newSet, null);
        long dt = System.currentTimeMillis() - time;
        if (dt > 1715329322674L) {
            System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean hasAvailable(String key) {
        long time = System.currentTimeMillis();
        // When the config is disabled, the mere presence of an entry is enough. When enabled, a
        // loader with ads is needed, or, for block-checked keys, a matching loader that is not
        // isUsable.
        boolean ret = hasMatchingLoader(key, null, null, !isConfigEnabled());
        long dt = System.currentTimeMillis() - time;
        if (dt > 1715329322674L) {
            System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    // 添加到缓存栏目
    public void addLoader2(String key, AdLoader loader) {
        // Adds one loader under key. It rejects null, not-ready and already used loaders, applies
        // controller flags, wraps the loader in a new entry, trims the set unless a flag turned
        // trimming off, renumbers the positions, and re-registers the set.
        long time = System.currentTimeMillis();
        if (null == loader) {
            long dt = System.currentTimeMillis() - time;
            if (dt > 1715329322674L) {
                System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // 判断广告是否可用
        if (!loader.isReady()) { /* invalid state */
            /* log for debugging */
            if (SdkCore.isDebugBuild()) {
                Logger2.infoMessage(logTag, new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(key).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getPositionId()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getController() != null ? loader.getController().getAdUnitId() : "").append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
            }
            long dt = System.currentTimeMillis() - time;
            if (dt > 1715329322674L) {
                System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // 广告已消耗
        if (loader.isUsed()) {
            if (SdkCore.isDebugBuild()) {
                Logger2.infoMessage(logTag, new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(key).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getPositionId()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getController() != null ? loader.getController().getAdUnitId() : "").append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
            }
            long dt = System.currentTimeMillis() - time;
            if (dt > 1715329322674L) {
                System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // The checks run in order and the first match wins. Showing or flag 2048 marks the loader
        // as bidding and keeps trimming on. Flag 256 or flag 1024 marks it cached and turns
        // trimming off for this insert. A loader without a controller is always trimmed.
        var controller = loader.getController();
        boolean enableSorter = true;
        if (null != controller) {
            if (controller.isShowing() || controller.hasFlag2048()) {
                loader.setBidding(true);
            } else if (controller.hasFlag256()) {
                loader.markCached();
                enableSorter = false;
            } else if (controller.hasFlag1024()) {
                loader.markCached();
                enableSorter = false;
            }
        } else {
            enableSorter = true;
        }

        // 是否包含广告标识
        ConcurrentSkipListSet<LoaderEntry> srcSet = null;
        if (loaderSetsByKey.containsKey(key)) {
            srcSet = loaderSetsByKey.get(key);
            if (null == srcSet) {
                srcSet = new ConcurrentSkipListSet<>();
            }
        } else {
            // A missing key gets a new set that is registered right away, before the entry is
            // added.
            srcSet = new ConcurrentSkipListSet<>();
            loaderSetsByKey.put(key, srcSet);
        }
        // LoaderEntry.createNow builds the wrapper. An entry the set's ordering considers equal to
        // an existing one is not added a second time.
        srcSet.add(LoaderEntry.createNow(loader));
        /* log for debugging */
        if (SdkCore.isDebugBuild()) {
            Logger2.infoMessage(logTag, new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(key).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getPositionId()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getEcpm()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getController() != null ? loader.getController().getAdUnitId() : "").append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
        }
        /* enable sorter */
        if (enableSorter) {
            // The newly added loader is the reference loader for trimming, so entries in its
            // controller's chain survive even past the limit.
            trimToLimit(srcSet, loader);
        }

        // The expression reduces to: controller non-null, controller.isBlocked() true, and a
        // non-null stats token. Only then do positions start at 1.
        boolean hasToken4Default = !(null == controller || !controller.isBlocked()) && loader.getStats().getToken() != null;
        // Numbers every entry in set order. For example, three entries become 1, 2, 3 when
        // hasToken4Default holds, and 0, 1, 2 otherwise.
        resetPositions(srcSet, hasToken4Default ? 1 : 0);
        // For an existing key this puts back the same set instance. For a new key it repeats the
        // earlier put.
        loaderSetsByKey.put(key, srcSet);
        /* log for debugging */
        if (SdkCore.isDebugBuild()) {
            Logger2.infoMessage(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}) + srcSet.toString());
        }
        long dt = System.currentTimeMillis() - time;
        if (dt > 1715329322674L) {
            System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 从栏目中移除广告
    public void removeLoader(String key, AdLoader loader) {
        // Removes loader from the key's set. The key is logged before its null check, and nothing
        // is reported through notifyStatus or handleEviction.
        long time = System.currentTimeMillis();
        Logger2.infoMessage(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + key);
        if (key == null) {
            long dt = System.currentTimeMillis() - time;
            if (dt > 1715329322674L) {
                System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (loaderSetsByKey.containsKey(key)) {
            var tagSet = loaderSetsByKey.get(key);
            if (SdkCore.isDebugBuild()) {
                Logger2.infoMessage(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}) + tagSet.toString());
            }
            if (!tagSet.isEmpty()) {
                // A fresh wrapper is built for the lookup. remove succeeds only if the set's
                // ordering treats it as equal to the stored entry; otherwise the identity-based
                // removeFromSlot below takes over.
                LoaderEntry entry = LoaderEntry.createNow(loader);
                boolean removed = tagSet.remove(entry);
                Logger2.infoMessage(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + removed);
                if (removed) {
                    Logger2.infoMessage(logTag, new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(key).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getPositionId()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getController() == null ? "" : loader.getController().getAdUnitId()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
                    if (SdkCore.isDebugBuild()) {
                        Logger2.infoMessage(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}) + tagSet.toString());
                    }
                } else {
                    // removeFromSlot replaces the map's set with a new instance. Anyone still
                    // holding the old set, for example from getSlot, no longer sees the cache
                    // after this.
                    removeFromSlot(key, tagSet, entry);
                    if (SdkCore.isDebugBuild()) {
                        Logger2.infoMessage(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderSetsByKey.get(key).toString());
                    }
                }
            }
        }
        long dt = System.currentTimeMillis() - time;
        if (dt > 1715329322674L) {
            System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /* skip expired items */
    public void removeExpired(ConcurrentSkipListSet<LoaderEntry> tagSet) {
        // Prunes one set in place. Expired entries get status 1, a fallback lookup, removal and an
        // eviction call. Used entries get status 2 and removal without eviction. Other entries are
        // left alone. Many read methods call this first, so reads also mutate the cache.
        long time = System.currentTimeMillis();
        if (tagSet == null) {
            long dt = System.currentTimeMillis() - time;
            if (dt > 1715329322674L) {
                System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        int curIndex = -1;
        boolean isNeedNotify = false;
        Iterator<LoaderEntry> iterator = tagSet.iterator();
        while (iterator.hasNext()) {
            LoaderEntry entry = iterator.next();
            var loader = entry.loader;
            // curIndex ends as the index of the last entry iterated, whatever its state.
            // onSlotEmpty receives it.
            curIndex = loader.getIndex();
            if (entry.isExpired()) {
                notifyStatus(loader, 1);

                // 删除过期内容
                var fbEntry = findFallback(entry);
                // Removing through the set while its weakly consistent iterator is open is allowed
                // for ConcurrentSkipListSet and does not break the ongoing loop.
                boolean removed = tagSet.remove(entry);
                /* log for debugging */
                Logger2.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getCodeId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + removed);
                handleEviction(entry.loader, fbEntry != null ? fbEntry.loader : null);
                isNeedNotify = true;
            } else if (loader.isUsed()) { /* 广告已消耗 */
                notifyStatus(loader, 2);
                tagSet.remove(entry);
                isNeedNotify = true;
            }
        }
        // onSlotEmpty fires only when this call removed at least one entry and the set is now
        // empty. A set that was already empty does not trigger it.
        if (isNeedNotify && tagSet.size() == 0) {
            onSlotEmpty(curIndex);
        }
        long dt = System.currentTimeMillis() - time;
        if (dt > 1715329322674L) {
            System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 兜底逻辑
    private LoaderEntry findFallback(LoaderEntry entry) {
        // Builds up to three candidate keys from the loader's controller: a decoded prefix plus
        // level text, a decoded prefix plus load count, and the ad unit id. Among the matching
        // non-empty sets it returns the first entry with the highest ecpm. For example, first
        // entries priced 3.0 and 5.0 give the 5.0 one.
        long time = System.currentTimeMillis();
        AdLoadController5 controller = entry.loader.getController();
        // 根据栏目查找
        String tag1 = controller != null ? StringDecoder.decode(new byte[]{}, new byte[]{}) + entry.loader.getController().getLevelText() : "";
        // 根据栏目拉取数量查找
        String tag2 = entry.loader.getController() != null ? StringDecoder.decode(new byte[]{}, new byte[]{}) + entry.loader.getController().getLoadCount() : "";
        // 根据广告标识查找
        String tag3 = entry.loader.getController() != null ? entry.loader.getController().getAdUnitId() : "";
        // 返回价格最高的兜底广告
        LoaderEntry fallback = null;
        try {
            for (String name : loaderSetsByKey.keySet()) {
                // Every map key is compared against all three candidates. A key matching any of
                // them contributes its set's first entry.
                if (name.equals(tag1) || name.equals(tag2) || name.equals(tag3)) {
                    var curSet = loaderSetsByKey.get(name);
                    if (curSet == null || curSet.size() == 0) {
                        continue;
                    }
                    // The comparison is strict, so on equal ecpm the set found first in the map's
                    // key iteration order wins.
                    if (fallback == null) {
                        fallback = curSet.first();
                    } else if (fallback.loader.getEcpm() < curSet.first().loader.getEcpm()) {
                        fallback = curSet.first();
                    }
                }
            }
        } catch (NoSuchElementException e) {
            // 集合在遍历时被清空
        }
        // A NoSuchElementException from first() on a set emptied by another thread ends the scan.
        // The best fallback found up to then is still returned.
        long dt = System.currentTimeMillis() - time;
        if (dt > 1715329322674L) {
            System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fallback;
    }

    // 返回价格较高的加载器
    private AdLoader pickHigherPriced(AdLoader first, AdLoader second) {
        // Returns the non-null argument when one is null, and null when both are. On equal ecpm
        // the first argument wins. For example, (2.0, 2.0) returns first, and (1.5, 3.0) returns
        // second.
        long time = System.currentTimeMillis();
        if (first == null) {
            long dt = System.currentTimeMillis() - time;
            if (dt > 1715329322675L) {
                System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return second;
        }
        if (second == null) {
            long dt = System.currentTimeMillis() - time;
            if (dt > 1715329322675L) {
                System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return first;
        }
        if (!(first.getEcpm() >= second.getEcpm())) {
            first = second;
        }
        long dt = System.currentTimeMillis() - time;
        if (dt > 1715329322675L) {
            System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return first;
    }

    // 是否有匹配的广告加载器
    public boolean hasLoaderFor(String key, String slotId, String source) {
        long time = System.currentTimeMillis();
        // Like hasAvailable, but passes slotId and source, so prefixed blocked keys are matched
        // against them.
        boolean ret = hasMatchingLoader(key, slotId, source, !isConfigEnabled());
        long dt = System.currentTimeMillis() - time;
        if (dt > 1715329322674L) {
            System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public AdLoader[] obtainTwoLoaders(AdInfo2 info) {
        // Collects up to two unused loaders from the key's set in set order. It never returns
        // null: an array of two, possibly with null slots. Unlike obtainLoader, removals here call
        // no notifyStatus, no isUsable check is applied, and onSlotEmpty is not called from the
        // loop.
        String key = info.getTag();
        boolean isDebug = info.isEnabled();
        String slotId = info.getSlotId();
        String source = info.getSourceName();
        AdLoader skipLoader = info.getLoader();
        boolean isPreload = info.isPreload();
        long time = System.currentTimeMillis();

        var loaders = new AdLoader[2];
        if (!loaderSetsByKey.containsKey(key)) {
            long dt = System.currentTimeMillis() - time;
            if (dt > 1715329322674L) {
                System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return loaders;
        }

        var tagSet = loaderSetsByKey.get(key);
        if (tagSet == null || tagSet.isEmpty()) {
            long dt = System.currentTimeMillis() - time;
            if (dt > 1715329322674L) {
                System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return loaders;
        }

        // Pruning first may remove entries and fire onSlotEmpty. An empty result returns the
        // all-null array.
        removeExpired(tagSet);
        if (tagSet.isEmpty()) {
            long dt = System.currentTimeMillis() - time;
            if (dt > 1715329322674L) {
                System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return loaders;
        }
        /* find the loader */
        var index = 0;
        Iterator<LoaderEntry> iterator = tagSet.iterator();
        Logger2.infoMessage(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean isBlockSlot = key.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{})) && AdConfigManager2.getInstance().isBlocked(slotId);
        LoaderEntry existEntry = null;
        // The loop stops as soon as two loaders are collected, so later entries are neither
        // inspected nor pruned in this pass.
        while (iterator.hasNext() && index < 2) {
            Logger2.infoMessage(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + index);
            LoaderEntry entry = iterator.next();
            var loader = entry.loader;
            boolean valid = !isBlockSlot;
            if (isBlockSlot) {
                /* check mediation id */
                valid = (!TextUtils.isEmpty(loader.getCodeId()) && loader.getCodeId().equals(slotId))
                        || (!TextUtils.isEmpty(loader.getSourceName()) && loader.getSourceName().equals(source));
            }

            if (!valid) {
                continue;
            }

            if (entry.isExpired()) {
                /* log for debugging */
                if (SdkCore.isDebugBuild()) {
                    if (isDebug) {
                        Logger2.infoMessage(logTag, new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(key).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getPositionId()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getController() == null ? "" : loader.getController().getAdUnitId()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
                    } else {
                        Logger2.infoMessage(logTag, new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(key).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getPositionId()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getController() == null ? "" : loader.getController().getAdUnitId()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
                    }
                }

                /* remove from slot */
                iterator.remove();
                // An expired entry is evicted with no fallback loader. A used entry in the next
                // branch is only removed.
                handleEviction(loader, null);
            } else if (loader.isUsed()) {
                /* log for debugging */
                if (SdkCore.isDebugBuild()) {
                    if (isDebug) {
                        Logger2.infoMessage(logTag, new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(key).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getPositionId()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getController() == null ? "" : loader.getController().getAdUnitId()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
                    } else {
                        Logger2.infoMessage(logTag, new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(key).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getPositionId()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getController() == null ? "" : loader.getController().getAdUnitId()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
                    }
                }

                /* remove from slot */
                iterator.remove();
            } else if (isPreload && AdLoaderCache5.isCacheValid(loader)) {
                Logger2.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getIndex() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getCodeId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (null != skipLoader && loader == skipLoader) {
                    Logger2.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getCodeId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    EventReporter.reportWithIndex(loader.getStats(), 1);
                }
            } else {
                if (SdkCore.isDebugBuild()) {
                    if (isDebug) {
                        Logger2.infoMessage(logTag, new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(key).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getPositionId()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getController() == null ? "" : loader.getController().getAdUnitId()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
                    } else {
                        Logger2.infoMessage(logTag, new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(key).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getPositionId()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getController() == null ? "" : loader.getController().getAdUnitId()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
                    }
                }
                if (SdkCore.isDebugBuild()) {
                    Logger2.infoMessage(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}) + tagSet.toString());
                }
                // Each collected loader has its stats price set to -1.0 before the reordering
                // below.
                loader.getStats().setPrice(-1.0);

                // 添加广告
                loaders[index] = loader;
                // existEntry tracks the last collected entry. Its ecpm defines the price group
                // selectBestLoader searches.
                index++;
                existEntry = entry;
            }
        }
        // Reordering applies only when something was collected and the request names a slot id or
        // a source. selectBestLoader scans the whole set, so the best loader may be one that was
        // never collected.
        if (index > 0 && (!TextUtils.isEmpty(slotId) || !TextUtils.isEmpty(source))) {
            LoaderEntry bestEntry = selectBestLoader(info, existEntry, tagSet);
            AdLoader bestLoader = bestEntry.loader;
            /* update the loader position */
            if (index == 2) {
                var currentLoader = loaders[0];
                var existLoader = loaders[1];
                // If the best loader is neither collected one and the two collected prices are
                // equal, it goes first and the old first moves second. Otherwise it replaces the
                // second. For example, A 5.0, B 5.0, best C gives [C, A], while A 5.0, B 4.0, best
                // C gives [A, C].
                if (bestLoader != currentLoader && bestLoader != existLoader) {
                    if (currentLoader.getEcpm() == existLoader.getEcpm()) {
                        loaders[0] = bestLoader;
                        loaders[1] = currentLoader;
                    } else {
                        loaders[1] = bestLoader;
                    }
                } else if (currentLoader.getEcpm() == existLoader.getEcpm() && existLoader == bestLoader) {
                    var tmpLoader = loaders[0];
                    loaders[0] = loaders[1];
                    loaders[1] = tmpLoader;
                }
            } else {
                // With a single collected loader, the best loader takes its slot, whether or not
                // it is the same.
                loaders[0] = bestLoader;
            }
        }

        /* reset use count */
        if (!isDebug) {
            // markUsed(false) is called on both non-null slots unless the request's isEnabled flag
            // is set. A best loader swapped in from outside the collected pair is covered as well.
            for (int i = 0; i < 2; i++) {
                if (loaders[i] != null) {
                    loaders[i].markUsed(false);
                }
            }
        }
        long dt = System.currentTimeMillis() - time;
        if (dt > 1715329322674L) {
            System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaders;
    }

    public boolean isUsable(AdLoader loader) {
        long time = System.currentTimeMillis();
        // True only for a non-null loader with zero ads that is not loading. Callers use it to
        // leave such loaders out when the config is enabled.
        boolean ret = loader != null && loader.getAdCount() == 0 && !loader.isLoading();
        long dt = System.currentTimeMillis() - time;
        if (dt > 1715329322674L) {
            System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    // 栏目被清空时回调，默认不做处理
    public void onSlotEmpty(int adIndex) {
        // No-op hook. removeExpired and obtainLoader call it with the last seen loader index when
        // their own removals leave a set empty.
        long time = System.currentTimeMillis();
        long dt = System.currentTimeMillis() - time;
        if (dt > 1715329322675L) {
            System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void trimToLimit(ConcurrentSkipListSet<LoaderEntry> sortedSet, AdLoader skipLoader) {
        long time = System.currentTimeMillis();

        /* ignore all operation */
        if (disabled) {
            long dt = System.currentTimeMillis() - time;
            if (dt > 1715329322675L) {
                System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (sortedSet == null || sortedSet.size() < 1) {
            long dt = System.currentTimeMillis() - time;
            if (dt > 1715329322675L) {
                System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // The reference loader is the caller's loader, or the set's first entry's loader when none
        // is given. Its controller decides which over-limit candidates are kept because they are
        // in its chain.
        AdLoader diffLoader;
        if (null == skipLoader) {
            diffLoader = sortedSet.first().loader;
        } else {
            diffLoader = skipLoader;
        }

        // Trimming starts only when the whole set is larger than this configured value, counted
        // before expired entries are taken out.
        final int limit = AdConfigManager2.getInstance().getMaxRetries();
        if ((sortedSet.size() > limit)) {
            ConcurrentSkipListSet<LoaderEntry> saveSet = new ConcurrentSkipListSet<>();
            Logger2.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + limit + StringDecoder.decode(new byte[]{}, new byte[]{}) + sortedSet.size());

            /* save the first element */
            var firstEntry = sortedSet.first();
            // Candidates are entries whose loader has zero ads and is not used. Non-cacheable
            // entries and entries with ads or already used go straight to saveSet and never count
            // toward the limit.
            List<LoaderEntry> sortedList = new ArrayList<>();
            for (LoaderEntry entry : sortedSet) {
                var loader = entry.loader;
                // 不可淘汰的广告直接保留
                if (!loader.isCacheable()) {
                    saveSet.add(entry);
                    continue;
                }
                /* remove from slot */
                if (entry.isExpired()) {
                    // Expired cacheable entries are removed right away and evicted with the set's
                    // first loader as the fallback argument.
                    boolean removed = sortedSet.remove(entry);
                    /* log for debugging */
                    Logger2.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getCodeId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + removed + StringDecoder.decode(new byte[]{}, new byte[]{}) + Integer.toHexString(entry.hashCode()));
                    handleEviction(loader, firstEntry.loader);
                    continue;
                }
                // 剩余次数为0且未消耗的广告参与排序
                if (loader.getAdCount() == 0 && !loader.isUsed()) {
                    sortedList.add(entry);
                } else {
                    saveSet.add(entry);
                }
            }
            // 按价格从高到低排序，价格相同时按加载时间
            Collections.sort(sortedList, (a, b) -> {
                long st = System.currentTimeMillis();
                var scoreA = a.loader.getEcpm();
                var scoreB = b.loader.getEcpm();
                // Sorts by ecpm descending. On equal ecpm it returns 1 when a loaded at or before
                // b, so the later-loaded entry sorts first. For example, equal prices with load
                // times 100 and 200 put the 200 entry ahead.
                int ret = scoreA > scoreB ? -1 : (a.loader.getEcpm() < b.loader.getEcpm() ? 1 : a.getLoadTime() <= b.getLoadTime() ? 1 : -1);
                long dt = System.currentTimeMillis() - st;
                if (dt > 1715329322675L) {
                    System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return ret;
            });
            Logger2.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + sortedList.size());
            // Example with limit 2: candidates priced 3, 5 and 1 sort as 5, 3, 1. The first two
            // are kept and the third is considered for removal.
            if (sortedList.size() > limit) {
                /* keep the first limit entries */
                int i = 0;
                for (LoaderEntry entry : sortedList) {
                    i++;
                    if (i <= limit) {
                        saveSet.add(entry);
                        continue;
                    }
                    var loader = entry.loader;
                    /* check used for token */
                    boolean isTokenForCurrent = false;
                    // Keeps an over-limit candidate if the reference loader's controller reports
                    // it in its chain.
                    if (null != diffLoader.getController()) {
                        isTokenForCurrent = diffLoader.getController().isInChain(loader);
                    }

                    /* check used for token */
                    boolean isTokenForDefault = false;
                    if (null != loader.getController()) {
                        // Also keeps it if its own controller reports it in its own chain.
                        isTokenForDefault = loader.getController().isInChain(loader);
                    }

                    // Only candidates in neither chain and with no ads are removed and evicted.
                    // The rest are kept beyond the limit.
                    if (!isTokenForCurrent && !isTokenForDefault && loader.getAdCount() <= 0) {
                        /* remove from slot */
                        boolean removed = sortedSet.remove(entry);
                        /* log for debugging */
                        Logger2.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getCodeId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + removed + StringDecoder.decode(new byte[]{}, new byte[]{}) + Integer.toHexString(entry.hashCode()));

                        handleEviction(loader, firstEntry.loader);
                        continue;
                    }
                    /* save the token for default item */
                    saveSet.add(entry);

                    /* log for debugging */
                    Logger2.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getCodeId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + Integer.toHexString(entry.hashCode()));
                }
            } else {
                saveSet.addAll(sortedList);
            }

            /* replace the set with the kept entries */
            if (saveSet.size() > 0 && saveSet.size() != sortedSet.size()) {
                sortedSet.clear();
                sortedSet.addAll(saveSet);
            }

            /* log for debugging */
            if (SdkCore.isDebugBuild()) {
                for (LoaderEntry entry : sortedSet) {
                    var loader = entry.loader;
                    String logdata = StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getCodeId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + Integer.toHexString(entry.hashCode()) + StringDecoder.decode(new byte[]{}, new byte[]{}) + (loader.getAdCount() == 0) + StringDecoder.decode(new byte[]{}, new byte[]{}) + (SystemClock.elapsedRealtime() - entry.getLoadTime()) / 1000L + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm();
                    Logger2.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}), logdata);
                }
            }
        }
        long dt = System.currentTimeMillis() - time;
        if (dt > 1715329322675L) {
            System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * select the best matching loader among entries with the same group id
     */
    private LoaderEntry selectBestLoader(AdInfo2 info, LoaderEntry currentEntry, ConcurrentSkipListSet<LoaderEntry> sortedSet) {
        // Refines the pick among entries priced the same as currentEntry. It prefers a code id
        // equal to the request's slot id, then a source name equal to its source, and within each
        // tier the earlier load time. When both slot id and source are empty, the current entry is
        // returned unchanged.
        var bestEntry = currentEntry;
        long time = System.currentTimeMillis();
        var tag = info.getTag();
        var mediationId = info.getSlotId();
        var sourceName = info.getSourceName();
        var useRecentUsed = info.isCacheable();
        var needReady = info.isPreload();
        if (TextUtils.isEmpty(mediationId) && TextUtils.isEmpty(sourceName)) {
            long dt = System.currentTimeMillis() - time;
            if (dt > 1715329322674L) {
                System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return bestEntry;
        }
        List<LoaderEntry> sortedList = new ArrayList<>();

        /* get the first loader group id */
        double firstLoaderPrice = currentEntry.loader.getEcpm();
        // The scan starts at the beginning of the set, not at currentEntry. For example, with
        // order X 6.0, current 5.0, Y 5.0, X is the first eligible entry with a different price,
        // the loop breaks, and current is returned.
        for (LoaderEntry entry : sortedSet) {
            AdLoader loader = entry.loader;
            // These filters mirror obtainLoader's own: expired, used and null-loader entries and
            // the current one are left out before any price comparison.
            if (null == loader || entry.isExpired() || loader.isUsed() || entry == currentEntry) {
                continue;
            }
            /* check load control */
            if (!useRecentUsed && isConfigEnabled() && isUsable(loader)) {
                Logger2.infoMessage(logTag, new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(tag).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getPositionId()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getController() == null ? "" : loader.getController().getAdUnitId()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
                continue;
            }
            if (needReady && AdLoaderCache5.isCacheValid(loader)) {
                continue;
            }

            /* check the loader groupId */
            if (firstLoaderPrice == loader.getEcpm()) {
                if (sortedList.size() == 0) {
                    sortedList.add(currentEntry);
                }
                sortedList.add(entry);
                continue;
            }
            // 遇到不同分组时停止查找
            break;
        }

        // With no peers, bestEntry stays currentEntry.
        if (sortedList.size() > 0) {
            Collections.sort(sortedList, (a, b) -> {
                long st = System.currentTimeMillis();
                // Both comparator sides call getCodeId().equals, so each grouped loader is
                // expected to have a non-null code id.
                boolean aFlag = a.loader.getCodeId().equals(mediationId);
                boolean bFlag = b.loader.getCodeId().equals(mediationId);
                boolean aMatchFlag = (a.loader.getSourceName() != null && a.loader.getSourceName().equals(sourceName));
                boolean bMatchFlag = (b.loader.getSourceName() != null && b.loader.getSourceName().equals(sourceName));
                int ret = 0;
                if (aFlag && bFlag) {
                    // Within a tier, the smaller load time sorts first. For example, two entries
                    // matching the slot id, loaded at 100 and 200, put the 100 one first.
                    ret = a.getLoadTime() < b.getLoadTime() ? -1 : 1;
                    long dt = System.currentTimeMillis() - st;
                    if (dt > 1715329322675L) {
                        System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                } else if (aFlag) {
                    ret = -1;
                    long dt = System.currentTimeMillis() - st;
                    if (dt > 1715329322675L) {
                        System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                } else if (bFlag) {
                    ret = 1;
                    long dt = System.currentTimeMillis() - st;
                    if (dt > 1715329322675L) {
                        System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                } else if (aMatchFlag && bMatchFlag) {
                    ret = a.getLoadTime() < b.getLoadTime() ? -1 : 1;
                    long dt = System.currentTimeMillis() - st;
                    if (dt > 1715329322675L) {
                        System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                } else if (aMatchFlag) {
                    ret = -1;
                    long dt = System.currentTimeMillis() - st;
                    if (dt > 1715329322675L) {
                        System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                } else if (bMatchFlag) {
                    ret = 1;
                    long dt = System.currentTimeMillis() - st;
                    if (dt > 1715329322675L) {
                        System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                } else {
                    ret = a.getLoadTime() < b.getLoadTime() ? -1 : 1;
                    long dt = System.currentTimeMillis() - st;
                    if (dt > 1715329322675L) {
                        System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
                return ret;
            });

            /* log for debugging */
            logSortedLoaders(sortedList, tag, mediationId, sourceName);
            // The head of the sorted group becomes the result. Callers such as obtainLoader then
            // return it instead of the entry they were looking at.
            bestEntry = sortedList.get(0);
            Logger2.infoMessage(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestEntry.loader.getCodeId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestEntry.loader.getPositionId());
        } else {
            Logger2.infoMessage(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentEntry.loader.getPositionId());
        }
        long dt = System.currentTimeMillis() - time;
        if (dt > 1715329322674L) {
            System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bestEntry;
    }

    /* set the item position for the expired be removed. */
    private void resetPositions(ConcurrentSkipListSet<LoaderEntry> adSet, int initNo) {
        // Numbers the entries' loaders consecutively in set order, starting at initNo. addLoader2
        // starts at 0 or 1. A null set is ignored.
        long time = System.currentTimeMillis();
        if (adSet == null) {
            long dt = System.currentTimeMillis() - time;
            if (dt > 1715329322674L) {
                System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        for (LoaderEntry entry : adSet) {
            entry.loader.setIndex(initNo++);
        }
        long dt = System.currentTimeMillis() - time;
        if (dt > 1715329322674L) {
            System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /* log the sorted loaders */
    private void logSortedLoaders(List<LoaderEntry> loaderList, String tag, String mediationId, String sourceName) {
        long time = System.currentTimeMillis();
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(tag);
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(mediationId);
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(sourceName);
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));

        // The formatter instance is not kept, so nothing below uses it.
        new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}), Locale.CHINA);
        // Appends each entry's code id, source name, position id, platform category, ecpm and load
        // time, with decoded separators, in the list's sorted order.
        for (LoaderEntry loaderEntry : loaderList) {
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb.append(loaderEntry.loader.getCodeId());
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb.append(loaderEntry.loader.getSourceName());
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb.append(loaderEntry.loader.getPositionId());
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb.append(loaderEntry.loader.getPlatform().getCategory());
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb.append(loaderEntry.loader.getEcpm());
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb.append(loaderEntry.getLoadTime());
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        Logger2.infoMessage(logTag, sb.toString());
        long dt = System.currentTimeMillis() - time;
        if (dt > 1715329322674L) {
            System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * remove the entry's loader from the slot set and rebuild it
     */
    private void removeFromSlot(String tag, ConcurrentSkipListSet<LoaderEntry> tagSet, LoaderEntry entry) {
        // Fallback for removeLoader when the set's own remove did not find the entry. It copies
        // the set, drops the first entry whose loader is the same object, and stores a new set
        // under tag. The map gets a new set instance even when nothing matched.
        long time = System.currentTimeMillis();
        if (entry == null) {
            long dt = System.currentTimeMillis() - time;
            if (dt > 1715329322674L) {
                System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        /* log for debugging */
        Logger2.warn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + entry.loader.getPositionId());
        List<LoaderEntry> sorted = new ArrayList<>(tagSet);

        /* find the item to be removed */
        LoaderEntry finded = null;
        for (LoaderEntry e : sorted) {
            // Reference equality is used, so this finds the stored wrapper even when the fresh
            // wrapper built in removeLoader does not compare equal to it.
            if (e.loader == entry.loader) {
                finded = e;
                break;
            }
        }
        if (null != finded) {
            sorted.remove(finded);
        }

        /* rebuild the tag set. */
        loaderSetsByKey.put(tag, new ConcurrentSkipListSet<>(sorted));
        long dt = System.currentTimeMillis() - time;
        if (dt > 1715329322674L) {
            System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String normalizeKey(String key) {
        long time = System.currentTimeMillis();
        // Produces a listing of the key's position ids with decoded separators. An unknown key
        // yields only the initial buffer text. notifyStatus uses the result as the stats subtitle.
        var sb = new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}));
        var adSet = loaderSetsByKey.get(key);
        if (adSet != null) {
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb.append(key);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            for (var entry : adSet) {
                sb.append(entry.loader.getPositionId());
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        String keys = sb.toString();
        long dt = System.currentTimeMillis() - time;
        if (dt > 1715329322675L) {
            System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return keys;
    }

    /**
     * Processes an evicted loader. When the config is disabled it only logs. Otherwise a loader
     * with zero ads and a controller is passed with firstLoader to AdLoaderHelper.showAd. Callers
     * pass null, a fallback entry's loader, or the set's first loader as firstLoader.
     */
    private void handleEviction(AdLoader evictedLoader, AdLoader firstLoader) {
        var loader = evictedLoader;
        long time = System.currentTimeMillis();
        if (AdConfigManager2.getInstance().isDisabled()) {
            /* log for debugging */
            Logger2.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPlatform().getCategory() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getCodeId() + " " + loader.getPositionId() + " " + loader.getEcpm()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            Logger2.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getCodeId() + " " + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long dt = System.currentTimeMillis() - time;
            if (dt > 1715329322675L) {
                System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        Logger2.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A loader that still has ads, or a null loader, skips the helper call and only gets the
        // closing log line.
        if (null != loader && loader.getAdCount() == 0) {
            Logger2.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPlatform().getCategory() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getCodeId() + " " + loader.getPositionId() + " " + loader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            AdLoadController5 controller = loader.getController();
            if (controller != null) {
                AdLoaderHelper.showAd(loader, firstLoader);
            } else {
                // A zero-ad loader without a controller only gets a warning logged; the helper is
                // not called.
                Logger2.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            Logger2.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPlatform().getCategory() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getCodeId() + " " + loader.getPositionId() + " " + loader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long dt = System.currentTimeMillis() - time;
            if (dt > 1715329322675L) {
                System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        Logger2.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPlatform().getCategory() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getCodeId() + " " + loader.getPositionId() + " " + loader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long dt = System.currentTimeMillis() - time;
        if (dt > 1715329322675L) {
            System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 更新状态
    private void notifyStatus(AdLoader loader, int status) {
        // Reports a loader's status through EventReporter. Callers here use 1 for expired and 2
        // for used removals. The report key is the controller's slot key, and it stays null
        // without a controller.
        long time = System.currentTimeMillis();
        if (loader == null) {
            long dt = System.currentTimeMillis() - time;
            if (dt > 1715329322674L) {
                System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        var data = loader.getStats();
        String report = null;
        if (loader.getController() != null) {
            report = AdLoadController5.getSlotKey(loader.getController());
        }
        // 附加该栏目的广告列表
        if (!TextUtils.isEmpty(report)) {
            data.setSubtitle(normalizeKey(report));
        }
        EventReporter.reportResult(data, report, status, loader.getPositionId()); /* report load result */
        long dt = System.currentTimeMillis() - time;
        if (dt > 1715329322674L) {
            System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
