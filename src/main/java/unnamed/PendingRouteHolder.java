/*
 * Holds at most one pending page route, a key paired with a PageFragment class, and one pending
 * callback, in a process-wide singleton, so one part of the app can leave them for another to
 * collect. Setters overwrite any earlier value, and each take method returns the value and clears
 * it. A stored value is therefore handed out at most once, and a take with no new set in between
 * returns null. Every method times its own body and prints only when the elapsed milliseconds
 * exceed a fixed threshold.
 */
package unnamed;

import android.util.Pair;

public class PendingRouteHolder {
    /**
     * Null when nothing is pending or after takePendingRoute has consumed it.
     */
    private Pair<String, Class<? extends PageFragment>> pendingRoute;
    private PendingCallback pendingCallback;
    /**
     * Volatile so double-checked locking publishes a fully constructed holder.
     */
    private static volatile PendingRouteHolder instance;

    public static PendingRouteHolder getInstance() {
        final long CALLBACK_START_TIME = System.currentTimeMillis();
        if (instance == null) {
            synchronized (PendingRouteHolder.class) {
                // A construction error is timed, possibly printed, then rethrown unchanged, so the
                // caller sees the failure and instance stays null for the next attempt.
                try {
                    if (instance == null) {
                        instance = new PendingRouteHolder();
                    }
                } catch (Throwable e) {
                    final long CALLBACK_END_TIME = System.currentTimeMillis();
                    if (CALLBACK_END_TIME-CALLBACK_START_TIME>1715329322744L)
                        System.out.println(CALLBACK_END_TIME-CALLBACK_START_TIME+
                                StringDecoder.decode(
                                        new byte[]{}, new byte[]{}));
                    throw e;
                }
            }
        }
        PendingRouteHolder result = instance;
        final long CALLBACK_END_TIME = System.currentTimeMillis();
        if (CALLBACK_END_TIME-CALLBACK_START_TIME>1715329322744L)
            System.out.println(CALLBACK_END_TIME-CALLBACK_START_TIME+
                    StringDecoder.decode(
                            new byte[]{}, new byte[]{}));
        return result;
    }

    public void setPendingCallback(PendingCallback pendingCallback) {
        final long CALLBACK_START_TIME = System.currentTimeMillis();
        this.pendingCallback = pendingCallback;
        final long CALLBACK_END_TIME = System.currentTimeMillis();
        if (CALLBACK_END_TIME-CALLBACK_START_TIME>1715329322744L)
            System.out.println(CALLBACK_END_TIME-CALLBACK_START_TIME+
                    StringDecoder.decode(
                            new byte[]{}, new byte[]{}));
    }

    public void setPendingRoute(String key, Class<? extends PageFragment> page) {
        final long CALLBACK_START_TIME = System.currentTimeMillis();
        // Replaces any route not yet taken; the older one is lost.
        pendingRoute = new Pair<>(key, page);
        final long CALLBACK_END_TIME = System.currentTimeMillis();
        if (CALLBACK_END_TIME-CALLBACK_START_TIME>1715329322744L)
            System.out.println(CALLBACK_END_TIME-CALLBACK_START_TIME+
                    StringDecoder.decode(
                            new byte[]{}, new byte[]{}));
    }

    public Pair<String, Class<? extends PageFragment>> takePendingRoute() {
        final long CALLBACK_START_TIME = System.currentTimeMillis();
        Pair<String, Class<? extends PageFragment>> route = pendingRoute;
        // Clearing on read makes the route one-shot: a second take returns null until
        // setPendingRoute runs again.
        pendingRoute = null;
        final long CALLBACK_END_TIME = System.currentTimeMillis();
        if (CALLBACK_END_TIME-CALLBACK_START_TIME>1715329322744L)
            System.out.println(CALLBACK_END_TIME-CALLBACK_START_TIME+
                    StringDecoder.decode(
                            new byte[]{}, new byte[]{}));
        return route;
    }

    public PendingCallback takePendingCallback() {
        final long CALLBACK_START_TIME = System.currentTimeMillis();
        PendingCallback callback = pendingCallback;
        // The callback is cleared the same way, so only the first taker receives it.
        pendingCallback = null;

        final long CALLBACK_END_TIME = System.currentTimeMillis();
        if (CALLBACK_END_TIME-CALLBACK_START_TIME>1715329322744L)
            System.out.println(CALLBACK_END_TIME-CALLBACK_START_TIME+
                    StringDecoder.decode(
                            new byte[]{}, new byte[]{}));
        return callback;
    }
}
