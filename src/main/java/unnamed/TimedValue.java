/*
 * Holds a string value under a key, with a priority and an absolute expiry time in wall-clock
 * milliseconds; a new instance starts with expiry 0 and is expired until set.
 */
package unnamed;

public class TimedValue {

    public String value;
    public long expiryMillis;
    public String key;
    public int priority;

    public TimedValue(String key) {
        super();
        this.key = key;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setExpiryMillis(long expiryMillis) {
        this.expiryMillis = expiryMillis;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    /**
     * Forces expiry by setting the time to 0, which isExpired treats as already past.
     */
    public void expire() {
        expiryMillis = 0;
    }

    public boolean isExpired() {
        return expiryMillis < System.currentTimeMillis();
    }
}
