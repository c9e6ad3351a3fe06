/*
 * Keeps a running count of ad displays and a running revenue total, derives an ECPM figure from
 * that total, and persists all three as one JSON snapshot in MMKV. The constructor restores the
 * snapshot. loadAd passes an AdLoader's position id and ECPM to registerDayReachedCount, which
 * drops the event when the user service's token expiry is more than 24 hours past. Otherwise it
 * routes the double through AdRevenueTracker2's dispatchDecimal into registerAdViewTime, which
 * updates the shared counters under a write lock, notifies the per-call listener when the derived
 * figure changes, and writes the snapshot back.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 累计广告展示次数与 ECPM，并持久化到 MMKV。
 */
public class AdRevenueTracker implements AdLoadController {

    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String SNAPSHOT_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * The write lock guards displayCount, totalRevenue and lastEcpm, so the read, add and persist
     * sequence in registerAdViewTime is not interleaved across concurrent callbacks.
     */
    private final ReadWriteLock lock;
    private final MMKV storage;
    private int displayCount;
    /**
     * Sum of every revenue value added so far; it is stored under the snapshot's accumulativeEcpm
     * field.
     */
    private BigDecimal totalRevenue;
    /**
     * Derived figure from the last registration, kept to detect a change; it is stored under the
     * snapshot's accumulativeARPU field.
     */
    private BigDecimal lastEcpm;

    public AdRevenueTracker() {
        this.lock = new ReentrantReadWriteLock();
        this.storage = MmkvCache2.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.displayCount = 0;
        // The null default makes a missing entry fail the isEmpty check, so it falls through to
        // the zero defaults below.
        String jsonData = storage.decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
        if (!TextUtils.isEmpty(jsonData)) {
            // parseObject can yield null, in which case the fields keep their defaults.
            RevenueSnapshot data = JSON.parseObject(jsonData, RevenueSnapshot.class);
            if (data != null) {
                this.displayCount = data.currentAdShowCount;
                this.totalRevenue = new BigDecimal(data.accumulativeEcpm);
                this.lastEcpm = new BigDecimal(data.accumulativeArpu);
            }
        }
        // Zero defaults cover a first run or an unusable snapshot, so the later add and compareTo
        // calls have a value to work on.
        if (this.totalRevenue == null) {
            this.totalRevenue = new BigDecimal(0);
        }
        if (this.lastEcpm == null) {
            this.lastEcpm = new BigDecimal(0);
        }
    }

