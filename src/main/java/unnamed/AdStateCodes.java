/*
 * Shared integer constants for two network error codes, a retry limit, a paused state and two ad
 * type codes.
 */
package unnamed;

public interface AdStateCodes {
    public static final int ERROR_NETWORK = 10029;
    public static final int ERROR_TIMEOUT = 10030;
    public static final int RETRY_LIMIT = 10;
    public static final int STATE_PAUSED = 7;
    public static final int TYPE_DOWNLOAD = 6;
    public static final int TYPE_INTERACTION = 5;
}
