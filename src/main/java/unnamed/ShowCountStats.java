/*
 * Counts how often each source type is shown, keeping a running total and a today count per type.
 * The counts live in one StatsData object that is loaded from MMKV as JSON on first use, cached in
 * memory, and written back as JSON on a background thread after every recordShow. Each access
 * through getStats first checks whether the stored creation time falls on the current day; if not,
 * it starts a new day by clearing only the today counts. One shared instance is reached through
 * getInstance.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ShowCountStats {

    private static final String keyPrefix = StringDecoder.decode(new byte[]{},new byte[]{});
    private static final String keyToday = StringDecoder.decode(new byte[]{},new byte[] {});
    private static final String keyStats = StringDecoder.decode(new byte[]{},new byte[] {});

    /**
     * Loaded at most once per process; afterwards reads come only from memory, and storage is only
     * written to.
     */
    private StatsData cachedStats;
    /**
     * A single worker runs saves one at a time, in submission order.
     */
    private final ExecutorService executor= Executors.newSingleThreadExecutor();

    public static class StatsData {
        /**
         * These JSON names match the stored data, so renaming them would stop old data from
         * loading.
         */
        @JSONField(name = "totalTypeShowCountMap")
        public ConcurrentHashMap<String, Integer> totalCounts;

        @JSONField(name = "todayTypeShowCountMap")
        public ConcurrentHashMap<String, Integer> todayCounts;

        @JSONField(name = "creationTime")
        public long creationTime;
    }

    private StatsData loadStats() {
        StatsData stats;
        // A missing value, bad JSON or a storage error all fall through to a fresh object below.
        try {
            String json = MmkvCache.getInstance().getMmkv(keyToday).decodeString(keyStats);
            stats = JSON.parseObject(json, StatsData.class);
        } catch (Exception e) {

            stats = null;
        }
        if (stats == null) {
            stats = new ShowCountStats.StatsData();
            stats.creationTime = System.currentTimeMillis();
            stats.todayCounts = new ConcurrentHashMap<>();
            stats.totalCounts = new ConcurrentHashMap<>();
        }
        // Stored JSON may lack either map, so each is filled separately.
        if (stats.todayCounts == null) {
            stats.todayCounts = new ConcurrentHashMap<>();
        }
        if (stats.totalCounts == null) {
            stats.totalCounts = new ConcurrentHashMap<>();
        }
        return stats;
    }

    private StatsData getStats() {
        if (cachedStats == null) {
            cachedStats = loadStats();
        }
        long creationTime = cachedStats.creationTime;
        // A new day resets creationTime and the today map but keeps the totals; the change is
        // stored only on the next recordShow.
        if (!DateUtils2.isSameDay(System.currentTimeMillis(), creationTime)) {
            cachedStats.creationTime = System.currentTimeMillis();
            cachedStats.todayCounts = new ConcurrentHashMap<>();
            StringDecoder.decode(new byte[]{},new byte[]{});
        }

        return cachedStats;
    }

    private void saveStats(StatsData stats) {
        // The lambda serializes the stats object when it runs, so it writes whatever counts the
        // object holds at that moment.
        executor.execute(() -> {
            try {
                MmkvCache.getInstance().getMmkv(keyToday).encode(keyStats, JSON.toJSONString(stats));
            } catch (Exception e) {
            }
        });
    }

    public static class Holder {
        private static final ShowCountStats INSTANCE = new ShowCountStats();

        private Holder() {
        }

        public static ShowCountStats getInstance() {
            return INSTANCE;
        }
    }

    private ShowCountStats() {
    }

    public static ShowCountStats getInstance() {
        return Holder.getInstance();
    }

    public void recordShow(String sourceType) {
        StatsData stats = getStats();

        ConcurrentHashMap<String, Integer> todayCounts = stats.todayCounts;
        // An absent or null entry starts at 1; an existing 3 becomes 4.
        int newTodayCount = 1;
        if (!todayCounts.isEmpty() && todayCounts.containsKey(sourceType)) {
            Integer cnt = todayCounts.get(sourceType);
            if (cnt != null) {
                newTodayCount = cnt + 1;
            }
        }
        todayCounts.put(sourceType, newTodayCount);

        ConcurrentHashMap<String, Integer> totalCounts = stats.totalCounts;
        int newTotalCount = 1;
        if (!totalCounts.isEmpty() && totalCounts.containsKey(sourceType)) {
            Integer cnt = totalCounts.get(sourceType);
            if (cnt != null) {
                newTotalCount = cnt + 1;
            }
        }
        totalCounts.put(sourceType, newTotalCount);

        String todayLog =  StringDecoder.decode(new byte[]{},new byte[]{})+ sourceType +StringDecoder.decode(new byte[]{},new byte[]{}) + newTodayCount;
        String totalLog =  StringDecoder.decode(new byte[]{},new byte[]{})+ sourceType + StringDecoder.decode(new byte[]{},new byte[]{})+ newTotalCount;
        saveStats(stats);
    }

    /**
     * Absent types report 0; this read can also trigger the daily reset.
     */
    public int getTodayShowCount(String sourceType) {
        StatsData stats = getStats();


        ConcurrentHashMap<String, Integer> todayCounts = stats.todayCounts;
        if (!todayCounts.isEmpty() && todayCounts.containsKey(sourceType)) {
            Integer integer = todayCounts.get(sourceType);
            if (integer != null) {
                return integer;
            }
        }
        return 0;
    }

    public int getTotalShowCount(String sourceType) {
        StatsData stats = getStats();
        ConcurrentHashMap<String, Integer> totalCounts = stats.totalCounts;
        if (!totalCounts.isEmpty() && totalCounts.containsKey(sourceType)) {
            Integer cnt = totalCounts.get(sourceType);
            if (cnt != null) {
                return cnt;
            }
        }
        return 0;
    }
}
