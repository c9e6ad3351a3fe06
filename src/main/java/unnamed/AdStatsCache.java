/*
 * Keeps daily and all-time ad counters in a single process-wide instance, reached through
 * getInstance and created once by Holder. Three records are loaded lazily from AdPositionCache:
 * counts per position key, counts per ad type, and counts per source category. Every read goes
 * through a private getter that loads the record on first use and empties its daily maps once the
 * stored creationTime is no longer the same day as now. recordLoad and incrementCount are the
 * writers: each one increments counts, logs them and saves the changed record back through
 * AdPositionCache, while the public getters return 0 for any key that has no count.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.ConcurrentHashMap;

public class AdStatsCache {

    /**
     * Per-position record; stays null until getStringCounts first loads it, and incrementCount
     * saves this whole record, not just its map.
     */
    private AdPositionCache.PositionCounter stringCounts = null;
    /**
     * Per-type record holding two daily maps and the all-time totalTypeShowCounts map; loaded
     * lazily by getIntStore.
     */
    private AdPositionCache.TypeCounter intStore;
    /**
     * Per-source record whose daily map is keyed by category strings; loaded lazily by
     * getStringStore.
     */
    private AdPositionCache.SourceCounter stringStore;

    public static AdStatsCache getInstance() {
        long recordCurrentTimeMillis = System.currentTimeMillis();
        AdStatsCache instance = Holder.getInstance();
        long costTime = System.currentTimeMillis() - recordCurrentTimeMillis;
        if (costTime > 1715329322655L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    private AdStatsCache() {
    }

    /**
     * Returns the cached type record after a day check. When DateUtils2.isSameDay says
     * creationTime and now differ, it stamps now and swaps in empty maps for both daily maps, but
     * it leaves totalTypeShowCounts alone, so all-time counts survive the rollover. The reset
     * exists only in memory until recordLoad next calls saveTypeCounter.
     */
    private AdPositionCache.TypeCounter getIntStore() {
        long recordCurrentTimeMillis = System.currentTimeMillis();
        if (intStore == null) {
            intStore = AdPositionCache.loadTypeCounter();
        }
        long prevTime = intStore.creationTime;
        long currentTime = System.currentTimeMillis();
        boolean sameDay = DateUtils2.isSameDay(currentTime, prevTime);
        // For example, if the record was created late yesterday and today's first read happens
        // just after midnight, the check fails and today's per-type counts begin again from empty
        // maps.
        if (!sameDay) {
            intStore.creationTime = System.currentTimeMillis();
            intStore.todayTypeShowCounts = new ConcurrentHashMap<>();
            intStore.todayTypeShowCountsExcludeBingomobi = new ConcurrentHashMap<>();
            Logger2.infoMessage(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        AdPositionCache.TypeCounter result = intStore;
        long costTime = System.currentTimeMillis() - recordCurrentTimeMillis;
        if (costTime > 1715329322655L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Follows the same load-then-day-check pattern as getIntStore, but only todaySourceCounts is
     * emptied; the reset is persisted on the next saveSourceCounter call in recordLoad.
     */
    private AdPositionCache.SourceCounter getStringStore() {
        long recordCurrentTimeMillis = System.currentTimeMillis();
        if (stringStore == null) {
            stringStore = AdPositionCache.loadSourceCounter();
        }
        long prevTime = stringStore.creationTime;
        long currentTime = System.currentTimeMillis();
        boolean sameDay = DateUtils2.isSameDay(currentTime, prevTime);
        if (!sameDay) {
            stringStore.creationTime = System.currentTimeMillis();
            stringStore.todaySourceCounts = new ConcurrentHashMap<>();
            Logger2.infoMessage(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        AdPositionCache.SourceCounter result = stringStore;
        long costTime = System.currentTimeMillis() - recordCurrentTimeMillis;
        if (costTime > 1715329322655L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @NonNull
    private ConcurrentHashMap<String, Integer> getStringCounts() {
        long recordCurrentTimeMillis = System.currentTimeMillis();
        if (stringCounts == null) {
            stringCounts = AdPositionCache.loadPositionCounter();
        }
        long prevTime = stringCounts.creationTime;
        long currentTime = System.currentTimeMillis();
        boolean sameDay = DateUtils2.isSameDay(currentTime, prevTime);
        if (!sameDay) {
            stringCounts.creationTime = System.currentTimeMillis();
            stringCounts.adPositionCurrentShowCounts = new ConcurrentHashMap<>();
            Logger2.infoMessage(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Without this guard, callers such as getStringCount would throw a NullPointerException on
        // isEmpty when the stored record has a null map.
        if (stringCounts.adPositionCurrentShowCounts == null) {
            stringCounts.adPositionCurrentShowCounts = new ConcurrentHashMap<>();
        }
        ConcurrentHashMap<String, Integer> result = stringCounts.adPositionCurrentShowCounts;
        long costTime = System.currentTimeMillis() - recordCurrentTimeMillis;
        if (costTime > 1715329322655L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Builds one text block from the daily position map, writing key, a decoded separator, the
     * value and two newlines for each entry. Entries whose value reads as null during iteration
     * are skipped, and an empty map gives an empty string.
     */
    public String dumpCounts() {
        long recordCurrentTimeMillis = System.currentTimeMillis();
        StringBuilder sb = new StringBuilder();
        ConcurrentHashMap<String, Integer> sharedPositionCounts = getStringCounts();
        for (String key : sharedPositionCounts.keySet()) {
            Integer value = sharedPositionCounts.get(key);
            if (value != null) {
                sb.append(key);
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                sb.append(value);
                sb.append("\n");
                sb.append("\n");
            }
        }
        String result = sb.toString();
        long costTime = System.currentTimeMillis() - recordCurrentTimeMillis;
        if (costTime > 1715329322655L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns today's count for a position key, or 0 when the map is empty or the key is absent.
     * On a non-empty map a null key makes ConcurrentHashMap.containsKey throw a
     * NullPointerException, while on an empty map it simply returns 0.
     */
    public int getStringCount(String key) {
        long recordCurrentTimeMillis = System.currentTimeMillis();
        ConcurrentHashMap<String, Integer> sharedPositionCounts = getStringCounts();
        if (!sharedPositionCounts.isEmpty()) {
            boolean contains = sharedPositionCounts.containsKey(key);
            if (contains) {
                Integer integer = sharedPositionCounts.get(key);
                if (integer != null) {
                    int record = integer;
                    long costTime = System.currentTimeMillis() - recordCurrentTimeMillis;
                    if (costTime > 1715329322655L) {
                        System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return record;
                }
            }
        }
        long costTime = System.currentTimeMillis() - recordCurrentTimeMillis;
        if (costTime > 1715329322655L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }

    /**
     * A null key is ignored before any record is loaded. Otherwise the count starts at 1, or at
     * the stored value plus one: a key at 2 becomes 3. The whole record is then saved.
     */
    public void incrementCount(String adPositionKey) {
        long recordCurrentTimeMillis = System.currentTimeMillis();
        if (adPositionKey == null) {
            long costTime = System.currentTimeMillis() - recordCurrentTimeMillis;
            if (costTime > 1715329322655L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Calling getStringCounts first makes the stringCounts field non-null before
        // savePositionCounter uses it below.
        ConcurrentHashMap<String, Integer> sharedPositionCounts = getStringCounts();
        int newValue = 1;
        if (!sharedPositionCounts.isEmpty()) {
            boolean contains = sharedPositionCounts.containsKey(adPositionKey);
            if (contains) {
                Integer previousValue = sharedPositionCounts.get(adPositionKey);
                if (previousValue != null) {
                    newValue = previousValue + 1;
                }
            }
        }
        sharedPositionCounts.put(adPositionKey, newValue);
        Logger2.infoMessage(StringDecoder.decode(new byte[]{}, new byte[]{}), adPositionKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + newValue);
        // The whole record is saved, not just the map, so the creationTime stamped during a day
        // rollover reaches storage along with the new counts.
        AdPositionCache.savePositionCounter(stringCounts);
        long costTime = System.currentTimeMillis() - recordCurrentTimeMillis;
        if (costTime > 1715329322655L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads the per-source daily map through getRecordCount under one fixed decoded key instead of
     * a caller-supplied category.
     */
    public int getTotalCount() {
        long recordCurrentTimeMillis = System.currentTimeMillis();
        int count = getRecordCount(StringDecoder.decode(new byte[]{}, new byte[]{}));
        long costTime = System.currentTimeMillis() - recordCurrentTimeMillis;
        if (costTime > 1715329322655L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return count;
    }

    /**
     * Reads the second daily per-type map, the one recordLoad skips for a single decoded source
     * category, rather than todayTypeShowCounts; returns 0 when the type has no entry.
     */
    public int getClickCount(int adsType) {
        long recordCurrentTimeMillis = System.currentTimeMillis();
        ConcurrentHashMap<Integer, Integer> intStoreADsClicks = getIntStore().todayTypeShowCountsExcludeBingomobi;
        if (!intStoreADsClicks.isEmpty()) {
            boolean contains = intStoreADsClicks.containsKey(adsType);
            if (contains) {
                Integer integer = intStoreADsClicks.get(adsType);
                if (integer != null) {
                    int record = integer;
                    long costTime = System.currentTimeMillis() - recordCurrentTimeMillis;
                    if (costTime > 1715329322655L) {
                        System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return record;
                }
            }
        }
        long costTime = System.currentTimeMillis() - recordCurrentTimeMillis;
        if (costTime > 1715329322655L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }

    /**
     * Returns today's count for a source category string, or 0 when the map is empty, the key is
     * absent or its value is null.
     */
    public int getRecordCount(String source) {
        long recordCurrentTimeMillis = System.currentTimeMillis();
        AdPositionCache.SourceCounter stringStoreADsClicks = getStringStore();
        ConcurrentHashMap<String, Integer> stringADsClicks = stringStoreADsClicks.todaySourceCounts;
        if (!stringADsClicks.isEmpty()) {
            boolean containsKey = stringADsClicks.containsKey(source);
            if (containsKey) {
                Integer integer = stringADsClicks.get(source);
                if (integer != null) {
                    int record = integer;
                    long costTime = System.currentTimeMillis() - recordCurrentTimeMillis;
                    if (costTime > 1715329322655L) {
                        System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return record;
                }
            }
        }
        long costTime = System.currentTimeMillis() - recordCurrentTimeMillis;
        if (costTime > 1715329322655L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }

    /**
     * Returns today's per-type count, which recordLoad increments on every call whatever the
     * source; the map is emptied on a day change.
     */
    public int getShowCount(int adsType) {
        long recordCurrentTimeMillis = System.currentTimeMillis();
        ConcurrentHashMap<Integer, Integer> todayTypeShowCounts = getIntStore().todayTypeShowCounts;
        if (!todayTypeShowCounts.isEmpty()) {
            boolean contains = todayTypeShowCounts.containsKey(adsType);
            if (contains) {
                Integer integer = todayTypeShowCounts.get(adsType);
                if (integer != null) {
                    int record = integer;
                    long costTime = System.currentTimeMillis() - recordCurrentTimeMillis;
                    if (costTime > 1715329322655L) {
                        System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return record;
                }
            }
        }
        long costTime = System.currentTimeMillis() - recordCurrentTimeMillis;
        if (costTime > 1715329322655L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }

    /**
     * Reads the all-time per-type map, which getIntStore never empties, so this value keeps
     * growing across days.
     */
    public int getTotalShowCount(int adsType) {
        long recordCurrentTimeMillis = System.currentTimeMillis();
        ConcurrentHashMap<Integer, Integer> totalTypeShowCounts = getIntStore().totalTypeShowCounts;
        if (!totalTypeShowCounts.isEmpty()) {
            boolean contains = totalTypeShowCounts.containsKey(adsType);
            if (contains) {
                Integer integer = totalTypeShowCounts.get(adsType);
                if (integer != null) {
                    int record = integer;
                    long costTime = System.currentTimeMillis() - recordCurrentTimeMillis;
                    if (costTime > 1715329322655L) {
                        System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return record;
                }
            }
        }
        long costTime = System.currentTimeMillis() - recordCurrentTimeMillis;
        if (costTime > 1715329322655L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }

    /**
     * Performs the main write. It increments today's, the effective and the all-time per-type
     * counts, then saves the type record. If the loader has a source, it also increments that
     * source's category and one fixed aggregate key in today's source map and saves that record as
     * well. The two saves run one after the other, so a failure between them can leave the type
     * record updated while the source record is not.
     */
    public void recordLoad(AdLoader adLoader) {
        long recordCurrentTimeMillis = System.currentTimeMillis();
        int adsType = adLoader.getAdType();
        AdPositionCache.TypeCounter typeCounter = getIntStore();
        ConcurrentHashMap<Integer, Integer> todayTypeShowCounts = typeCounter.todayTypeShowCounts;
        ConcurrentHashMap<Integer, Integer> todayEffectiveTypeShowCounts = typeCounter.todayTypeShowCountsExcludeBingomobi;
        // Starts at 1 so that the first counted load for the aggregate key stores 1; it is raised
        // only when an earlier value exists.
        int totalRequest = 1;
        int todayCount = 1;
        if (!todayTypeShowCounts.isEmpty()) {
            boolean containsKey = todayTypeShowCounts.containsKey(adsType);
            if (containsKey) {
                Integer integer = todayTypeShowCounts.get(adsType);
                if (integer != null) {
                    todayCount = integer + 1;
                }
            }
        }
        todayTypeShowCounts.put(adsType, todayCount);
        // A null source always counts as effective. Otherwise resolveCategory is compared against
        // one decoded category, and a match skips only this map.
        if (adLoader.getAdSource() == null || !StringDecoder.decode(new byte[]{}, new byte[]{}).equals(adLoader.getAdSource().resolveCategory())) {
            int effectiveCount = 1;
            if (!todayEffectiveTypeShowCounts.isEmpty()) {
                boolean containsKey = todayEffectiveTypeShowCounts.containsKey(adsType);
                if (containsKey) {
                    Integer integer = todayEffectiveTypeShowCounts.get(adsType);
                    if (integer != null) {
                        effectiveCount = integer + 1;
                    }
                }
            }
            todayEffectiveTypeShowCounts.put(adsType, effectiveCount);
        }
        ConcurrentHashMap<Integer, Integer> totalTypeShowCounts = typeCounter.totalTypeShowCounts;
        int totalTypeCount = 1;
        // containsKey is reused here as a flag: first to mean the map is non-empty, then to mean
        // the key is present, and again further down for the source map.
        boolean containsKey = !totalTypeShowCounts.isEmpty();
        if (containsKey) {
            containsKey = totalTypeShowCounts.containsKey(adsType);
            if (containsKey) {
                Integer integer = totalTypeShowCounts.get(adsType);
                if (integer != null) {
                    totalTypeCount = integer + 1;
                }
            }
        }
        totalTypeShowCounts.put(adsType, totalTypeCount);
        Logger2.infoMessage(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adsType + StringDecoder.decode(new byte[]{}, new byte[]{}) + todayCount);
        Logger2.infoMessage(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adsType + StringDecoder.decode(new byte[]{}, new byte[]{}) + totalTypeCount);
        AdPositionCache.saveTypeCounter(typeCounter);
        BasePrivacyManager requestParam = adLoader.getAdSource();
        if (requestParam != null) {
            String category = requestParam.resolveCategory();
            AdPositionCache.SourceCounter stringStoreADsClicks = getStringStore();
            ConcurrentHashMap<String, Integer> stringADsClicks = stringStoreADsClicks.todaySourceCounts;
            int reqCount = 1;
            // Both lookups sit inside the emptiness check, so an empty map gives category 1 and
            // aggregate 1. Example: {category: 4, aggregate: 10} becomes {category: 5, aggregate:
            // 11}.
            if (!stringADsClicks.isEmpty()) {
                containsKey = stringADsClicks.containsKey(category);
                if (containsKey) {
                    Integer integer = stringADsClicks.get(category);
                    if (integer != null) {
                        reqCount = integer + 1;
                    }
                }
                containsKey = stringADsClicks.containsKey(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (containsKey) {
                    Integer integer = stringADsClicks.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (integer != null) {
                        totalRequest = integer + 1;
                    }
                }
            }
            // The aggregate key is written before the category; if the two keys were ever equal,
            // the category write would overwrite the aggregate value.
            stringADsClicks.put(StringDecoder.decode(new byte[]{}, new byte[]{}), totalRequest);
            stringADsClicks.put(category, reqCount);
            Logger2.infoMessage(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + totalRequest);
            Logger2.infoMessage(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + category + StringDecoder.decode(new byte[]{}, new byte[]{}) + reqCount);
            AdPositionCache.saveSourceCounter(stringStoreADsClicks);
        }
        long costTime = System.currentTimeMillis() - recordCurrentTimeMillis;
        if (costTime > 1715329322655L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Keeps the single AdStatsCache in a static final field, which is created when the JVM first
     * initialises Holder, in practice on the first call to getInstance.
     */
    public static class Holder {
        private final static AdStatsCache instance = new AdStatsCache();

        private Holder() {

        }

        public static AdStatsCache getInstance() {
            long recordCurrentTimeMillis = System.currentTimeMillis();
            AdStatsCache result = instance;
            long costTime = System.currentTimeMillis() - recordCurrentTimeMillis;
            if (costTime > 1715329322654L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }
}
