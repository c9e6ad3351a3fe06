/*
 * Persists ad-position configuration and show counters as fastjson strings in MMKV key-value
 * stores. It also keeps two in-memory structures that last only for the process: a map of position
 * configs and a set of recorded ids. Per-position configs live in one MMKV instance keyed by the
 * position id. The counters, the source list with its update time, the ad-source configs and the
 * high-eCPM config sit under fixed keys in a second instance, and the source-id map uses a third.
 * Most loaders report read or parse exceptions by uploading an AdPosResponse that carries the raw
 * stored string, then fall back to null or a fresh object; Batch state is handed to CacheStore.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.alibaba.fastjson.annotation.JSONField;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.config.AdSourceIDConfig;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * All members are static, so the in-memory map and set are shared across the whole process and are
 * lost when it exits.
 */
public class AdPositionCache {
    /**
     * Names the MMKV instance that holds one JSON-encoded PositionConfigBean per position id;
     * getPositionConfig reads it and both save variants write it.
     */
    private static final String positionMmkvId = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Names the MMKV instance that holds the fixed-key entries: the three counters, the source
     * list and its timestamp, the ad-source configs and the high-eCPM config.
     */
    private static final String cacheMmkvId = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String sourceListKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String lastUpdateTimeKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Read and written only by getSourceIdMap and saveSourceIdMap.
     */
    private static final String sourceIdMapKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String adSourceConfigKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String highEcpmConfigKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String positionCounterKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String typeCounterKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String sourceCounterKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String defaultCacheKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Holds ids recorded during this process only; it is never persisted, so the set starts empty
     * after each restart.
     */
    private static final Set<String> recordedIds = new HashSet<>();
    /**
     * Holds fallback position configs set through cachePositionConfig; getPositionConfigOrCached
     * consults it only after the MMKV copy is missing or fails to parse.
     */
    private static final Map<String, PositionConfigBean> memoryPositionCache = new HashMap<>();

