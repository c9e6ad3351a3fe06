/*
 * Fixed logging settings for a release build: logger package, debugging off, a -1 no-level marker
 * and empty prefix and suffix.
 */
package unnamed;

public final class LoggerConstants {

    public static final String BUILD_TYPE = "release";

    public static final String LOGGER_PACKAGE = "com.orhanobut.logger";

    public static final boolean DEBUG_ENABLED = false;

    public static final int NO_LEVEL = -1;

    public static final String EMPTY_PREFIX = "";

    public static final String EMPTY_SUFFIX = "";

}
