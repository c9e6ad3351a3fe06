/*
 * Counts how many ads of types 6 and 4 pass through loadAd and keeps that count across runs in an
 * MMKV store. The count is read once from the store when the object is built. loadAd raises it
 * under a write lock, hands it to the caller's listener as a decimal string, then writes it back.
 * Other ad types and a null loader leave the count unchanged. The object reports a fixed priority
 * of 5 and keeps no listener of its own.
 */
package unnamed;

import com.tencent.mmkv.MMKV;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class AdShowCounter implements AdLoadController {

    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String countPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String countKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * The write lock serialises increments, so concurrent loadAd calls cannot lose a count; no
     * read lock is taken in this class.
     */
    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    private final MMKV store = MmkvCache2.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));

    /**
     * Starts from the persisted value, or from 0 when the store has none.
     */
    private int count = store.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);

    @Override
    public void loadAd(AdLoader absLoaderIMP, StringListener oDelegate) {
        long nStartTime = System.currentTimeMillis();
        // A null loader returns at once, without counting or calling the delegate.
        if (absLoaderIMP == null) {
            long nEndTime = System.currentTimeMillis();

            if (nEndTime - nStartTime > 1715329322731L) {
                System.out.println((nEndTime - nStartTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        int type = absLoaderIMP.getAdType();
        // Only types 6 and 4 are counted. For example, three type-6 loads starting from a stored 2
        // report "3", "4" and "5" and leave 5 in the store.
        if (type == 6 || type == 4) {
            lock.writeLock().lock();
            try {
                count++;
                String adId = absLoaderIMP.getCodeId();
                Logger2.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adId);
                Logger2.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + count);
                // The listener is told before the value is persisted. If it throws, the in-memory
                // count is already raised but the store keeps the previous value.
                oDelegate.onResult(String.valueOf(count));
                store.encode(countKey, count);
            } catch (Throwable e) {
                // Releases the lock before rethrowing, so a failure never leaves it held; the
                // normal path releases it after the try block instead.
                lock.writeLock().unlock();
                long nEndTime = System.currentTimeMillis();

                if (nEndTime - nStartTime > 1715329322731L) {
                    System.out.println((nEndTime - nStartTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw e;
            }
            lock.writeLock().unlock();
        }

        long nEndTime = System.currentTimeMillis();

        if (nEndTime - nStartTime > 1715329322731L) {
            System.out.println((nEndTime - nStartTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void registerListener(StringListener iListener) {
        long nStartTime = System.currentTimeMillis();

        long nEndTime = System.currentTimeMillis();

        if (nEndTime - nStartTime > 1715329322731L) {
            System.out.println((nEndTime - nStartTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getPriority() {
        long nStartTime = System.currentTimeMillis();

        long nEndTime = System.currentTimeMillis();

        if (nEndTime - nStartTime > 1715329322731L) {
            System.out.println((nEndTime - nStartTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // A constant 5 for every call, whatever has been loaded.
        return 5;
    }
}
