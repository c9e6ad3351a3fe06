package unnamed;

public final class BuildFlags {

    /**
     * Use this flag to control behaviour in case your code should behave different for debug or
     * release for this buildType.
     */
    public static final boolean debugEnabled = false;

    /**
     * This value is only set for your product flavor builds.
     */
    public static final String channel = "";

    /**
     * The buildType for your current build ("debug", or "release").
     */
    public static final String buildType = "release";

}
