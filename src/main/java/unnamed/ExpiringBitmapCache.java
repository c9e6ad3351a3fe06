/*
 * Wraps another BitmapCache so its entries expire a set number of seconds after they were stored.
 * put records the store time only when the delegate accepts the value. get evicts an entry that is
 * too old from both the delegate and the timestamp map before reading through.
 */
package unnamed;

import android.graphics.Bitmap;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class ExpiringBitmapCache implements BitmapCache {

	private final BitmapCache delegate;

	private final long expiryMillis;

	private final Map<String, Long> timestamps = Collections
			.synchronizedMap(new HashMap<String, Long>());

	public ExpiringBitmapCache(BitmapCache delegate, long secondsTillExpiry) {
		this.delegate = delegate;
		// Example: 30 seconds becomes 30000 ms.
		this.expiryMillis = secondsTillExpiry * 1000L;
	}

	@Override
	public void clear() {
		this.delegate.clear();
		this.timestamps.clear();
	}
	
	@Override
	public Bitmap get(final String key) {
		Long timestamp = this.timestamps.get(key);
		if (timestamp != null) {
			// The comparison is strict, so an entry exactly expiryMillis old is still served. A
			// key with no timestamp, such as one stored straight into the delegate, never expires
			// here.
			boolean expired = System.currentTimeMillis() - timestamp.longValue() > this.expiryMillis;
			if (expired) {
				this.delegate.remove(key);
				this.timestamps.remove(key);
			}
		}
		return this.delegate.get(key);
	}

	@Override
	public boolean put(final String key, final Bitmap value) {
		final boolean result = this.delegate.put(key, value);
		if (result) {
			this.timestamps.put(key, Long.valueOf(System.currentTimeMillis()));
		}
		return result;
	}

	@Override
	public Collection<String> keys() {
		return this.delegate.keys();
	}

	@Override
	public Bitmap remove(final String key) {
		this.timestamps.remove(key);
		return this.delegate.remove(key);
	}

}
