/*
 * Pairs a bounded list of strongly held bitmaps with the parent's reference cache. put trims the
 * strong list through evictOldest until the new bitmap fits, and always stores the bitmap in the
 * parent as well. cacheSize is the sum of sizeOf over the strong list, so sizeOf must return the
 * same value for a given bitmap every time it is called.
 */
package unnamed;

import android.graphics.Bitmap;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * A ReferenceBitmapCache that also keeps strong references to its bitmaps while their total size
 * (sizeOf) stays within the limit; past it, the subclass picks the bitmaps to drop (evictOldest).
 */
public abstract class BitmapMemoryCache extends ReferenceBitmapCache {
    private final int sizeLimit;
    private final List<Bitmap> strongRefs = Collections.synchronizedList(new LinkedList<>());
    private int cacheSize;

    public BitmapMemoryCache(int sizeLimit) {
        this.sizeLimit = sizeLimit;
    }

    public abstract int sizeOf(Bitmap value);

    public abstract Bitmap evictOldest();

    @Override
    public boolean put(String key, Bitmap value) {
        boolean kept = false;
        int valueSize = sizeOf(value);
        synchronized (strongRefs) {
            // A bitmap larger than the whole limit is never held strongly; put then returns false,
            // but the parent still stores it.
            if (valueSize <= sizeLimit) {
                // For example, with a limit of 100, 80 already held and a new bitmap of 30,
                // bitmaps are evicted until the held total is 70 or less. If evictOldest returns
                // null, the loop stops and the limit can be exceeded.
                while (cacheSize + valueSize > sizeLimit) {
                    Bitmap evicted = evictOldest();
                    if (evicted == null) {
                        break;
                    }
                    // Only a bitmap still in the strong list lowers cacheSize, so an eviction is
                    // never subtracted twice.
                    if (strongRefs.remove(evicted)) {
                        cacheSize -= sizeOf(evicted);
                    }
                }
                strongRefs.add(value);
                cacheSize += valueSize;
                kept = true;
            }
        }
        super.put(key, value);
        return kept;
    }

    @Override
    public Bitmap remove(String key) {
        // The bitmap is looked up before the parent removes it, so its size can still be taken off
        // the total.
        Bitmap value = super.get(key);
        if (value != null) {
            synchronized (strongRefs) {
                if (strongRefs.remove(value)) {
                    cacheSize -= sizeOf(value);
                }
            }
        }
        return super.remove(key);
    }

    @Override
    public void clear() {
        synchronized (strongRefs) {
            strongRefs.clear();
            cacheSize = 0;
        }
        super.clear();
    }
}
