/*
 * Exposes one shared mutable Config whose public debug flag starts false; every caller of
 * getConfig reads and changes the same object.
 */
package unnamed;

/** The SDK's log settings read by LogUtil. */
public final class SdkConfigManager {
    private static final Config CONFIG = new Config();

    private SdkConfigManager() {
    }

    public static Config getConfig() {
        return CONFIG;
    }

    public static final class Config {
        public boolean debug;
    }
}
