/*
 * Singleton around one volatile int, so a value written on one thread is read fresh by getStatus
 * on another.
 */
package unnamed;

/** The user's status that SignedRequestClient.sendSync reports (0 until something sets it). */
public final class StatusHolder {
    private static final StatusHolder INSTANCE = new StatusHolder();
    private volatile int status;

    public static StatusHolder getInstance() {
        return INSTANCE;
    }

    public int getStatus() {
        return status;
    }
}
