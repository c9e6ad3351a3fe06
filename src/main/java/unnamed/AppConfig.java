package unnamed;

public final class AppConfig {

    /**
     * Use this flag to control behaviour in case your code should behave different for debug or
     * release for this buildType.
     */
    public static final boolean debugEnabled = false;

    /**
     * The applicationId specified by your buildType.
     */
    public static final String packageName = "com.vivo.identifier";

    /**
     * The version code that was specified in your buildType.
     */
    public static final int versionCode = 13;

    /**
     * The SDK version name.
     */
    public static final String sdkVersion = "1.0.0.12.jar";

    /**
     * The buildType for your current build ("debug", or "release").
     */
    public static final String buildType = "release";

    /**
     * This value is only set for your product flavor builds.
     */
    public static final String channel = "";
}
