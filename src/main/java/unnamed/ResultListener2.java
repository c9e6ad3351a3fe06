/*
 * Callback contract that reports a success flag together with a message string.
 */
package unnamed;

public interface ResultListener2 {
    void onResult(boolean success, String msg);
}
