/*
 * Holds a volatile time stamp and a timeout fixed at construction, 30 000 ms by default; the class
 * itself never compares the two.
 */
package unnamed;

/**
 * A time stamp (ms) with the time after which it counts as expired.
 */
public class ExpiringValue {
    private static final long DEFAULT_TIMEOUT_MS = 30_000L;

    /**
     * Volatile, so a stamp set on one thread is seen by readers on others; starts at 0.
     */
    private volatile long value;
    private final long timeoutMs;

    public ExpiringValue() {
        this(DEFAULT_TIMEOUT_MS);
    }

    public ExpiringValue(long timeoutMs) {
        this.timeoutMs = timeoutMs;
    }

    public long getValue() {
        return value;
    }

    public void setValue(long value) {
        this.value = value;
    }

    public long getTimeoutMs() {
        return timeoutMs;
    }
}