    /**
     * 计算新的收益
     */
    private void registerAdViewTime(String placementId, UserService userService, StringListener listener, BigDecimal adRevenueBig) {
        // Runs as the dispatchDecimal callback. Holding the write lock for the whole body keeps
        // the increment, the add and the persist together, and the finally block releases it even
        // if logging or storage throws.
        long startTime = System.currentTimeMillis();lock.writeLock().lock();
        try {
            Logger2.debugSplit(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId);
            Logger2.debugSplit(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adRevenueBig);
            Logger2.debugSplit(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + displayCount);
            Logger2.debugSplit(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + totalRevenue.toString());
            Logger2.debugSplit(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + lastEcpm.toString());

            // 1. Calculate accumulativeECPM:
            // Increment currentAdShowCount
            displayCount++;
            // accumulate all ad_revenue into accumulativeECPM
            totalRevenue = totalRevenue.add(adRevenueBig);
            Logger2.debugSplit(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + displayCount);
            Logger2.debugSplit(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + totalRevenue.toString());

            // newECPM = accumulativeECPM * 100 / 1000, rounded up to 3 decimals
            BigDecimal newECPM = (totalRevenue.multiply(BigDecimal.valueOf(100))).divide(BigDecimal.valueOf(1000), 3, RoundingMode.UP);
            Logger2.debugSplit(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + newECPM.toString());

            // 2. Within 24 hours of getTokenExpireTime(), notify the listener if the value changed
            if (userService != null) {
                long tokenExpireTime = userService.getTokenExpireTime();
                // Passes when now is no more than 24 hours (86400000 ms) after the token expiry
                // time, including any time before it. With a null userService the listener is
                // never called, but the snapshot is still written.
                if (System.currentTimeMillis() - tokenExpireTime <= 86400000L) {
                    // compareTo ignores scale, so 1.2 and 1.200 count as equal. The listener fires
                    // only on a real change: adding zero revenue leaves 1.235 unchanged and skips
                    // the notification, while displayCount still grows.
                    if (newECPM.compareTo(lastEcpm) != 0) {
                        Logger2.debugSplit(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (listener != null) {
                            listener.onResult(newECPM.toString());
                        }
                    }
                } else {
                    Logger2.debugSplit(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // 3. Always update the stored values:
            Logger2.debugSplit(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // lastEcpm is replaced even when no notification went out, so the next comparison is
            // made against the newest figure.
            lastEcpm = newECPM;
            // The three values are stored as strings so that BigDecimal precision survives the
            // JSON round trip back through the constructor.
            String contentJson = RevenueSnapshot.toJson(displayCount, totalRevenue.toString(), lastEcpm.toString());
            storage.encode(SNAPSHOT_KEY, contentJson);
        } finally {
            lock.writeLock().unlock();
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1715329322729L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 单次广告展示收益统计
     */
    private void registerDayReachedCount(String ad_pid, double ad_revenue, StringListener listener) {
        // Looks up the user service once. The same instance is captured by the callback, so
        // registerAdViewTime checks the expiry against it again.
        long startTime = System.currentTimeMillis();UserService userService = ComponentRegistry.get(UserService.class);
        if (userService != null) {
            long tokenExpireTime = userService.getTokenExpireTime();
            // When now is more than 24 hours past token expiry, the ad is not counted at all, and
            // neither displayCount nor the snapshot changes.
            if (System.currentTimeMillis() - tokenExpireTime > 86400000L) {
                Logger2.debugSplit(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1715329322729L) {
                    System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }

        // The revenue arrives as a double and is handed to dispatchDecimal. registerAdViewTime
        // runs with whatever BigDecimal dispatchDecimal passes to the callback.
        AdRevenueTracker2.getInstance().dispatchDecimal(ad_revenue, it -> registerAdViewTime(ad_pid, userService, listener, it));
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715329322729L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void loadAd(AdLoader callerClz, StringListener listener) {
        // The position id and ECPM reported by the loader become the placement and revenue of one
        // display.
        long startTime = System.currentTimeMillis();registerDayReachedCount(callerClz.getPositionId(), callerClz.getEcpm(), listener);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715329322729L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void registerListener(StringListener listener) {
        // Keeps nothing, so a listener only takes effect when it is passed directly to loadAd.
        long startTime = System.currentTimeMillis();long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715329322729L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getPriority() {
        long startTime = System.currentTimeMillis();long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715329322729L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 10029;
    }

    /**
     * Shape of the JSON written to MMKV. The JSONField names fix the keys, so renaming the Java
     * fields leaves stored data readable.
     */
    public static class RevenueSnapshot {
        @JSONField(name = "currentAdShowCount")
        public int currentAdShowCount;
        @JSONField(name = "accumulativeEcpm")
        public String accumulativeEcpm;
        @JSONField(name = "accumulativeARPU")
        public String accumulativeArpu;

        private RevenueSnapshot() {
        }
        /**
         * Serialises the three values with fastjson; the caller passes the two decimals already
         * converted to strings.
         */
        public static String toJson(int currentAdShowCount, String accumulativeEcpm, String accumulativeArpu) {
            long startTime = System.currentTimeMillis();RevenueSnapshot snapshot = new RevenueSnapshot();
            snapshot.currentAdShowCount = currentAdShowCount;
            snapshot.accumulativeEcpm = accumulativeEcpm;
            snapshot.accumulativeArpu = accumulativeArpu;
            String result = JSON.toJSONString(snapshot);
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1715329322729L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }
}
