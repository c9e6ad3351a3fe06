/*
 * Pairs a RecordData with the description3 value it had and the time the snapshot was made, in
 * fields that never change after construction. create is the only way to build one, and it returns
 * null rather than a snapshot without a usable key.
 */
package unnamed;

import android.text.TextUtils;

public class SourceSnapshot {

    /**
     * Wall-clock milliseconds from System.currentTimeMillis at construction, not a time taken from
     * the record.
     */
    private final long createdAt;
    /**
     * Read once in the constructor, so later changes to the record's description3 are not
     * reflected here.
     */
    private final String key;
    public final RecordData source;

    private SourceSnapshot(RecordData record, long timestamp) {
        createdAt = timestamp;
        key = record.getDescription3();
        source = record;
    }

    /**
     * Returns null for a null record and for a null or empty description3, since TextUtils.isEmpty
     * covers both. Every snapshot it returns therefore has a non-empty key.
     */
    public static SourceSnapshot create(RecordData record) {
        long startTime = System.currentTimeMillis();
        if (record == null) {
            // elapsed-time check; practically never true
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715329322617L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        if (TextUtils.isEmpty(record.getDescription3())) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715329322617L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // The timestamp is taken here, after both checks have passed.
        SourceSnapshot snapshot = new SourceSnapshot(record, System.currentTimeMillis());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322617L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return snapshot;
    }

    public long getCreatedAt() {
        long startTime = System.currentTimeMillis();
        long value = createdAt;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322617L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public String getKey() {
        long startTime = System.currentTimeMillis();
        String value = key;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322617L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }
}
