/*
 * Reads and writes small pieces of state through PrefsStore: a boolean flag, several timestamps in
 * milliseconds, an integer count and an interval, each under a key produced by StringDecoder.
 * Every method builds a fresh PrefsStore and does its reads or writes. In a finally block it
 * measures its own run time and prints that time only above a fixed threshold. Composite methods
 * build on the basic ones: refreshIfStale clears the flag when the stored time is missing or falls
 * on a different formatted day, decrementCount reads and rewrites the count, and getElapsedHours
 * turns the stored time into whole hours.
 */
package unnamed;

import android.content.Context;

import java.text.SimpleDateFormat;

public class UpdateTimeUtil {

    public static void saveFlag(Context context, boolean flag) {
        // Start time for the timing check. The check sits in finally, so it also runs when the
        // store call throws.
        long startTime = System.currentTimeMillis();
        try {
            new PrefsStore(context, StringDecoder.decode(new byte[]{},new byte[]{}))
                    .putBoolean(StringDecoder.decode(new byte[]{},new byte[]{}), flag);

            // Each flag write is followed by a fresh timestamp. If putBoolean throws, no timestamp
            // is written.
            recordTimestamp(context);
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715329322744L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
        }
    }

    /**
     * Stores the wall-clock time at the moment of the call, in milliseconds since the epoch.
     */
    public static void saveCurrentTime(Context context) {
        long startTime = System.currentTimeMillis();
        try {
            new PrefsStore(context, StringDecoder.decode(new byte[]{},new byte[]{}))
                    .putLong(StringDecoder.decode(new byte[]{},new byte[]{}), System.currentTimeMillis());

        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715329322744L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
        }
    }

    /**
     * Returns the stored long as is, with no clamping. PrefsStore decides what getLong returns for
     * an absent key.
     */
    public static long readTimestamp(Context context) {
        long startTime = System.currentTimeMillis();
        try {
            return new PrefsStore(context, StringDecoder.decode(new byte[]{},new byte[]{}))
                    .getLong(StringDecoder.decode(new byte[]{},new byte[]{}));

        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715329322744L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
        }
    }

    /**
     * Called by saveFlag after each flag write.
     */
    public static void recordTimestamp(Context context) {
        long startTime = System.currentTimeMillis();
        try {
            new PrefsStore(context, StringDecoder.decode(new byte[]{},new byte[]{}))
                    .putLong(StringDecoder.decode(new byte[]{},new byte[]{}), System.currentTimeMillis());

        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715329322744L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
        }
    }

    public static long getTimestamp(Context context) {
        long startTime = System.currentTimeMillis();
        try {
            return new PrefsStore(context,StringDecoder.decode(new byte[]{},new byte[]{}))
                    .getLong(StringDecoder.decode(new byte[]{},new byte[]{}));

        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715329322744L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
        }
    }

    /**
     * Stores the current time in milliseconds, under the key given by its own decoded string.
     */
    public static void markUpdated(Context context) {
        long startTime = System.currentTimeMillis();
        try {
            new PrefsStore(context, StringDecoder.decode(new byte[]{},new byte[]{}))
                    .putLong(StringDecoder.decode(new byte[]{},new byte[]{}), System.currentTimeMillis());

        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715329322744L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
        }
    }

    /**
     * Raw stored count, which decrementCount and isCountZero both build on.
     */
    public static int getStoredCount(Context context) {
        long startTime = System.currentTimeMillis();
        try {
            return new PrefsStore(context, StringDecoder.decode(new byte[]{},new byte[]{}))
                    .getInt(StringDecoder.decode(new byte[]{},new byte[]{}));

        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715329322744L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
        }
    }

    public static void refreshIfStale(Context context) {
        long startTime = System.currentTimeMillis();
        try {
            // This value is what the staleness check below compares against today.
            long lastSyncTime = getTimestamp(context);

            // A zero or negative time counts as never set, so the flag is cleared without
            // formatting any date.
            if (lastSyncTime <= 0) {
                saveFlag(context, false);
                return;
            }

            // Any exception while building the format or formatting the two times is swallowed and
            // leaves the flag unchanged.
            try {
                // Both times are formatted with the same pattern and compared as text. They count
                // as the same day only if the strings match, so with a date-only pattern, 23:59
                // and 00:01 on the next day differ and the flag is cleared.
                SimpleDateFormat dateFormat = new SimpleDateFormat(StringDecoder.decode(new byte[]{},new byte[]{}));
                String lastSyncDate = dateFormat.format(lastSyncTime);
                String todayDate = dateFormat.format(System.currentTimeMillis());

                if (!lastSyncDate.equals(todayDate)) {
                    saveFlag(context, false);
                }
            } catch (Exception ignored) { }
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715329322744L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
        }
    }

