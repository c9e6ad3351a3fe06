/*
 * One shared instance holds the channel, version name and config version, and setVersionInfo
 * replaces all three together.
 */
package unnamed;

/** The app's channel, version and config version, as the crash reporter was told them. */
public class VersionTracker {
    /**
     * Created eagerly with the class, so getInstance never returns null.
     */
    private static final VersionTracker INSTANCE = new VersionTracker();
    private String channel;
    private String versionName;
    private String configVersion;

    public static VersionTracker getInstance() {
        return INSTANCE;
    }

    public void setVersionInfo(String channel, String versionName, String configVersion) {
        this.channel = channel;
        this.versionName = versionName;
        this.configVersion = configVersion;
    }
}
