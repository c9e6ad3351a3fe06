/*
 * Holds one constant folder name, and the class cannot be instantiated.
 */
package unnamed;

/** Name of the app's folder under Downloads, where debug logs are written. */
public final class AppSuffix {
    public static final String folderName = "guang";

    private AppSuffix() {
    }
}
