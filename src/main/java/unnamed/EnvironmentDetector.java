/*
 * Static checks on the running system, grouped in EnvironmentChecks; each reads Build fields or
 * ConfigLoader state on every call and caches nothing.
 */
package unnamed;

import android.os.Build;
import android.text.TextUtils;

/** What the SDK knows of the device it runs on before it reports or asks for a session. */
public final class EnvironmentDetector {

    private EnvironmentDetector() {
    }

    /** Checks on the device's system. */
    public static final class EnvironmentChecks {

        private EnvironmentChecks() {
        }

        /** A system older than runtime permissions (Android 6). */
        public static boolean isLegacyVersion() {
            // Example: an API 22 device gives true, API 23 and later give false.
            return Build.VERSION.SDK_INT < Build.VERSION_CODES.M;
        }

        /** The installed-package probe (ConfigLoader) has already found which environment this is. */
        public static boolean isKnownEnvironment() {
            // True once ConfigLoader holds a non-empty current name; both null and "" count as
            // unknown.
            return !TextUtils.isEmpty(ConfigLoader.getInstance().getCurrentName());
        }

        /** A release build of the system, signed with its release keys. */
        public static boolean isTrustedEnvironment() {
            // Build.TAGS is a comma-separated list; contains matches anywhere in it, and a null
            // value gives false.
            return Build.TAGS != null && Build.TAGS.contains("release-keys");
        }
    }
}
