package unnamed;

/**
 * Callback reporting whether an operation succeeded, with a message.
 */
public interface ResultCallback13 {
    void onResult(boolean success, String message);
}
