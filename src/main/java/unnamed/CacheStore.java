/*
 * Keeps one batch of named entries in two tiers: a soft-referenced in-memory copy and a key-value
 * store. cacheData puts the batch in memory and, on a background thread, writes the joined list of
 * entry names and an update time, then removes store keys whose names left that list. Each entry's
 * JSON is stored under its own name, but only by saveItem and updateItem through encodeItem.
 * getCachedData serves the memory copy and otherwise rebuilds a batch from the name list and those
 * per-name values.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.WorkerThread;

import com.alibaba.fastjson.JSON;
import com.tencent.mmkv.MMKV;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class CacheStore {

       public static final String mmkvId = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * persistData removes this key on each run; nothing in this class writes it.
     */
    private static final String dataKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Used as the only key into softCache, and also read from the store by hasStoredData.
     */
    public static final String memoryKey = StringDecoder.decode(new byte[]{}, new byte[]{});

        /**
         * Holds the millis of the last name-list write in persistData; nothing in this class reads
         * it.
         */
        public static final String updateTimeKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Holds the entry names joined by a separator; each name is itself a store key for that
     * entry's JSON.
     */
    private static final String listKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Holds at most one soft reference, under memoryKey; the collector may clear it, so every
     * reader must fall back to storage.
     */
    private static final Map<String, SoftReference<Object>> softCache = new ConcurrentHashMap<>();

    /**
     * Returns at once: the JSON write runs later on a background thread. The name list and soft
     * cache are left untouched, so a name absent from the stored list is never picked up by
     * loadFromStorage.
     */
    public static void saveItem(Batch.Entry entry) {

        long startTime = System.currentTimeMillis();

        ThreadUtils2.runInBackground(() -> {
            long start = System.currentTimeMillis();
            encodeItem(MmkvCache2.getMmkv(mmkvId), entry);
            // Elapsed time is printed only past a fixed threshold; the same check ends every
            // method here.
            long maxTimeCost_slash_slash = System.currentTimeMillis() - start;
            if (maxTimeCost_slash_slash > 1715329322680L) {
                System.out.println(maxTimeCost_slash_slash + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        });

        // Runs on the caller's thread and may log before the write happens; a null group list
        // throws here.
        Logger2.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + entry.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + entry.getGroups().size());

        long maxTimeCost_slash_slash = System.currentTimeMillis() - startTime;
        if (maxTimeCost_slash_slash > 1715329322680L) {
            System.out.println(maxTimeCost_slash_slash + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Returns the in-memory batch if the soft reference still holds one, otherwise whatever
     * loadFromStorage rebuilds, or null.
     */
    public static Batch getCachedData() {
        long startTime = System.currentTimeMillis();
        SoftReference<Object> softReference = softCache.get(memoryKey);
        Object softRef = null;
        if (softReference != null) {
            softRef = softReference.get();
        }
        if (softRef instanceof Batch) {
            Batch batch = (Batch) softRef;

            long maxTimeCost_slash_slash = System.currentTimeMillis() - startTime;
            if (maxTimeCost_slash_slash > 1715329322680L) {
                System.out.println(maxTimeCost_slash_slash + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return batch;
        }

        // A null result is not cached, so the next call reads storage again.
        Batch batch = loadFromStorage();
        if (batch != null) {
            softCache.put(memoryKey, new SoftReference<>(batch));
        }

        long maxTimeCost_slash_slash = System.currentTimeMillis() - startTime;
        if (maxTimeCost_slash_slash > 1715329322680L) {
            System.out.println(maxTimeCost_slash_slash + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return batch;

    }

    /**
     * Rebuilds a batch by splitting the stored name list and parsing the JSON stored under each
     * name.
     */
    private static Batch loadFromStorage() {

        long startTime = System.currentTimeMillis();
        MMKV mmkv = MmkvCache2.getMmkv(mmkvId);

        long start = System.currentTimeMillis();

        Batch list = null;
        try {
            String strategyList = mmkv.decodeString(listKey);
            String[] entrys = null;
            if (!TextUtils.isEmpty(strategyList)) {
                entrys = strategyList.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // An absent or empty name list yields null rather than an empty batch.
            if (entrys == null || 0 == entrys.length) {
                return null;
            }
            // Only the archived list is filled, so a rebuilt batch holds every entry there
            // whatever list it came from.
            list = new Batch();
            ArrayList<Batch.Entry> entryList = new ArrayList<>();
            list.setArchived(entryList);
            for (String entry : entrys) {
                String strategy = mmkv.decodeString(entry);
                // Names with no stored JSON are skipped, so the batch can hold fewer entries than
                // the list names.
                if (!TextUtils.isEmpty(strategy)) {
                    Batch.Entry strategyInfo = JSON.parseObject(strategy, Batch.Entry.class);
                    entryList.add(strategyInfo);
                }
            }
        } catch (Exception e) {
            // A read or parse failure is reported with its message and not rethrown.
            AdPosResponse adPosResponse = new AdPosResponse();
            adPosResponse.resultInfo = e.getMessage();
            adPosResponse.errorType = StringDecoder.decode(new byte[]{-59, -72, -113, -48, -73, -91, -39, -80, -99, -35, -89, -98, -35, -71, -82, -44, -100, -95, -48, -83, -120}, new byte[]{});
            EventReporter.uploadBean(adPosResponse);
        } finally {

            Logger2.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (System.currentTimeMillis() - start));

            long maxTimeCost_slash_slash = System.currentTimeMillis() - startTime;
            if (maxTimeCost_slash_slash > 1715329322680L) {
                System.out.println(maxTimeCost_slash_slash + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }
        // On a failed entry the entries read so far are still returned
        return list;
    }

    /**
     * Copies the given entry's groups onto every cached entry with the same name and rewrites each
     * match in the background. With no cached batch, or no match, nothing changes or is written.
     */
    public static void updateItem(Batch.Entry entry) {

        long startTime = System.currentTimeMillis();

        Batch cachedData = getCachedData();
        // Merges both lists; whether an entry present in both counts once depends on the entry
        // type's equality.
        Set<Batch.Entry> entryList = new HashSet<>();
        if(cachedData != null) {
            if (cachedData.getItems() != null) {
                entryList.addAll(cachedData.getItems());
            }
            if (cachedData.getArchived() != null) {
                entryList.addAll(cachedData.getArchived());
            }
        }
        if (entryList.size() > 0) {
            for (Batch.Entry item : entryList) {
                // A null name on the given entry throws here.
                if (entry.getName().equals(item.getName())) {
                    // Changes the cached object itself, so the in-memory batch shows the new
                    // groups without being cached again.
                    item.setGroups(entry.getGroups());

                    ThreadUtils2.runInBackground(() -> {
                        long start = System.currentTimeMillis();
                        encodeItem(MmkvCache2.getMmkv(mmkvId), item);
                        long maxTimeCost_slash_slash = System.currentTimeMillis() - start;
                        if (maxTimeCost_slash_slash > 1715329322680L) {
                            System.out.println(maxTimeCost_slash_slash + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    });

                    Logger2.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + entry.getGroups().size());
                }
            }
        }

        long maxTimeCost_slash_slash = System.currentTimeMillis() - startTime;
        if (maxTimeCost_slash_slash > 1715329322680L) {
            System.out.println(maxTimeCost_slash_slash + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Deletes the value and the cached file for each name in the old list that is missing from the
     * new one. Example: old names a, b, c and new names b, c, d remove only a; d is not touched.
     */
    private static void removeStaleKeys(MMKV mmkv, String oldSet, String newSet) throws Exception {

        long startTime = System.currentTimeMillis();
        // With no old list there is nothing stale to remove.
        if (TextUtils.isEmpty(oldSet)) {

            long maxTimeCost_slash_slash = System.currentTimeMillis() - startTime;
            if (maxTimeCost_slash_slash > 1715329322680L) {
                System.out.println(maxTimeCost_slash_slash + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        String[] olds = oldSet.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String[] news = newSet.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        for (String old : olds) {
            // Builds a list view of the new names on each pass, so the check is linear per old
            // name.
            if (!Arrays.asList(news).contains(old)) {
                mmkv.remove(old);
                StrategyManager instance = StrategyManager.getInstance();
                instance.deleteFile(instance.getValidCachedFile(old));
            }
        }
        long maxTimeCost_slash_slash = System.currentTimeMillis() - startTime;
        if (maxTimeCost_slash_slash > 1715329322680L) {
            System.out.println(maxTimeCost_slash_slash + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Writes the batch's name list and update time, then prunes names that are gone; entry JSON is
     * not written here.
     */
    @WorkerThread
    private static void persistData(Batch data) {

        long startTime = System.currentTimeMillis();
        if (null == data) {

            long maxTimeCost_slash_slash = System.currentTimeMillis() - startTime;
            if (maxTimeCost_slash_slash > 1715329322680L) {
                System.out.println(maxTimeCost_slash_slash + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        MMKV mmkv = MmkvCache2.getMmkv(mmkvId);
        // The removal runs before the null-safe gathering below, so it happens even when the batch
        // has no entries.
        mmkv.remove(dataKey);
        StringBuilder strategyListBuilder = new StringBuilder();
        List<Batch.Entry> entries = new ArrayList<>();
        if (data.getItems() != null) {
            entries.addAll(data.getItems());
        }
        if (data.getArchived() != null) {
            entries.addAll(data.getArchived());
        }
        try {
            // Puts separators only between names: entries x, y, z give x, sep, y, sep, z with none
            // trailing, and no entries give an empty string.
            for (int i = 0; i < entries.size(); i++) {
                strategyListBuilder.append(entries.get(i).getName());
                if (i != entries.size() - 1) {
                    strategyListBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            String strategyListStr = strategyListBuilder.toString();

            // The old list must be read before the encode below overwrites it, since
            // removeStaleKeys compares the two.
            String oldListStr = mmkv.decodeString(listKey);
            mmkv.encode(listKey, strategyListStr);

            mmkv.encode(updateTimeKey, System.currentTimeMillis());
            // If pruning throws, the new list and time are already stored; the catch below only
            // logs.
            removeStaleKeys(mmkv, oldListStr, strategyListStr);
            Logger2.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + strategyListStr);

        } catch (Exception e) {
            e.printStackTrace();
            Logger2.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + e );
        }
        long maxTimeCost_slash_slash = System.currentTimeMillis() - startTime;
        if (maxTimeCost_slash_slash > 1715329322680L) {
            System.out.println(maxTimeCost_slash_slash + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Overwrites any earlier JSON stored under the entry's name.
     */
    @WorkerThread
    private static void encodeItem(MMKV mmkv, Batch.Entry entry) {
        long startTime = System.currentTimeMillis();
        String entryString = JSON.toJSONString(entry);
        mmkv.encode(entry.getName(), entryString);

        long maxTimeCost_slash_slash = System.currentTimeMillis() - startTime;
        if (maxTimeCost_slash_slash > 1715329322680L) {
            System.out.println(maxTimeCost_slash_slash + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Puts the batch in memory right away and persists its name list on a background thread.
     */
    public static void cacheData(Batch batch) {

        long startTime = System.currentTimeMillis();

        // A batch with no archived entries is ignored even if it has other items, leaving the
        // earlier memory and stored copies in place.
        if (batch == null || batch.getArchived() == null || batch.getArchived().isEmpty()) {

            long maxTimeCost_slash_slash = System.currentTimeMillis() - startTime;
            if (maxTimeCost_slash_slash > 1715329322680L) {
                System.out.println(maxTimeCost_slash_slash + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // 内存缓存
        softCache.put(memoryKey, new SoftReference<>(batch));
        // 持久化缓存
        ThreadUtils2.runInBackground(() -> {
            long start = System.currentTimeMillis();
            persistData(batch);
            long maxTimeCost_slash_slash = System.currentTimeMillis() - start;
            if (maxTimeCost_slash_slash > 1715329322680L) {
                System.out.println(maxTimeCost_slash_slash + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });

        long maxTimeCost_slash_slash = System.currentTimeMillis() - startTime;
        if (maxTimeCost_slash_slash > 1715329322680L) {
            System.out.println(maxTimeCost_slash_slash + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Returns whether a non-empty string is stored under memoryKey.
     */
    public static boolean hasStoredData() {
        long startTime = System.currentTimeMillis();
        String strategyListStr = null;
        boolean empty;
        try {
            MMKV mmkv = MmkvCache2.getMmkv(mmkvId);
            strategyListStr = mmkv.decodeString(memoryKey, null);
            empty = TextUtils.isEmpty(strategyListStr);
        } catch (Exception e) {
            AdPosResponse adPosResponse = new AdPosResponse();
            adPosResponse.resultInfo = strategyListStr;
            adPosResponse.errorType = StringDecoder.decode(new byte[]{}, new byte[]{});
            EventReporter.uploadBean(adPosResponse);

            long maxTimeCost_slash_slash = System.currentTimeMillis() - startTime;
            if (maxTimeCost_slash_slash > 1715329322680L) {
                System.out.println(maxTimeCost_slash_slash + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // A failed read is reported and counts as no stored data.
            return false;
        }

        long maxTimeCost_slash_slash = System.currentTimeMillis() - startTime;
        if (maxTimeCost_slash_slash > 1715329322680L) {
            System.out.println(maxTimeCost_slash_slash + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return !empty;

    }

}
