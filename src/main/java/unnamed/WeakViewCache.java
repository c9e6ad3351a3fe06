/*
 * Maps string keys to views through weak references, so a cached view can still be garbage
 * collected, after which its lookup returns null. When clear empties a non-empty map it also
 * discards the map itself. After that, put does nothing and getView returns null for every key, so
 * caching needs a new instance. Calling clear on an empty map keeps the map usable.
 */
package unnamed;

import android.view.View;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class WeakViewCache {

	/**
	 * Set to null only by clear on a non-empty map, and never recreated.
	 */
	private Map<String, WeakReference<? extends View>> views;

	public WeakViewCache()
	{
		this.views = new HashMap<String, WeakReference<? extends View>>();
	}

	public View getView(String key)
	{
		long st = System.currentTimeMillis();
		if (this.views == null) {
			long dur = System.currentTimeMillis() - st;
			if(dur > 1715329322488L) {
				System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return null;
		}
		WeakReference<? extends View> ref = this.views.get(key);

		final View ret = ref != null ? ref.get() : null;
		long dur = System.currentTimeMillis() - st;
		if(dur > 1715329322488L) {
			System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return ret;
	}

	public void clear() {
		long st = System.currentTimeMillis();
		if (this.views != null && !this.views.isEmpty()) {
			for (Map.Entry<String, WeakReference<? extends View>> entry : this.views
					.entrySet()) {
				WeakReference<? extends View> entryReference = entry.getValue();
				if (entryReference != null) {
					entryReference.clear();
				}
			}
			this.views.clear();
			// Dropping the map turns the instance into a permanent no-op for put and getView.
			this.views = null;
			long dur = System.currentTimeMillis() - st;
			if(dur > 1715329322488L) {
				System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return;
		}
		long dur = System.currentTimeMillis() - st;
		if(dur > 1715329322488L) {
			System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	public <T extends View> void put(String key, T value)
	{
		long st = System.currentTimeMillis();
		if (this.views == null) {
			long dur = System.currentTimeMillis() - st;
			if(dur > 1715329322488L) {
				System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return;
		}
		WeakReference<? extends View> ref = this.views.get(key);

		// A new reference is stored only when the key is absent, its view was collected, or a
		// different view is given; putting the same live view again keeps the existing reference.
		// A null value replaces a live entry with a reference to null, so getView then returns
		// null.
		if ((ref == null) || (ref.get() == null) || (ref.get() != value)) {
			ref = new WeakReference<View>(value);
			this.views.put(key, ref);
		}
		long dur = System.currentTimeMillis() - st;
		if(dur > 1715329322488L) {
			System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}
}
