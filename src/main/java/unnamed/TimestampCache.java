/*
 * Process-wide singleton map from a string id to the wall-clock millisecond time it was last
 * recorded. recordTime overwrites the entry for an id with the current time, and getTime reads it
 * back, returning 0 for a null or unknown id.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class TimestampCache {

    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile TimestampCache instance;
    private Map<String, Long> timestamps = new ConcurrentHashMap<>();

    public static TimestampCache getInstance() {
        long startTime = System.currentTimeMillis();if (instance == null) {
            try {
                // The second null check inside the lock stops two threads that both saw null from
                // creating two instances.
                synchronized (TimestampCache.class) {
                    if (instance == null) {
                        instance = new TimestampCache();
                    }
                }
            } catch (Throwable e) {
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1715329322497L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw e;
            }
        }
        TimestampCache result = instance;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715329322497L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void recordTime(String uuid) {
        // Null ids are skipped because ConcurrentHashMap rejects null keys. A repeat call for the
        // same id replaces the earlier time.
        long startTime = System.currentTimeMillis();if (uuid != null) {
            timestamps.put(uuid, System.currentTimeMillis());
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715329322497L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public long getTime(String uuid) {
        long startTime = System.currentTimeMillis();long result = 0L;if (uuid == null) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1715329322497L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        Long stored = timestamps.get(uuid);
        // An id that was never recorded leaves result at 0, so callers cannot tell it apart from a
        // null id.
        if (stored != null) {
            result = stored;
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715329322497L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
