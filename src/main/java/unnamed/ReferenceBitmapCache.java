/*
 * Stores bitmaps in a synchronized map from key to a Reference built by the subclass's
 * createReference. As a result, a lookup may return null once that reference no longer holds its
 * bitmap.
 */
package unnamed;

import android.graphics.Bitmap;

import java.lang.ref.Reference;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

/**
 * Base class for a cache that stores Bitmap references in a map.
 * The subclasses mainly decide how to create the Reference.
 */
public abstract class ReferenceBitmapCache implements BitmapCache
{
	private final Map<String, Reference<Bitmap>> bitmapRefs = Collections.synchronizedMap(new HashMap<String, Reference<Bitmap>>());

	@Override
	public void clear() {
		bitmapRefs.clear();
	}

	@Override
	public Bitmap get(String key) {
		final Reference<Bitmap> ref = bitmapRefs.get(key);
		// Null means either the key is absent or its reference was cleared.
		return (ref != null ? ref.get() : null);
	}

	@Override
	public boolean put(String key, Bitmap bm) {
		// Replaces any earlier entry for the key and always reports success.
		bitmapRefs.put(key, createReference(bm));
		return true;
	}

	public abstract Reference<Bitmap> createReference(Bitmap bm);

	@Override
	public Collection<String> keys()
	{
		// Copying under the map's lock is required because iterating a synchronized map's view is
		// not itself synchronized; callers get a snapshot.
		synchronized (bitmapRefs) {
			return new HashSet<String>(bitmapRefs.keySet());
		}
	}

	@Override
	public Bitmap remove(String filename)
	{
		final Reference<Bitmap> ref = bitmapRefs.remove(filename);
		return (ref == null ? null : ref.get());
	}
}
