/*
 * Adds a recency list to BitmapMemoryCache. Successful puts are copied into an access-ordered map,
 * gets touch that map, and removes and clear drop entries from it. evictOldest takes the least
 * recently used entry from the map. Size is counted as row bytes times height, and values are held
 * through weak references.
 */
package unnamed;

import android.graphics.Bitmap;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class BitmapLruCache extends BitmapMemoryCache {
	private static final int INITIAL_CAPACITY = 10;
	private static final float LOAD_FACTOR = 1.1F;

	// Access-ordered, so iteration starts at the least recently used entry
	private final Map<String, Bitmap> bitmaps2;

	public BitmapLruCache(int size) {
		super(size);
		// Passing true as the third argument selects access order. The synchronized wrapper guards
		// single calls, but iterating over the map still needs a lock on it.
		bitmaps2 = Collections.synchronizedMap(new LinkedHashMap<>(INITIAL_CAPACITY, LOAD_FACTOR, true));
	}

	@Override
	public int sizeOf(Bitmap value) {
		// For example, a bitmap 100 rows high with 400 bytes per row counts as 40000.
		return value.getRowBytes() * value.getHeight();
	}

	@Override
	public Reference<Bitmap> createReference(Bitmap value) {
		return new WeakReference<>(value);
	}

	@Override
	public void clear() {
		bitmaps2.clear();
		super.clear();
	}

	@Override
	public Bitmap get(String key) {
		// Touch the entry to refresh its position in the access order
		bitmaps2.get(key);
		return super.get(key);
	}

	@Override
	public boolean put(String key, Bitmap value) {
		boolean succeeded = super.put(key, value);
		if (succeeded) {
			// Only entries the parent cache accepted are tracked, so a rejected put never becomes
			// an eviction candidate.
			bitmaps2.put(key, value);
		}
		return succeeded;
	}

	@Override
	public Bitmap evictOldest() {
		// The lock is held while iterating, as the synchronized wrapper requires. Only the recency
		// entry is removed here; the parent's stored copy is not touched.
		synchronized (bitmaps2) {
			Bitmap evictedValue;
			Iterator<Map.Entry<String, Bitmap>> iterator = bitmaps2.entrySet().iterator();
			if (iterator.hasNext()) {
				Map.Entry<String, Bitmap> entry = iterator.next();
				evictedValue = entry.getValue();
				iterator.remove();
			} else {
				evictedValue = null;
			}
			return evictedValue;
		}
	}

	@Override
	public Bitmap remove(String key) {
		bitmaps2.remove(key);
		return super.remove(key);
	}
}
