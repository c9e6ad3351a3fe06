/*
 * Callback reporting whether an operation succeeded, along with a message.
 */
package unnamed;

public interface ResultCallback8 {

    void onResult(boolean success, String message);


}
