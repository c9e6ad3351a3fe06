/*
 * Keeps a bounded pool of in-flight ad loaders and logs each admission decision. canLoad compares
 * the set's size with maxCount, adds the loader under the write lock and hands its load to
 * TaskExecutor, while onLoaded takes a finished loader back out under the same lock. setPriority
 * sets the cap, getPriority reports the current size, and saveToCache writes messages through
 * Logger2 under a key fixed on first use.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 请求池
 */
public abstract class AbstractLoaderPool implements AdLoadCallback {

    /**
     * Loaders admitted by canLoad and not yet released by onLoaded; its size is the pool's
     * occupancy, and both methods change it only under the write lock.
     */
    public Set<AdLoader> loaders = new HashSet<>();


    /**
     * Fallback for onLoaded when no element equals the finished loader: it drops the first entry
     * with the same source name and code id, and only one per call, while onLoaded's write lock
     * guards the iterator's removal.
     */
    private void removeDuplicate(AdLoader loader) {
        long b = System.currentTimeMillis();
        Iterator<AdLoader> iterator = loaders.iterator();
        while (iterator.hasNext()) {
            AdLoader loader1 = iterator.next();
            if (loader1.getSourceName().equals(loader.getSourceName()) && loader1.getCodeId().equals(loader.getCodeId())) {
                iterator.remove();
                break;
            }
        }
        long e = System.currentTimeMillis();
        long use = e - b;
        if (use > 1715329322691L) {
            System.out.println(use + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * As an int field this starts at 0, so canLoad refuses every loader until setPriority supplies
     * a positive cap.
     */
    public int maxCount;

    /**
     * Log tag for saveToCache; when empty it is built once from the first loader passed in and
     * then kept for all later loaders.
     */
    public String cacheKey;

    public final ReadWriteLock lock = new ReentrantReadWriteLock();

    /**
     * Reports current occupancy rather than the cap, reading the size under the read lock so it
     * does not overlap a locked add or remove.
     */
    @Override
    public int getPriority() {
        long b = System.currentTimeMillis();
        lock.readLock().lock();
        try {
            return loaders.size();
        } finally {
            lock.readLock().unlock();
            long e = System.currentTimeMillis();
            long use = e - b;
            if (use > 1715329322691L) {
                System.out.println(use + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Frees the loader's slot whatever result is, first by equality and, failing that, by source
     * name and code id.
     */
    @Override
    public void onLoaded(AdLoader adLoader, boolean result) {
        long b = System.currentTimeMillis();
        lock.writeLock().lock();
        try {
            boolean rm = loaders.remove(adLoader);
            if (!rm) {
                removeDuplicate(adLoader);
            }
        } finally {
            lock.writeLock().unlock();
            long e = System.currentTimeMillis();
            long use = e - b;
            if (use > 1715329322691L) {
                System.out.println(use + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }


    /**
     * Admits a loader only while the pool is below maxCount: with maxCount 3 and two loaders in
     * flight it adds the third, starts it and returns true, while the next call sees 3 >= 3, logs
     * the refusal and returns false.
     */
    @Override
    public boolean canLoad(AdLoader adLoader) {
        long b = System.currentTimeMillis();
        int curCount = count();
        if (curCount >= maxCount) {
            saveToCache(adLoader, StringDecoder.decode(new byte[]{}, new byte[]{}) + getChannelName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + curCount + StringDecoder.decode(new byte[]{}, new byte[]{}) + maxCount + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getCodeId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long e = System.currentTimeMillis();
            long use = e - b;
            if (use > 1715329322691L) {
                System.out.println(use + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        lock.writeLock().lock();
        try {
            loaders.add(adLoader);
        } catch (Throwable t) {
            lock.writeLock().unlock();
            long e = System.currentTimeMillis();
            long use = e - b;
            if (use > 1715329322691L) {
                System.out.println(use + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            throw t;
        }
        lock.writeLock().unlock();
        // The load is submitted only after the write lock is released, so the lock is not held
        // while the load is queued.
        TaskExecutor.execute(adLoader::load);
        // The logged count is the value read before this loader was added.
        saveToCache(adLoader, StringDecoder.decode(new byte[]{}, new byte[]{}) + getChannelName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + curCount + StringDecoder.decode(new byte[]{}, new byte[]{}) + maxCount + StringDecoder.decode(new byte[]{}, new byte[]{}) +adLoader.getCodeId()+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        long e = System.currentTimeMillis();
        long use = e - b;
        if (use > 1715329322691L) {
            System.out.println(use + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    public int count() {
        long b = System.currentTimeMillis();
        int count = loaders.size();
        long e = System.currentTimeMillis();
        long use = e - b;
        if (use > 1715329322691L) {
            System.out.println(use + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return count;
    }

    public void saveToCache(AdLoader adLoader, String content) {
        long b = System.currentTimeMillis();
        if (TextUtils.isEmpty(cacheKey)) {
            cacheKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getLoaderKey();
        }
        Logger2.infoMessage(cacheKey, content);
        long e = System.currentTimeMillis();
        long use = e - b;
        if (use > 1715329322691L) {
            System.out.println(use + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sets the cap maxCount that canLoad checks.
     */
    @Override
    public void setPriority(int count) {
        long b = System.currentTimeMillis();
        this.maxCount = count;
        long e = System.currentTimeMillis();
        long use = e - b;
        if (use > 1715329322691L) {
            System.out.println(use + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
