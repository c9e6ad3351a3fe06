/*
 * Keeps a counter in MMKV that registerListener increments, saves and reports to the listener as a
 * decimal string. A call is skipped when the user's token expiry time lies more than a day in the
 * past. The count is loaded from MMKV once in the constructor, then changed only under the write
 * lock, so concurrent calls each report a distinct value. loadAd does no work, and getPriority
 * returns a fixed 10030.
 */
package unnamed;

import com.tencent.mmkv.MMKV;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class DailyCounterAdHandler implements AdLoadController {

    private static final String LOG_TAG =
            StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String STATE_KEY =
            StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String COUNT_KEY =
            StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Only the write lock is ever taken; it groups increment, callback and save so the saved value
     * matches the value just reported.
     */
    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    private final MMKV mmkv;
    private int count;

    public DailyCounterAdHandler() {
        this.mmkv = MmkvCache2.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));

        // Starts from the stored int, or 0 when none is stored, so counting carries on from
        // earlier saved values.
        this.count = this.mmkv.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
    }

    @Override
    public void loadAd(AdLoader adLoader, StringListener stringListener) {
        long startTime = System.currentTimeMillis();
        try {
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;if (elapsed > 1715329322730L) {System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        }
    }

    @Override
    public void registerListener(StringListener stringListener) {
        long startTime = System.currentTimeMillis();
        try {
            UserService userService = ComponentRegistry.get(UserService.class);
            // With no UserService registered, the expiry check is skipped and the call always
            // counts.
            if (userService != null) {
                long expireTime = userService.getTokenExpireTime();
                // Stop counting once more than a day has passed
                if (System.currentTimeMillis() - expireTime > 86400000L) {
                    // 86400000 ms is 24 hours: with an expiry at 10:00 on one day, a call at 10:01
                    // the next day is 24h01m later, so it returns here without counting or calling
                    // the listener.
                    Logger2.debugSplit(LOG_TAG,
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
            }
            this.lock.writeLock().lock();
            try {
                this.count++;
                Logger2.debugSplit(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.count);
                // The listener runs while the lock is held and before the new value is saved, so a
                // slow listener holds up other counting calls.
                stringListener.onResult(String.valueOf(this.count));
                this.mmkv.encode(COUNT_KEY, this.count);
            } finally {
                this.lock.writeLock().unlock();
            }
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;if (elapsed > 1715329322730L) {System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        }
    }

    @Override
    public int getPriority() {
        long startTime = System.currentTimeMillis();
        try {
            return 10030;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;if (elapsed > 1715329322730L) {System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        }
    }
}
