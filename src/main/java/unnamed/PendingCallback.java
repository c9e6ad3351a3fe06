/*
 * Callback with a single onClose notification that takes no arguments and returns nothing.
 */
package unnamed;

public interface PendingCallback {

    void onClose();

}
