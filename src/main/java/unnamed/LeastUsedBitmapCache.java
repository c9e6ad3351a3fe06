/*
 * Caches Bitmaps in the base memory cache, weighs each by its pixel bytes, and evicts the one read
 * least often. A side map counts reads per Bitmap. put registers a Bitmap at zero only when the
 * base cache accepts it, get adds one per hit, remove drops the count, and evictOldest returns the
 * lowest-count Bitmap and forgets it.
 */
package unnamed;

import android.graphics.Bitmap;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * 按访问次数淘汰最少使用的Bitmap的缓存
 */
public class LeastUsedBitmapCache extends BitmapMemoryCache {
    /**
     * Read counts per cached Bitmap. The synchronized wrapper guards single calls, but iteration
     * must lock the map itself.
     */
    private final Map<Bitmap, Integer> bitmapRefCounts = Collections.synchronizedMap(new HashMap<>());

    public LeastUsedBitmapCache(int maxSize) {
        super(maxSize);
    }

    @Override
    public int sizeOf(Bitmap data) {
        // Bytes held by the pixels: 100 rows of 400 bytes weigh 40000.
        return data.getRowBytes() * data.getHeight();
    }

    @Override
    public Reference<Bitmap> createReference(Bitmap widgetGroup) {
        return new WeakReference<>(widgetGroup);
    }

    @Override
    public void clear() {
        bitmapRefCounts.clear();
        super.clear();
    }

    @Override
    public Bitmap get(String id) {
        Bitmap item = super.get(id);
        if (item != null) {
            Integer count = bitmapRefCounts.get(item);
            // Only Bitmaps registered by put are counted; a hit with no entry stays untracked.
            if (count != null) {
                bitmapRefCounts.put(item, count + 1);
            }
        }
        return item;
    }

    @Override
    public boolean put(String id, Bitmap widgetData) {
        boolean result = super.put(id, widgetData);
        if (result) {
            bitmapRefCounts.put(widgetData, 0);
        }
        return result;
    }

    @Override
    public Bitmap evictOldest() {
        Set<Map.Entry<Bitmap, Integer>> entrySet = bitmapRefCounts.entrySet();
        Bitmap leastUsed = null;
        Integer minCount = null;

        // Iterating a view of a synchronized map needs the map's own lock, or a concurrent change
        // can break the loop.
        synchronized (bitmapRefCounts) {
            for (Map.Entry<Bitmap, Integer> entry : entrySet) {
                if (leastUsed == null) {
                    leastUsed = entry.getKey();
                    minCount = entry.getValue();
                } else {
                    Integer currentCount = entry.getValue();
                    // Strict less-than keeps the first entry met on ties; an empty map leaves
                    // leastUsed null.
                    if (currentCount < minCount) {
                        leastUsed = entry.getKey();
                        minCount = currentCount;
                    }
                }
            }
        }

        bitmapRefCounts.remove(leastUsed);
        return leastUsed;
    }

    @Override
    public Bitmap remove(String id) {
        // super.get is used so this lookup does not bump the count that is about to be removed.
        Bitmap item = super.get(id);
        if (item != null) {
            bitmapRefCounts.remove(item);
        }
        return super.remove(id);
    }
}
