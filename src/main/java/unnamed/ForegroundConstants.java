/*
 * Defines a single string key constant, is_foreground.
 */
package unnamed;

public class ForegroundConstants {
    public static final String FOREGROUND_KEY = "is_foreground";
}
