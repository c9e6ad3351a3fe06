/*
 * Keeps one process-wide map from string keys to RecordData, created lazily by getInstance, filled
 * by putEntry and read by getEntry. Each method also times itself with the wall clock and prints
 * the elapsed time only above a fixed threshold, which does not change its result. The map has no
 * locking of its own.
 */
package unnamed;

import android.text.TextUtils;

import com.google.gson.internal.LinkedTreeMap;

public class EntryCache {
    /**
     * volatile so a thread reading a non-null instance outside the lock sees it fully built.
     */
    private static volatile EntryCache instance = null;
    private LinkedTreeMap<String, RecordData> entries = new LinkedTreeMap<>();

    public static EntryCache getInstance() {
        long start = System.currentTimeMillis();
        if (instance == null) {
            synchronized (EntryCache.class) {
                try {
                    // Checked again under the lock so two threads that both saw null build only
                    // one cache.
                    if (instance == null) {
                        instance = new EntryCache();
                    }
                } catch (Throwable e) {
                    // A failed construction is timed and rethrown; instance stays null so a later
                    // call tries again.
                    long end = System.currentTimeMillis() - start;
                    if (end > 1715329322680L) {
                        System.out.println(end + StringDecoder.decode(new byte[0], new byte[0]));
                    }
                    throw e;
                }
            }
        }
        long end = System.currentTimeMillis() - start;
        if (end > 1715329322680L) {
            System.out.println(end + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return instance;
    }

    public void putEntry(String key, RecordData entry) {
        long start = System.currentTimeMillis();
        // Putting an existing key replaces its record.
        this.entries.put(key, entry);
        long end = System.currentTimeMillis() - start;
        if (end > 1715329322680L) {
            System.out.println(end + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    public RecordData getEntry(String key) {
        long start = System.currentTimeMillis();
        // A null or empty key returns null without a lookup; a missing key also yields null.
        if (TextUtils.isEmpty(key)) {
            long end = System.currentTimeMillis() - start;
            if (end > 1715329322680L) {
                System.out.println(end + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return null;
        }
        RecordData record = this.entries.get(key);
        long end2 = System.currentTimeMillis() - start;
        if (end2 > 1715329322680L) {
            System.out.println(end2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return record;
    }
}
