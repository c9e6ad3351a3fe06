/*
 * Listener told of a start and of integer status codes with an error string.
 */
package unnamed;

public interface StatusListener2 {
    void onStart();

    void onStatus(int status, String err);

    /**
     * Values for the status argument of onStatus, from 0 to 3.
     */
    public interface StatusCodes {
        int NONE = 0;
        int LOADING = 1;
        int READY = 2;
        int FAILED = 3;
    }
}