    /**
     * Returns the stored stgId only when a persisted config exists and its limitStg is null or
     * empty. A config with any non-empty limitStg, or no stored config at all, yields null, and
     * the in-memory map is never consulted here.
     */
    public static String getStrategyId(String positionId) {
        long startTime = System.currentTimeMillis();
        PositionConfigBean configBean = getPositionConfig(positionId);
        if (configBean != null && TextUtils.isEmpty(configBean.getLimitStg())) {
            String stgId = configBean.getStgId();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715329322678L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return stgId;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322678L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Stores the config in memory only, and nothing is written to MMKV. A later call with the same
     * id replaces the earlier entry.
     */
    public static void cachePositionConfig(String positionId, PositionConfigBean configBean) {
        long startTime = System.currentTimeMillis();
        memoryPositionCache.put(positionId, configBean);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322678L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Looks in two tiers: the persisted MMKV copy first, then the in-memory map. Example: if id A
     * was only passed to cachePositionConfig, the MMKV read returns null and the memory entry is
     * returned. If both tiers hold A, the persisted bean wins and carries the from-cache flag set
     * by getPositionConfig.
     */
    public static PositionConfigBean getPositionConfigOrCached(String positionId) {
        long startTime = System.currentTimeMillis();
        PositionConfigBean configBean = getPositionConfig(positionId);
        if (configBean != null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715329322678L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return configBean;
        }
        PositionConfigBean cachedBean = memoryPositionCache.get(positionId);
        if (cachedBean != null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715329322678L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return cachedBean;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322678L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // cachedBean is null at this point, so the method returns null when neither tier has an
        // entry.
        return cachedBean;
    }

    /**
     * Encodes the config on a background thread, then posts the callback to the main thread. The
     * method itself returns before the write happens, so an immediate getPositionConfig may still
     * see the old value.
     */
    public static void savePositionConfigAsync(String positionId, PositionConfigBean configBean, Runnable callback) {
        long startTime = System.currentTimeMillis();
        ThreadUtils2.runInBackground(() -> {
            long taskStartTime = System.currentTimeMillis();
            try {
                MmkvCache2.getMmkv(positionMmkvId)
                        .encode(positionId, JSON.toJSONString(configBean));
            } catch (Exception ignored) {
            } finally {
                // Sits in finally, so the callback is posted whether the encode succeeded or
                // threw; a caller waiting on it is not left hanging after a failed write.
                ThreadUtils2.runOnMainThread(callback);
                long taskElapsed = System.currentTimeMillis() - taskStartTime;
                if (taskElapsed > 1715329322678L) {
                    System.out.println(taskElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322678L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes asynchronously and gives no completion signal, so a loadTypeCounter call made
     * straight after may still read the previous value. Serialization or encode failures are
     * dropped silently.
     */
    public static void saveTypeCounter(TypeCounter typeCounter) {
        long startTime = System.currentTimeMillis();
        ThreadUtils2.runInBackground(() -> {
            long taskStartTime = System.currentTimeMillis();
            try {
                MmkvCache2.getMmkv(cacheMmkvId).encode(typeCounterKey, JSON.toJSONString(typeCounter));
            } catch (Exception ignored) {
            }
            long taskElapsed = System.currentTimeMillis() - taskStartTime;
            if (taskElapsed > 1715329322678L) {
                System.out.println(taskElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322678L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same asynchronous, fire-and-forget pattern as saveTypeCounter, stored under the source
     * counter key.
     */
    public static void saveSourceCounter(SourceCounter sourceCounter) {
        long startTime = System.currentTimeMillis();
        ThreadUtils2.runInBackground(() -> {
            long taskStartTime = System.currentTimeMillis();
            try {
                MmkvCache2.getMmkv(cacheMmkvId).encode(sourceCounterKey, JSON.toJSONString(sourceCounter));
            } catch (Exception ignored) {
            }
            long taskElapsed = System.currentTimeMillis() - taskStartTime;
            if (taskElapsed > 1715329322678L) {
                System.out.println(taskElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322678L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same asynchronous, fire-and-forget pattern, stored under the position counter key in the
     * shared cache instance.
     */
    public static void savePositionCounter(PositionCounter positionCounter) {
        long startTime = System.currentTimeMillis();
        ThreadUtils2.runInBackground(() -> {
            long taskStartTime = System.currentTimeMillis();
            try {
                MmkvCache2.getMmkv(cacheMmkvId).encode(positionCounterKey, JSON.toJSONString(positionCounter));
            } catch (Exception ignored) {
            }
            long taskElapsed = System.currentTimeMillis() - taskStartTime;
            if (taskElapsed > 1715329322678L) {
                System.out.println(taskElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322678L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Never returns null. A missing, empty or unparseable entry gives a fresh counter stamped with
     * the current time, and a parsed counter that lacks its map gets an empty one. The
     * empty-string check before parsing is done only here, not in the type and source loaders.
     */
    @NonNull
    public static PositionCounter loadPositionCounter() {
        long startTime = System.currentTimeMillis();
        PositionCounter counter = null;
        String result = null;
        try {
            result = MmkvCache2.getMmkv(cacheMmkvId).decodeString(positionCounterKey);
            if (!TextUtils.isEmpty(result)) {
                counter = JSON.parseObject(result, PositionCounter.class);
            }
        } catch (Exception ex) {
            // Reports the raw stored string through EventReporter; counter stays null, so the
            // fallback below builds a fresh one.
            AdPosResponse adPosResponse = new AdPosResponse();
            adPosResponse.resultInfo = result;
            adPosResponse.errorType = StringDecoder.decode(new byte[]{}, new byte[]{});
            EventReporter.uploadBean(adPosResponse);
        }
        if (counter == null) {
            counter = new PositionCounter();
            counter.creationTime = System.currentTimeMillis();
            counter.adPositionCurrentShowCounts = new ConcurrentHashMap<>();
        }
        // Covers stored JSON that parsed but had no map field, so callers can update counts
        // without a null check.
        if (counter.adPositionCurrentShowCounts == null) {
            counter.adPositionCurrentShowCounts = new ConcurrentHashMap<>();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322678L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return counter;
    }

    /**
     * Follows the recovery rules of loadPositionCounter across three maps but parses without an
     * emptiness check. A null parse result and a thrown exception both end in a fresh counter, so
     * the return value is never null.
     */
    public static TypeCounter loadTypeCounter() {
        long startTime = System.currentTimeMillis();
        TypeCounter result = null;
        String response = null;
        try {
            response = MmkvCache2.getMmkv(cacheMmkvId).decodeString(typeCounterKey);
            result = JSON.parseObject(response, TypeCounter.class);
        } catch (Exception ex) {
            AdPosResponse adPosResponse = new AdPosResponse();
            adPosResponse.resultInfo = response;
            adPosResponse.errorType = StringDecoder.decode(new byte[]{}, new byte[]{});
            EventReporter.uploadBean(adPosResponse);
        }
        // A fresh counter has creationTime set to now and all three maps empty.
        if (result == null) {
            result = new TypeCounter();
            result.creationTime = System.currentTimeMillis();
            result.todayTypeShowCounts = new ConcurrentHashMap<>();
            result.todayTypeShowCountsExcludeBingomobi = new ConcurrentHashMap<>();
            result.totalTypeShowCounts = new ConcurrentHashMap<>();
        }
        // Each map is checked on its own, because stored JSON may carry some of these fields but
        // not others.
        if (result.todayTypeShowCounts == null) {
            result.todayTypeShowCounts = new ConcurrentHashMap<>();
        }
        if (result.totalTypeShowCounts == null) {
            result.totalTypeShowCounts = new ConcurrentHashMap<>();
        }
        if (result.todayTypeShowCountsExcludeBingomobi == null) {
            result.todayTypeShowCountsExcludeBingomobi = new ConcurrentHashMap<>();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322678L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Mirrors loadTypeCounter for the single per-source map; every path returns a non-null counter
     * with a non-null map.
     */
    public static SourceCounter loadSourceCounter() {
        long startTime = System.currentTimeMillis();
        SourceCounter result = null;
        String response = null;
        try {
            response = MmkvCache2.getMmkv(cacheMmkvId).decodeString(sourceCounterKey);
            result = JSON.parseObject(response, SourceCounter.class);
        } catch (Exception ex) {
            AdPosResponse adPosResponse = new AdPosResponse();
            adPosResponse.resultInfo = response;
            adPosResponse.errorType = StringDecoder.decode(new byte[]{}, new byte[]{});
            EventReporter.uploadBean(adPosResponse);
        }
        if (result == null) {
            result = new SourceCounter();
            result.creationTime = System.currentTimeMillis();
            result.todaySourceCounts = new ConcurrentHashMap<>();
        }
        if (result.todaySourceCounts == null) {
            result.todaySourceCounts = new ConcurrentHashMap<>();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322678L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Hands the batch straight to CacheStore.cacheData; this class adds only timing around the
     * call.
     */
    public static void saveAdState(Batch batch) {
        long startTime = System.currentTimeMillis();
        CacheStore.cacheData(batch);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322678L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Passes a single entry to CacheStore.saveItem, while saveAdSourceState sends the same entry
     * type to updateItem.
     */
    public static void saveAdPositionState(Batch.Entry item) {
        long startTime = System.currentTimeMillis();
        CacheStore.saveItem(item);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322678L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void saveAdSourceState(Batch.Entry item) {
        long startTime = System.currentTimeMillis();
        CacheStore.updateItem(item);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322678L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns whatever CacheStore.getCachedData yields, with no null handling here.
     */
    public static Batch getAdState() {
        long startTime = System.currentTimeMillis();
        Batch batch = CacheStore.getCachedData();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322678L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return batch;
    }

    /**
     * Skips the write entirely when the list is null or has no positionAdTypeConfigs. An empty
     * response therefore never overwrites a stored list and never refreshes the timestamp.
     */
    public static void saveSourceList(AdConfig3 sourceList) {
        long startTime = System.currentTimeMillis();
        if (sourceList != null && sourceList.positionAdTypeConfigs != null && !sourceList.positionAdTypeConfigs.isEmpty()) {
            try {
                MMKV mmkv = MmkvCache2.getMmkv(cacheMmkvId);
                mmkv.encode(sourceListKey, JSON.toJSONString(sourceList));
                // The timestamp is written after the list inside the same try, so if the list
                // encode throws, the timestamp stays at its earlier value.
                mmkv.encode(lastUpdateTimeKey, System.currentTimeMillis());
            } catch (Exception ignored) {
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322678L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns MMKV's default long of 0 when saveSourceList has never completed a write.
     */
    public static long getLastUpdateTime() {
        long startTime = System.currentTimeMillis();
        long lastUpdateTime = MmkvCache2.getMmkv(cacheMmkvId).decodeLong(lastUpdateTimeKey);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322678L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return lastUpdateTime;
    }

    /**
     * Returns null when nothing is stored or the JSON fails to parse; only the exception path
     * sends a report.
     */
    public static AdConfig3 loadSourceList() {
        long startTime = System.currentTimeMillis();
        String response = null;
        AdConfig3 result = null;
        try {
            response = MmkvCache2.getMmkv(cacheMmkvId).decodeString(sourceListKey, null);
            result = JSON.parseObject(response, AdConfig3.class);
        } catch (Exception ex) {
            AdPosResponse adPosResponse = new AdPosResponse();
            adPosResponse.resultInfo = response;
            adPosResponse.errorType = StringDecoder.decode(new byte[]{}, new byte[]{});
            EventReporter.uploadBean(adPosResponse);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322678L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Writes on the caller's thread, so unless the encode throws, getPositionConfig can read the
     * value as soon as this returns. The full JSON is also passed to Logger2.debugSplit before it
     * is encoded.
     */
    public static void savePositionConfigSync(String positionId, PositionConfigBean configBean) {
        long startTime = System.currentTimeMillis();
        try {
            MMKV mmkv = MmkvCache2.getMmkv(positionMmkvId);
            String jsonString = JSON.toJSONString(configBean);
            Logger2.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + jsonString);
            mmkv.encode(positionId, jsonString);
        } catch (Exception ignored) {
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322678L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A missing key returns null at once, without a report. Only a read or parse exception is
     * reported, tagged with the position id. Every bean returned from here is flagged with
     * setConfigFromCache(true).
     */
    public static PositionConfigBean getPositionConfig(String positionId) {
        long startTime = System.currentTimeMillis();
        String result = null;
        PositionConfigBean configBean = null;
        try {
            result = MmkvCache2.getMmkv(positionMmkvId)
                    .decodeString(positionId, null);
            if (result == null) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715329322678L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }
            configBean = JSON.parseObject(result, PositionConfigBean.class);
        } catch (Exception ex) {
            AdPosResponse adPosResponse = new AdPosResponse();
            adPosResponse.adposId = positionId;
            adPosResponse.resultInfo = result;
            adPosResponse.errorType = StringDecoder.decode(new byte[]{}, new byte[]{});
            EventReporter.uploadBean(adPosResponse);
        }
        if (configBean != null) {
            configBean.setConfigFromCache(true);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322678L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return configBean;
    }

    /**
     * The result is exactly CacheStore.hasStoredData(); no show count is read in this method.
     */
    public static boolean isShowCountValid() {
        long startTime = System.currentTimeMillis();
        boolean hasStoredData = CacheStore.hasStoredData();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322678L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hasStoredData;
    }

    /**
     * Returns null when nothing is stored or parsing fails; otherwise it returns the map parsed
     * from the stored JSON.
     */
    public static Map<String, String> getSourceIdMap() {
        long startTime = System.currentTimeMillis();
        String result = null;
        Map<String, String> idMap = null;
        try {
            // The same key names both the MMKV store and the entry in it
            result = MmkvCache2.getMmkv(sourceIdMapKey)
                    .decodeString(sourceIdMapKey, null);
            // The anonymous TypeReference subclass keeps HashMap<String, String> available at
            // runtime, which a plain class literal cannot express.
            idMap = JSON.parseObject(result, new TypeReference<HashMap<String, String>>() {
            });
        } catch (Exception ex) {
            AdPosResponse adPosResponse = new AdPosResponse();
            adPosResponse.resultInfo = result;
            adPosResponse.errorType = StringDecoder.decode(new byte[]{}, new byte[]{});
            EventReporter.uploadBean(adPosResponse);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322678L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return idMap;
    }

    /**
     * Writes synchronously whatever toJSONString yields for the map, including for an empty map,
     * and swallows failures.
     */
    public static void saveSourceIdMap(Map<String, String> idMap) {
        long startTime = System.currentTimeMillis();
        try {
            MmkvCache2.getMmkv(sourceIdMapKey)
                    .encode(sourceIdMapKey, JSON.toJSONString(idMap));
        } catch (Exception ignored) {
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322678L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always returns a map, possibly empty, keyed by the upper-cased platform. Example: entries
     * with platform "abc" and "ABC" both land on key "ABC", and the later one in the list wins.
     * Entries with a null platform are dropped, and any exception is swallowed without a report,
     * unlike the other loaders.
     */
    public static Map<String, AdSourceIDConfig> loadAdSourceConfigs() {
        long startTime = System.currentTimeMillis();
        Map<String, AdSourceIDConfig> result = new HashMap<>();
        try {
            String response = MmkvCache2.getMmkv(cacheMmkvId)
                    .decodeString(adSourceConfigKey);
            List<AdSourceIDConfig> configList = JSON.parseArray(response, AdSourceIDConfig.class);
            if (configList != null) {
                for (AdSourceIDConfig config : configList) {
                    if (config.platform != null) {
                        result.put(config.platform.toUpperCase(), config);
                    }
                }
            }
        } catch (Exception ignored) {
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322678L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Stores the decrypted form, so loadAdSourceConfigs parses plain JSON. Null or empty input
     * leaves the previous entry in place, and so does a decrypt or encode call that throws.
     */
    public static void saveAdSourceConfigs(String encryptedConfigs) {
        long startTime = System.currentTimeMillis();
        if (!TextUtils.isEmpty(encryptedConfigs)) {
            try {
                MmkvCache2.getMmkv(cacheMmkvId)
                        .encode(adSourceConfigKey, SecureConfigStore.decrypt(encryptedConfigs));
            } catch (Exception ignored) {
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322678L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns null when nothing is stored or parsing fails; parse failures are reported with the
     * raw string.
     */
    public static HighEcpmPositionConfigBean loadHighEcpmConfig() {
        long startTime = System.currentTimeMillis();
        String result = null;
        HighEcpmPositionConfigBean configBean = null;
        try {
            result = MmkvCache2.getMmkv(cacheMmkvId)
                    .decodeString(highEcpmConfigKey, null);
            configBean = JSON.parseObject(result, HighEcpmPositionConfigBean.class);
        } catch (Exception ex) {
            AdPosResponse adPosResponse = new AdPosResponse();
            adPosResponse.resultInfo = result;
            adPosResponse.errorType = StringDecoder.decode(new byte[]{}, new byte[]{});
            EventReporter.uploadBean(adPosResponse);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322678L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return configBean;
    }

    /**
     * Writes synchronously and, unlike saveSourceList, does not check for null input before
     * encoding.
     */
    public static void saveHighEcpmConfig(HighEcpmPositionConfigBean configBean) {
        long startTime = System.currentTimeMillis();
        try {
            MmkvCache2.getMmkv(cacheMmkvId)
                    .encode(highEcpmConfigKey, JSON.toJSONString(configBean));
        } catch (Exception ignored) {
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322678L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Tests membership in the in-memory set only, so an id recorded before a restart reads as
     * unrecorded.
     */
    public static boolean containsRecordedId(String id) {
        long startTime = System.currentTimeMillis();
        boolean contains = recordedIds.contains(id);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322678L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return contains;
    }

    /**
     * Adding an id that is already present leaves the set unchanged.
     */
    public static void addRecordedId(String id) {
        long startTime = System.currentTimeMillis();
        recordedIds.add(id);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322678L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores per-position show counts. The JSONField names fix the stored keys: renaming the Java
     * fields keeps existing data readable, but changing these names orphans it.
     */
    public static class PositionCounter {
        @JSONField(name = "adPositionCurrentShowCountMap")
        public ConcurrentHashMap<String, Integer> adPositionCurrentShowCounts;
        @JSONField(name = "creationTime")
        public long creationTime;
    }

    /**
     * Stores per-source counts for today, plus the time the counter was created.
     */
    public static class SourceCounter {
        @JSONField(name = "todaySourcesShowCountMap")
        public ConcurrentHashMap<String, Integer> todaySourceCounts;
        @JSONField(name = "creationTime")
        public long creationTime;
    }

    /**
     * Stores integer-keyed counts: today's counts, a second map for today stored as
     * ExcludeBingomobi, and lifetime totals, plus the creation time. The loader fills any map that
     * is missing from the JSON with an empty one.
     */
    public static class TypeCounter {
        @JSONField(name = "todayTypeShowCountMap")
        public ConcurrentHashMap<Integer, Integer> todayTypeShowCounts;
        @JSONField(name = "todayTypeShowCountMapExcludeBingomobi")
        public ConcurrentHashMap<Integer, Integer> todayTypeShowCountsExcludeBingomobi;
        @JSONField(name = "creationTime")
        public long creationTime;
        @JSONField(name = "totalTypeShowCountMap")
        public ConcurrentHashMap<Integer, Integer> totalTypeShowCounts;
    }
}
