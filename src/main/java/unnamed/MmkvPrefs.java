/*
 * Stores a string with the time it was written, a text and a wait interval in milliseconds in one
 * MMKV instance that openStore fetches through MmkvCache2 by instanceId. Each accessor wraps its
 * store call in a wall-clock timer and prints the elapsed time only when it exceeds a fixed
 * threshold. Absent keys read back as 0 for the longs and an empty string for the strings.
 */
package unnamed;

import com.tencent.mmkv.MMKV;

public class MmkvPrefs {

    // 定义 MMKV 实例 ID
    private static final String instanceId = StringDecoder.decode(new byte[]{}, new byte[]{});
    // 定义键值
    private static final String stringKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String timeKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String waitMillisKey = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String textKey = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public static long getTimestamp() {
        long startTime = System.currentTimeMillis();
        // Reads the value that putStringWithTimestamp stores under timeKey; 0 when nothing has
        // been stored there.
        long result = openStore().getLong(timeKey, 0L);
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        // Each timer also covers the nested timer inside openStore, whose own print uses the same
        // threshold.
        if (elapsedTime > 1715329322771L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String getString2() {
        long startTime = System.currentTimeMillis();
        String result = openStore().getString(stringKey, "");
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1715329322771L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static void putStringWithTimestamp(String value) {
        long startTime = System.currentTimeMillis();
        // The timestamp is taken after the string write, so it records when that write finished;
        // each line fetches the store again through openStore.
        openStore().encode(stringKey, value);
        openStore().encode(timeKey, System.currentTimeMillis());
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1715329322771L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getText() {
        long startTime = System.currentTimeMillis();
        String result = openStore().getString(textKey, "");
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1715329322771L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static MMKV openStore() {
        long startTime = System.currentTimeMillis();
        // The store is looked up on every call rather than held in a field, so every accessor
        // depends on MmkvCache2 returning the instance for instanceId.
        MMKV result = MmkvCache2.getMmkv(instanceId);
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1715329322771L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static void setText(String value) {
        long startTime = System.currentTimeMillis();
        // Overwrites any earlier text; getText reads the same key back.
        openStore().encode(textKey, value);
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1715329322771L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void setWaitMillis(long waitMillis) {
        long startTime = System.currentTimeMillis();
        // Stored as a long under waitMillisKey and read back by getWaitMillis, which returns 0
        // until a value is set.
        openStore().encode(waitMillisKey, waitMillis);
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1715329322771L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static long getWaitMillis() {
        long startTime = System.currentTimeMillis();
        long result = openStore().getLong(waitMillisKey, 0L);
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1715329322771L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
