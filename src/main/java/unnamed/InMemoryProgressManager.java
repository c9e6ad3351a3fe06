/*
 * Positions live in a 100-entry LruCache, so storing a 101st key evicts the least recently used
 * one; a write with a null key is dropped without storing anything.
 */
package unnamed;

import android.util.LruCache;

/** The player's progress store: each video's last position, kept in memory, so a replay resumes there. */
public class InMemoryProgressManager extends KeyValueTimeStore {
    private final LruCache<String, Long> positions = new LruCache<>(100);

    public static InMemoryProgressManager create() {
        return new InMemoryProgressManager();
    }

    @Override
    public void putTime(String key, long timestamp) {
        if (key != null) {
            positions.put(key, timestamp);
        }
    }

    @Override
    public long getTime(String key) {
        Long position = key == null ? null : positions.get(key);
        // A null, unknown or evicted key gives 0, which a caller can't tell apart from a position
        // actually stored as 0.
        return position == null ? 0 : position;
    }
}
