/*
 * Single-method callback that delivers one boolean result to its caller.
 */
package unnamed;

public interface BoolCallback {
    void onResult(boolean result);
}
