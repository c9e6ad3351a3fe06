/*
 * Carries no data; which method is called is the whole answer.
 */
package unnamed;

/** The host's side of a business module's permission check. */
public interface PermissionCallback {
    /** The module starts its own permission screen. */
    void onPermissionRequired();

    void onPermissionGranted();

    void onPermissionRejected();
}
