/*
 * Keeps one process-wide timeout; update keeps only positive values, so a zero or negative update
 * leaves the previous value, and volatile lets any thread read the latest one.
 */
package unnamed;

/** The request timeout the session server last sent (ConfigManager), in milliseconds; 0 until then. */
public final class RequestTimeout {
    private static volatile long timeoutMillis;

    private RequestTimeout() {
    }

    public static void update(long millis) {
        if (millis > 0) {
            timeoutMillis = millis;
        }
    }

    public static long get() {
        return timeoutMillis;
    }
}
