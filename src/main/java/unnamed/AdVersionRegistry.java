/*
 * Two lookups by type: getVersionConfig reads the required map and gives null for a type with no
 * entry; loadConfig builds a new VersionConfig from the platform that AdLoaderFactory7 finds.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * The ad-network adapter versions (debug builds check them when a network starts): the least version an
 * adapter needs, where one is declared, and the version of the adapter that is loaded.
 */
public final class AdVersionRegistry {
    private static final Map<String, VersionConfig> required = new HashMap<>();

    private AdVersionRegistry() {
    }

    public static VersionConfig getVersionConfig(String type) {
        return required.get(type);
    }

    public static VersionConfig loadConfig(String type) {
        BasePrivacyManager platform = AdLoaderFactory7.findPlatform(type);
        // No platform gives code 0; the name is always the decimal code, so 4500 gives "4500".
        int code = platform == null ? 0 : platform.getVersion();
        return new VersionConfig(code, String.valueOf(code));
    }

    /** A version: its code and its name. */
    public static class VersionConfig {
        /**
         * The public field and getTargetCode return the same value.
         */
        public final int targetCode;
        private final String targetName;

        public VersionConfig(int targetCode, String targetName) {
            this.targetCode = targetCode;
            this.targetName = targetName;
        }

        public int getTargetCode() {
            return targetCode;
        }

        public String getTargetName() {
            return targetName;
        }
    }
}
