/*
 * isMatched and its two aliases compare a trimmed key with the decimal text of getUserGroup.
 */
package unnamed;

import android.text.TextUtils;

/**
 * The user group of this device for server-side A/B rules: the value of the last character of the device
 * identifier (0-35); a rule's group key matches when it names that group.
 */
public final class ConfigChecker {

    private ConfigChecker() {
    }

    public static int charChecksum(char c) {
        // Radix 36 maps '0'-'9' to 0-9 and 'a'-'z' to 10-35. Any other character gives -1, which
        // is clamped to 0, so 'F' gives 15 and '-' gives 0.
        return Math.max(Character.digit(Character.toLowerCase(c), Character.MAX_RADIX), 0);
    }

    public static int stringChecksum(String s) {
        // hashCode % 100 lies in -99..99, so abs gives 0-99. An empty or null string gives 0.
        return TextUtils.isEmpty(s) ? 0 : Math.abs(s.hashCode() % 100);
    }

    public static int getUserGroup() {
        String id = DeviceParams.getDeviceIdentifier(AppSystemUtils.getApplication());
        return TextUtils.isEmpty(id) ? 0 : charChecksum(id.charAt(id.length() - 1));
    }

    public static boolean isMatched(String key) {
        // Example: an identifier ending in 'z' is group 35, so the key " 35 " matches. A null key
        // never matches.
        return key != null && key.trim().equals(String.valueOf(getUserGroup()));
    }

    public static boolean isGroupValid(String group) {
        return isMatched(group);
    }

    public static boolean isValidGroup(String group) {
        return isMatched(group);
    }
}
