/*
 * Stateless static helpers; digest delegates to HashUtils2.hash.
 */
package unnamed;

import java.util.Locale;

/**
 * Small string helpers of the download and thread code: formatting, digest and thread names.
 */
public class HashUtils {

    /**
     * Locale.ENGLISH keeps digits and decimal points the same whatever the device locale is.
     */
    public static String formatString(String format, Object... args) {
        return String.format(Locale.ENGLISH, format, args);
    }

    public static String digest(String input) {
        return HashUtils2.hash(input);
    }

    /**
     * Example: "io" gives "pool-io-thread-", ending in a dash so a number can follow.
     */
    public static String formatThreadName(String name) {
        return "pool-" + name + "-thread-";
    }
}
