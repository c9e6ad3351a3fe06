/*
 * Wraps a BitmapCache so that a put first evicts any stored key the comparator treats as equal to
 * the new key. Reads, removals, key listing and clear pass straight through to the delegate.
 */
package unnamed;

import android.graphics.Bitmap;

import java.util.Collection;
import java.util.Comparator;

public class ComparatorKeyedCache implements BitmapCache {
    private final BitmapCache delegate;
    /**
     * Decides key equivalence for put, where a compare result of 0 means the two keys name the
     * same entry.
     */
    private final Comparator<String> keyComparator;

    public ComparatorKeyedCache(BitmapCache delegate, Comparator<String> keyComparator) {
        this.delegate = delegate;
        this.keyComparator = keyComparator;
    }

    @Override
    public void clear() {
        delegate.clear();
    }

    @Override
    public Bitmap get(String key) {
        return delegate.get(key);
    }

    @Override
    public boolean put(String key, Bitmap value) {
        // The key scan and the removal run under the delegate's monitor, but the put itself runs
        // after that lock is released.
        synchronized (delegate) {
            String existKey = null;
            for (String k : delegate.keys()) {
                if (keyComparator.compare(key, k) == 0) {
                    existKey = k;
                    // Stops at the first equivalent key, so at most one existing entry is removed
                    // per put.
                    break;
                }
            }
            if (existKey != null) delegate.remove(existKey);
        }
        return delegate.put(key, value);
    }

    @Override
    public Collection<String> keys() {
        return delegate.keys();
    }

    @Override
    public Bitmap remove(String key) {
        return delegate.remove(key);
    }
}
