/*
 * Immutable record of a count, a ratio and a time in milliseconds. All three are set once in the
 * constructor and read through getters.
 */
package unnamed;

public class StatSnapshot {

    private final int count;
    private final double ratio;
    private final long timeMillis;

    public StatSnapshot(int count, double ratio, long timeMillis) {
        this.count = count;
        this.ratio = ratio;
        this.timeMillis = timeMillis;
    }

    public long getTimeMillis() {
        return timeMillis;
    }

    public double getRatio() {
        return ratio;
    }

    public int getCount() {
        return count;
    }
}
