/*
 * Bitmap memory cache that weights entries by bytes and records each added bitmap's size in
 * sizeMap. Eviction drops the tracked bitmap with the largest size, whatever its age. put, remove
 * and clear keep sizeMap matched to the base cache.
 */
package unnamed;

import android.graphics.Bitmap;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class BitmapLruCache3 extends BitmapMemoryCache {

    private final Map<Bitmap, Integer> sizeMap = Collections.synchronizedMap(new HashMap<>());

    public BitmapLruCache3(int capacity) {
        super(capacity);
    }

    @Override
    public int sizeOf(Bitmap value) {
        // Bytes per row times rows. For example, 400 bytes per row and 100 rows give 40000.
        return value.getRowBytes() * value.getHeight();
    }

    @Override
    public Reference<Bitmap> createReference(Bitmap value) {
        return new WeakReference<>(value);
    }

    @Override
    public void clear() {
        sizeMap.clear();
        super.clear();
    }

    @Override
    public boolean put(String key, Bitmap value) {
        // A size is recorded only when the base cache accepted the bitmap.
        boolean added = super.put(key, value);
        if (added) {
            sizeMap.put(value, sizeOf(value));
        }
        return added;
    }

    // Picks and drops the largest tracked bitmap.
    @Override
    public Bitmap evictOldest() {
        Set<Map.Entry<Bitmap, Integer>> set = sizeMap.entrySet();
        Bitmap maxKey = null;
        Integer maxSize = null;
        // A synchronizedMap must be locked by hand while it is iterated.
        synchronized (sizeMap) {
            for (Map.Entry<Bitmap, Integer> entry : set) {
                if (maxKey == null) {
                    maxKey = entry.getKey();
                    maxSize = entry.getValue();
                } else {
                    Integer itemSize = entry.getValue();
                    if (itemSize > maxSize) {
                        maxKey = entry.getKey();
                        maxSize = itemSize;
                    }
                }
            }
        }
        // If sizeMap is empty, maxKey stays null and null is returned.
        sizeMap.remove(maxKey);
        return maxKey;
    }

    @Override
    public Bitmap remove(String key) {
        // The bitmap is fetched before super.remove so that its size entry can also be dropped.
        Bitmap bitmap = super.get(key);
        if (bitmap != null) {
            sizeMap.remove(bitmap);
        }
        return super.remove(key);
    }
}
