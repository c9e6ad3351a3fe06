/*
 * Every boolean accessor returns the same DEBUG value, copied once from BuildConfig.DEBUG when the
 * class initializes, so all of them always agree. getScreenScaleType ignores the flag and returns
 * 0 in every build.
 */
package unnamed;

/**
 * The debug switch of the build (BuildConfig.DEBUG), read under the names its callers use.
 */
public final class DebugFlags {
    private static final boolean DEBUG = BuildConfig.DEBUG;

    private DebugFlags() {
    }

    public static boolean isDebug() {
        return DEBUG;
    }

    public static boolean isDebugEnabled() {
        return DEBUG;
    }

    public static boolean isDebugMode() {
        return DEBUG;
    }

    public static boolean isEnabled() {
        return DEBUG;
    }

    public static boolean isFlagEnabled() {
        return DEBUG;
    }

    public static boolean getFlag() {
        return DEBUG;
    }

    public static boolean current() {
        return DEBUG;
    }

    /** The player's screen scale type: its default (0) in every build. */
    public static int getScreenScaleType() {
        return 0;
    }
}
