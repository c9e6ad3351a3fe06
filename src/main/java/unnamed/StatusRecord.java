/*
 * Mutable per-key record of a load session: a RecordData handle plus counters, flags, a timestamp
 * and a duration, read and written through plain getters and setters with no checks or locking.
 * getChainStartTime only reads the timestamp field again, so setting the timestamp also moves the
 * chain start.
 */
package unnamed;

/**
 * The load status of one position key inside a request session (AdLoadController5): its statistics
 * record, counters and state flags.
 */
public class StatusRecord {

    /**
     * Defaults until set: numbers 0, flags false, handler and label null.
     */
    private RecordData handler;
    private int level;
    private int index;
    private boolean running;
    private boolean enabled;
    private boolean visible;
    private boolean handled;
    private long timestamp;
    private long duration;
    private int priority;
    private String label;

    public RecordData getHandler() {
        return handler;
    }

    public void setHandler(RecordData handler) {
        this.handler = handler;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public boolean isRunning() {
        return running;
    }

    public void setRunning(boolean running) {
        this.running = running;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isHandled() {
        return handled;
    }

    public void setHandled(boolean handled) {
        this.handled = handled;
    }

    public long getTimestamp() {
        return timestamp;
    }

    /**
     * Also the value that getChainStartTime returns.
     */
    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    /** When the load chain of this key started: the time the record was stamped. */
    public long getChainStartTime() {
        // Same field as getTimestamp, so a record never stamped reports 0 as its chain start.
        return timestamp;
    }
}
