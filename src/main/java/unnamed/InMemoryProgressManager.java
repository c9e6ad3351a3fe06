package unnamed;

import android.util.LruCache;

/** The player's progress store: each video's last position, kept in memory, so a replay resumes there. */
public class IIlIil extends KeyValueTimeStore {
    private final LruCache<String, Long> positions = new LruCache<>(100);

    public static IIlIil Il1l() {
        return new IIlIil();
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
        return position == null ? 0 : position;
    }
}