    public static void decrementCount(Context context) {
        long startTime = System.currentTimeMillis();
        try {
            int currentCount = getStoredCount(context);
            // There is no lower bound: a count of 0 becomes -1, and Integer.MIN_VALUE would wrap
            // to Integer.MAX_VALUE.
            storeCount(context, currentCount - 1);
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715329322744L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
        }
    }

    /**
     * Reads a stored time and clamps it so callers never see a negative value.
     */
    public static long getSafeTimestamp(Context context) {
        long startTime = System.currentTimeMillis();
        try {
            long timestamp = new PrefsStore(context,StringDecoder.decode(new byte[]{},new byte[]{}))
                    .getLong(StringDecoder.decode(new byte[]{},new byte[]{}));
            // Negative values become 0, for example -5 gives 0 while 1000 stays 1000.
            return Math.max(timestamp, 0L);
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715329322744L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
        }
    }

    public static int getElapsedHours(Context context) {
        long startTime = System.currentTimeMillis();
        try {
            long lastUpdateTime = getSafeTimestamp(context);
            // Zero means no usable time, so 0 hours is reported instead of counting from the
            // epoch.
            if (lastUpdateTime <= 0) return 0;
            long elapsedMillis = System.currentTimeMillis() - lastUpdateTime;
            // Integer division truncates, so 5,399,999 ms is 5399 s and gives 1 hour. A stored
            // time one hour in the future gives -3,600,000 ms and returns -1.
            return (int) (elapsedMillis / 1000 / 3600);
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715329322744L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
        }
    }

    public static boolean getFlag(Context context) {
        long startTime = System.currentTimeMillis();
        try {
            // Defaults to false when no stored value is found.
            return new PrefsStore(context, StringDecoder.decode(new byte[]{},new byte[]{}))
                    .getBooleanWithDefault(StringDecoder.decode(new byte[]{},new byte[]{}), false);
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715329322744L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
        }
    }

    public static void storeCount(Context context, int count) {
        long startTime = System.currentTimeMillis();
        try {
            new PrefsStore(context, StringDecoder.decode(new byte[]{},new byte[]{}))
                    .putInt(StringDecoder.decode(new byte[]{},new byte[]{}), count);
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715329322744L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
        }
    }

    /**
     * Set to true only by initializeIfMissing when it finds no positive stored time. Nothing here
     * resets it, so it stays true for the rest of the process.
     */
    public static boolean initialized;

    public static void initializeIfMissing(Context context) {
        long startTime = System.currentTimeMillis();
        try {
            PrefsStore prefs = new PrefsStore(context, StringDecoder.decode(new byte[]{},new byte[]{}));

            long existingTime = prefs.getLong(StringDecoder.decode(new byte[]{},new byte[]{}));
            // A zero or negative value means no time was stored yet. The method then sets
            // initialized, logs, and writes the current time; otherwise it only logs.
            if (existingTime <= 0) {
                initialized = true;
                Logger2.infoSeries(StringDecoder.decode(new byte[]{},new byte[]{}),
                        StringDecoder.decode(new byte[]{},new byte[]{}));
                long sysTime = System.currentTimeMillis();
                prefs.putLong(StringDecoder.decode(new byte[]{},new byte[]{}), sysTime);
            } else{
                Logger2.infoSeries(StringDecoder.decode(new byte[]{},new byte[]{}),
                        StringDecoder.decode(new byte[]{},new byte[]{}));
            }
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715329322744L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
        }
    }

    public static int getIntervalSeconds(Context context) {
        long startTime = System.currentTimeMillis();
        try {
            int interval = new PrefsStore(context, StringDecoder.decode(new byte[]{},new byte[]{}))
                    .getInt(StringDecoder.decode(new byte[]{},new byte[]{}));
            // Falls back to one day when no positive interval is stored
            return interval > 0 ? interval : 86400;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715329322744L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
        }
    }

    /**
     * Stores the int unchanged, with no range check.
     */
    public static void storeValue(Context context, int value) {
        long startTime = System.currentTimeMillis();
        try {
            new PrefsStore(context, StringDecoder.decode(new byte[]{},new byte[]{}))
                    .putInt(StringDecoder.decode(new byte[]{},new byte[]{}), value);
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715329322744L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
        }
    }

    public static boolean isCountZero(Context context) {
        long startTime = System.currentTimeMillis();
        try {
            // Any count at or below zero counts as zero, including the negatives decrementCount
            // can leave.
            return getStoredCount(context) <= 0;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715329322744L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
        }
    }

    /**
     * Returns the raw long without the clamping that getSafeTimestamp applies.
     */
    public static long loadTimestamp(Context context) {
        long startTime = System.currentTimeMillis();
        try {
            return new PrefsStore(context,StringDecoder.decode(new byte[]{},new byte[]{}))
                    .getLong(StringDecoder.decode(new byte[]{},new byte[]{}));
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715329322744L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
        }
    }
}
