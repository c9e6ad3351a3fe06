/*
 * Keeps one bid record per integer slot index and persists all of them as a single JSON string in
 * an MMKV store, so they survive restarts. One shared instance is created lazily through a nested
 * holder, and its constructor loads the saved records before anyone can use it. recordBid replaces
 * a slot's record when the slot is empty, the record is stale, or the new bid wins. getBidParams
 * turns a live record into string parameters, and markShowed flags a record as shown. Every change
 * to the map schedules a background save of the whole map.
 */
package unnamed;

import android.text.TextUtils;
import android.util.ArrayMap;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.pack.bean.BidRecordBean;

import java.util.Map;
import java.util.concurrent.ConcurrentSkipListMap;

public class BidRecordStore {
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String configTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String storeKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Reports true when the platform lookup returns a non-null result for the decoded name.
     */
    private boolean isEnabled() {
        long startTime = System.currentTimeMillis();
        boolean enabled = AdLoaderFactory7.findPlatform(StringDecoder.decode(new byte[]{}, new byte[]{})) != null;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715329322736L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return enabled;
    }



    /**
     * The JVM initializes this holder class only on its first use, so the single instance is built
     * lazily, and the built-in locking of class initialization makes that creation thread-safe
     * without explicit synchronization.
     */
    public static final class InstanceHolder {
        private static final BidRecordStore instance = new BidRecordStore();

        private InstanceHolder() {
        }

