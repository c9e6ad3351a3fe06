/*
 * Two process-wide boolean switches, both false until a caller assigns them.
 */
package unnamed;

public class FeatureFlags2 {
    public static boolean isPrimaryEnabled;

    public static boolean isSecondaryEnabled;
}
