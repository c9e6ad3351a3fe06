/*
 * Holds a minimum priority and answers whether a given priority reaches it. The constructor starts
 * the level at 100, then loadLevel may replace it with one of LogUtil2's levels by comparing a
 * decoded setting against six decoded names.
 */
package unnamed;

public class QualityLevelGate {
    private final int maxLevel;
    private int level;
    private final boolean debugMode;
    private final boolean enabled;

    /**
     * Returns true whatever the enabled field holds.
     */
    public final boolean isEnabled() {
        return true;
    }

    public QualityLevelGate() {
        this.maxLevel = 100;
        this.level = 100;
        this.debugMode = false;
        this.enabled = true;
        loadLevel();
    }

    /**
     * If the value matches none of the six names, level stays at 100.
     */
    private synchronized void loadLevel() {
        String value = StringDecoder.decode(new byte[]{}, new byte[]{});
        if (value != null) {
            if (value.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                this.level = LogUtil2.LEVEL_ASSERT;
            } else if (value.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                this.level = LogUtil2.LEVEL_ERROR;
            } else if (value.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                this.level = LogUtil2.LEVEL_WARN;
            } else if (value.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                this.level = LogUtil2.LEVEL_INFO;
            } else if (value.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                this.level = LogUtil2.LEVEL_DEBUG;
            } else if (value.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                this.level = LogUtil2.LEVEL_VERBOSE;
            }
        }
    }

    /**
     * Example: with level still 100, a priority of 99 fails and 100 passes.
     */
    public final boolean meetsLevel(int priority) {
        return priority >= this.level;
    }

    public final boolean isDebug() {
        return this.debugMode;
    }
}
