package unnamed;

public class QualityLevelGate {
    private final int maxLevel;
    private int level;
    private final boolean debugMode;
    private final boolean enabled;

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

    private synchronized void loadLevel() {
        String value = StringDecoder.decode(new byte[]{}, new byte[]{});
        if (value != null) {
            if (value.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                this.level = 7;
            } else if (value.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                this.level = 6;
            } else if (value.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                this.level = 5;
            } else if (value.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                this.level = 4;
            } else if (value.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                this.level = 3;
            } else if (value.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                this.level = 2;
            }
        }
    }

    public final boolean meetsLevel(int i) {
        return i >= this.level;
    }

    public final boolean isDebug() {
        return this.debugMode;
    }
}