        public static BidRecordStore get() {
            long startTime = System.currentTimeMillis();
            BidRecordStore result = instance;
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1715329322736L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    /**
     * Maps slot index to record. A skip-list map keeps the keys sorted and lets the background
     * saveRecords iterate over it while callers put or remove entries, without
     * ConcurrentModificationException.
     */
    private final Map<Integer, BidRecordBean> bidRecords = new ConcurrentSkipListMap<>();
    private final MMKV kvStore;

    public static BidRecordStore getInstance() {
        long startTime = System.currentTimeMillis();
        BidRecordStore result = InstanceHolder.get();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715329322736L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * The store must be opened before loadRecords, because loading reads from kvStore. Both run
     * before the instance is published through the holder.
     */
    private BidRecordStore() {
        this.kvStore = MmkvCache2.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
        loadRecords();
    }

    /**
     * Serializes the entire map, not just the changed entry, and overwrites whatever string was
     * previously stored under storeKey.
     */
    private void saveRecords() {
        long startTime = System.currentTimeMillis();
        String jsonString = JSON.toJSONString(bidRecords);
        Logger2.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + jsonString);
        kvStore.encode(storeKey, jsonString);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715329322737L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void loadRecords() {
        long startTime = System.currentTimeMillis();
        // A missing key yields the empty default, and TextUtils.isEmpty then skips parsing, so a
        // first run starts with an empty map.
        String str = kvStore.decodeString(storeKey, "");
        if (!TextUtils.isEmpty(str)) {
            Logger2.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
            // The anonymous TypeReference keeps the generic types, so keys parse as Integer and
            // values as BidRecordBean rather than plain JSON objects.
            Map<Integer, BidRecordBean> map = JSON.parseObject(str, new TypeReference<Map<Integer, BidRecordBean>>() {
            });
            if (map != null && !map.isEmpty()) {
                bidRecords.putAll(map);
            }
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715329322737L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void saveAsync() {
        long startTime = System.currentTimeMillis();
        // Returns at once. The task serializes the map as it is when the task runs, so it also
        // includes any changes made after this call.
        ThreadUtils2.runInBackground(() -> {
            saveRecords();
        });
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715329322737L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Records older than one day count as expired
    private boolean isExpired(BidRecordBean bean) {
        long startTime = System.currentTimeMillis();
        // 86400000 ms is 24 × 60 × 60 × 1000. With requestTime 1000 and now 86401001, the
        // difference is 86400001 and the record is expired; a difference of exactly 86400000 is
        // not.
        boolean expired = System.currentTimeMillis() - bean.requestTime > 86400000L;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715329322737L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return expired;
    }

    public void recordBid(boolean canAggregate, String bidId, String reportRequestId, String bidSourceType, String bidSourceId, int index, double ecpm, String bidSessionId, boolean isExposed, long requestTimestamp) {
        long startTime = System.currentTimeMillis();
        Logger2.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + reportRequestId + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm + StringDecoder.decode(new byte[]{}, new byte[]{}) + index +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + bidSourceType + StringDecoder.decode(new byte[]{}, new byte[]{}) + bidSourceId + StringDecoder.decode(new byte[]{}, new byte[]{}) + bidSessionId +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + canAggregate + StringDecoder.decode(new byte[]{}, new byte[]{}) + bidId + StringDecoder.decode(new byte[]{}, new byte[]{}) + isExposed +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + requestTimestamp);
        // Without a report request id or a source id nothing is stored, and the method returns
        // after the timing check.
        if (reportRequestId == null || bidSourceId == null) {
            long duration2 = System.currentTimeMillis() - startTime;
            if (duration2 > 1715329322736L) {
                System.out.println(duration2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        BidRecordBean bean = bidRecords.get(index);
        if (bean != null && Logger2.isEnabled()) {
            Logger2.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(bean));
        }
        // Short-circuit order means isExpired and the later tests run only when a record exists.
        // For example, take a stored bid with the same id at ecpm 5.0 that is not expired. A new
        // ecpm of 4.0 keeps the old record, while 6.0 replaces it. A different bid id replaces it
        // whatever the price.
        if (bean == null || isExpired(bean) || !bidId.equals(bean.sessionId) || bean.ecpm < ecpm) {
            BidRecordBean newRecord = new BidRecordBean(bidId, reportRequestId, bidSourceType, bidSourceId, index, ecpm, bidSessionId, isExposed, requestTimestamp);
            bidRecords.put(index, newRecord);
            saveAsync();
        }
        long duration3 = System.currentTimeMillis() - startTime;
        if (duration3 > 1715329322736L) {
            System.out.println(duration3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns null when the slot has no record or its record has expired. Otherwise it returns a
     * fresh map with a source-type entry and three more entries.
     */
    public ArrayMap<String, String> getBidParams(int index, boolean biddingAdType) {
        long startTime = System.currentTimeMillis();
        ArrayMap<String, String> result;
        ArrayMap<String, String> params;
        BidRecordBean bean = bidRecords.get(index);
        if (bean == null) {
            result = null;
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1715329322737L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        // Stale records are evicted on read, and the removal is persisted, so they do not come
        // back on the next load.
        if (isExpired(bean)) {
            bidRecords.remove(index);
            saveAsync();
            params = null;
        } else {
            params = new ArrayMap<>();
            // Exactly one source-type entry is added: the first sourceType string that matches
            // wins, and the final else covers every other value, including null.
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(bean.sourceType)) {
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(bean.sourceType)) {
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(bean.sourceType)) {
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(bean.sourceType)) {
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // The price is (ecpm + maxRatio) × 100, truncated toward zero by the int cast. For
            // example, ecpm 1.25 with maxRatio 0.5 gives 175, and 1.257 with 0 gives 125.7, which
            // becomes 125.
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + ((int) ((bean.ecpm + AdConfigManager2.getInstance().getMaxRatio().doubleValue()) * 100.0d)));
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), biddingAdType ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.isShowed ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long duration2 = System.currentTimeMillis() - startTime;
        if (duration2 > 1715329322737L) {
            System.out.println(duration2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return params;
    }

    /**
     * The record is matched only by index plus reportRequestId against the record's
     * sourceSessionId; bidId is used only in the log.
     */
    public void markShowed(String bidId, String reportRequestId, int index) {
        long startTime = System.currentTimeMillis();
        Logger2.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + reportRequestId + StringDecoder.decode(new byte[]{}, new byte[]{}) + index + StringDecoder.decode(new byte[]{}, new byte[]{}) + bidId);
        BidRecordBean bean = bidRecords.get(index);
        if (bean != null && reportRequestId != null && reportRequestId.equals(bean.sourceSessionId)) {
            // The stored bean is changed in place, so the map already holds the new flag when the
            // background save serializes it.
            bean.isShowed = true;
            saveAsync();
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715329322736L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
