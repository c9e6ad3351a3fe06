/*
 * Keeps a running daily total of ad eCPM values in one shared instance, derives an estimate from
 * it, and saves the totals as JSON in MMKV so they survive restarts. loadAd passes the loader's
 * description and eCPM through reportRevenue and dispatchDecimal into recordRevenue. Under a write
 * lock, recordRevenue resets data from another day, updates the count and sum, recomputes arpu,
 * may notify the listener and writes the snapshot. The constructor restores the last snapshot, and
 * getArpu exposes the current estimate.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 本地预估收益统计控制器（ARPU）
 */
public class AdRevenueTracker2 implements AdLoadController {
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String cacheKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String dailyDateKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String snapshotKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Only the write lock is taken, inside recordRevenue, so updates to showCount,
     * accumulativeRevenue, arpu and lastUpdateDate run one at a time.
     */
    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    /**
     * SimpleDateFormat is not thread-safe. Every use of it here happens inside recordRevenue while
     * the write lock is held, and new uses should stay there.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}), Locale.getDefault());
    /**
     * 缓存工具
     */
    private final MMKV store = MmkvCache2.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));

    /**
     * 日展示次数
     */
    private int showCount = 0;
    /**
     * 累计收益
     */
    private BigDecimal accumulativeRevenue;
    /**
     * 每日预估
     */
    private BigDecimal arpu;
    /**
     * 缓存的更新日期
     */
    private String lastUpdateDate;

    /**
     * Delegates to SingletonHolder, so every caller gets the same tracker and shares its totals.
     */
    public static AdRevenueTracker2 getInstance() {
        long currentTime = System.currentTimeMillis();
        AdRevenueTracker2 result = SingletonHolder.getInstance();
        long cost = System.currentTimeMillis() - currentTime;
        if (cost > 1715329322727L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 判断是否在同一天
     *
     * @param date 判断时间
     * @return 是否在同一天
     */
    private boolean isToday(String date) {
        long currentTime = System.currentTimeMillis();;
        // A null or empty date, as before the first record on a fresh install, counts as another
        // day, so recordRevenue resets the totals.
        if (TextUtils.isEmpty(date)) {
            long cost = System.currentTimeMillis() - currentTime;
            if (cost > 1715329322727L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        // Compares the text with the current time formatted by dateFormat, so the result follows
        // that pattern and the default locale and time zone.
        boolean result = date.equals(dateFormat.format(System.currentTimeMillis()));
        long cost = System.currentTimeMillis() - currentTime;
        if (cost > 1715329322727L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 记录当天日期
     */
    private boolean checkAndMarkToday() {
        long currentTime = System.currentTimeMillis();;
        // This date is kept under its own key, apart from lastUpdateDate and the snapshot.
        String checkDate = store.getString(dailyDateKey, null);
        if (TextUtils.isEmpty(checkDate)) {
            // When no date is stored yet, today's date is written and the call returns true. Once
            // a date exists, this method never rewrites it and only reports whether it equals
            // today.
            store.putString(dailyDateKey, dateFormat.format(System.currentTimeMillis()));
            long cost = System.currentTimeMillis() - currentTime;
            if (cost > 1715329322727L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }

        boolean result = checkDate.equals(dateFormat.format(System.currentTimeMillis()));
        long cost = System.currentTimeMillis() - currentTime;
        if (cost > 1715329322727L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    private void recordRevenue(String placementId, StringListener listener, BigDecimal ecpm) {
        long currentTime = System.currentTimeMillis();;
        // The lock is taken before the try, so the unlock in finally only runs once the lock is
        // held.
        lock.writeLock().lock();
        BigDecimal newArpu;

        try {
            Logger2.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId);

            Logger2.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm);

            // 数据不是同一天，重置数据
            if (!isToday(lastUpdateDate)) {
                // A null lastUpdateDate also lands here, so the first record after a fresh install
                // starts from zero. The logs that follow print these reset values.
                showCount = 0;
                accumulativeRevenue = new BigDecimal(0);
                arpu = new BigDecimal(0);
            }

            Logger2.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + showCount);

            Logger2.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + accumulativeRevenue.toString());

            Logger2.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + arpu.toString());

            // 计算新的数据
            showCount = showCount + 1;
            // ecpm is added as received, so accumulativeRevenue is the sum of the day's eCPM
            // values.
            accumulativeRevenue = accumulativeRevenue.add(ecpm);

            Logger2.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + showCount);

            Logger2.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + accumulativeRevenue.toString());

            // Multiplying by 100 and dividing by 1000 is the same as dividing by 10, kept to three
            // decimals and rounded away from zero. Example: a sum of 12.3456 gives 1234.56 / 1000
            // = 1.23456, stored as 1.235.
            newArpu = accumulativeRevenue.multiply(BigDecimal.valueOf(100)).divide(BigDecimal.valueOf(1000), 3, RoundingMode.UP);

            Logger2.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + newArpu.toString());

            // The listener is told only while checkAndMarkToday finds the stored date to be today,
            // and only when newArpu differs from the previous arpu by compareTo. compareTo ignores
            // scale, so 1.200 and 1.2 count as equal.
            if (checkAndMarkToday()) {
                Logger2.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (newArpu.compareTo(arpu) != 0) {
                    Logger2.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (null != listener) {
                        // onResult runs on the caller's thread with the write lock still held, so
                        // a slow listener delays every other recordRevenue call.
                        listener.onResult(newArpu.toString());
                    }
                }
            } else {
                Logger2.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            Logger2.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));

            // arpu, lastUpdateDate and the snapshot are updated on every call, whether or not the
            // listener was notified.
            arpu = newArpu;
            lastUpdateDate = dateFormat.format(System.currentTimeMillis());
            // The snapshot's cacheDayArpu slot carries lastUpdateDate, and the constructor
            // restores lastUpdateDate from that same slot.
            store.putString(snapshotKey, RevenueSnapshot.toJsonString(showCount, accumulativeRevenue.toString(), arpu.toString(), lastUpdateDate));
        } finally {
            // Released in finally, so a failure while logging, computing or saving does not leave
            // the write lock held.
            lock.writeLock().unlock();
            long cost = System.currentTimeMillis() - currentTime;
            if (cost > 1715329322727L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    private void reportRevenue(String placementId, double ecpm, StringListener listener) {
        long currentTime = System.currentTimeMillis();;
        // BigDecimal.valueOf goes through Double.toString, so 0.1 arrives as 0.1 rather than its
        // binary expansion. The callback runs before this call returns.
        this.dispatchDecimal(ecpm, ecpm2 -> this.recordRevenue(placementId, listener, ecpm2));
        long cost = System.currentTimeMillis() - currentTime;
        if (cost > 1715329322727L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void loadAd(AdLoader adLoader, StringListener listener) {
        long currentTime = System.currentTimeMillis();
        // A null loader is ignored without counting a show or calling the listener.
        if (null == adLoader) {
            long cost = System.currentTimeMillis() - currentTime;
            if (cost > 1715329322727L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // The placement text from describe() only feeds the debug logs inside recordRevenue.
        reportRevenue(adLoader.describe(), adLoader.getEcpm(), listener);
        long cost = System.currentTimeMillis() - currentTime;
        if (cost > 1715329322727L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void registerListener(StringListener listener) {
        long currentTime = System.currentTimeMillis();;
        long cost = System.currentTimeMillis() - currentTime;
        if (cost > 1715329322727L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void dispatchDecimal(double ecpm, DecimalCallback callback) {
        long currentTime = System.currentTimeMillis();;
        // callback must be non-null and is invoked once, on the caller's thread.
        callback.accept(BigDecimal.valueOf(ecpm));
        long cost = System.currentTimeMillis() - currentTime;
        if (cost > 1715329322727L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getPriority() {
        long currentTime = System.currentTimeMillis();;
        long cost = System.currentTimeMillis() - currentTime;
        if (cost > 1715329322727L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 10;
    }

    public BigDecimal getArpu() {
        long currentTime = System.currentTimeMillis();;
        // Returns the last value stored by recordRevenue, or the restored or zero value before the
        // first record.
        BigDecimal result = arpu;
        long cost = System.currentTimeMillis() - currentTime;
        if (cost > 1715329322727L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static class RevenueSnapshot {
        @JSONField(name = "currentAdShowCount")
        public int currentAdShowCount;
        @JSONField(name = "accumulativeEcpm")
        public String accumulativeEcpm;
        @JSONField(name = "accumulativeARPU")
        public String accumulativeArpu;
        @JSONField(name = "cacheDayARPU")
        public String cacheDayArpu;

        private RevenueSnapshot() {

        }

        /**
         * The decimals arrive as BigDecimal.toString text, so the constructor can rebuild them
         * exactly with new BigDecimal(String).
         */
        public static String toJsonString(int showCount, String accumulativeRevenue, String arpu,
                String cacheDayArpu) {
            long currentTime = System.currentTimeMillis();
            RevenueSnapshot result = new RevenueSnapshot();
            result.currentAdShowCount = showCount;
            result.accumulativeEcpm = accumulativeRevenue;
            result.accumulativeArpu = arpu;
            result.cacheDayArpu = cacheDayArpu;
            String result2 = JSON.toJSONString(result);
            long cost = System.currentTimeMillis() - currentTime;
            if (cost > 1715329322726L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result2;
        }
    }

    public static class SingletonHolder {
        /**
         * Created when the JVM initialises SingletonHolder, which happens once under the JVM's own
         * class-initialisation lock, so the constructor and its snapshot load run a single time on
         * first access.
         */
        private static final AdRevenueTracker2 instance = new AdRevenueTracker2();

        private SingletonHolder() {

        }

        public static AdRevenueTracker2 getInstance() {
            long currentTime = System.currentTimeMillis();
            AdRevenueTracker2 result = instance;
            long cost = System.currentTimeMillis() - currentTime;
            if (cost > 1715329322726L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    private AdRevenueTracker2() {
        // A missing or empty entry skips the restore and leaves the fields at their defaults.
        String snapshotJson = store.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
        if (!TextUtils.isEmpty(snapshotJson)) {
            RevenueSnapshot snapshot = JSON.parseObject(snapshotJson, RevenueSnapshot.class);
            if (null != snapshot) {
                showCount = snapshot.currentAdShowCount;
                // new BigDecimal(String) keeps the saved value and scale exactly.
                accumulativeRevenue = new BigDecimal(snapshot.accumulativeEcpm);
                arpu = new BigDecimal(snapshot.accumulativeArpu);
                lastUpdateDate = snapshot.cacheDayArpu;
            }
        }

        // Defaults to zero when nothing was restored, so recordRevenue can always add to
        // accumulativeRevenue and compare against arpu. showCount stays 0 and lastUpdateDate null,
        // which makes the first isToday check false.
        if (null == accumulativeRevenue) {
            accumulativeRevenue = new BigDecimal(0);
        }

        if (null == arpu) {
            arpu = new BigDecimal(0);
        }
    }

    /**
     * Receives the converted eCPM from dispatchDecimal. reportRevenue passes a lambda that
     * forwards it to recordRevenue.
     */
    public interface DecimalCallback {
        void accept(BigDecimal ecpm);
    }
}
