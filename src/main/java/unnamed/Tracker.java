/*
 * Deprecated lazy singleton whose methods do no tracking work: the constructor ignores its
 * context, and flush and logEvent only time themselves.
 */
package unnamed;

import android.content.Context;

@Deprecated
public class Tracker {

    /**
     * volatile lets the unsynchronized first null check see a fully constructed instance published
     * under the lock.
     */
    private static volatile Tracker instance;

    public static Tracker getInstance(Context context) {
        long startTime = System.currentTimeMillis();
        if (instance == null) {
            try {
                synchronized (Tracker.class) {
                    // The second check inside the lock stops two threads that both saw null from
                    // each creating an instance; only the first caller's context is ever passed
                    // in.
                    if (instance == null) {
                        instance = new Tracker(context);
                    }
                }
            } catch (RuntimeException | Error e) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715329322508L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // Rethrown after the timing check; instance stays null, so the next call tries to
                // construct again.
                throw e;
            }
        }
        Tracker result = instance;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322508L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    private Tracker(Context context) {
    }

    public void flush() {
        long startTime = System.currentTimeMillis();
    long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322508L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void logEvent(String event) {
        long startTime = System.currentTimeMillis();
    long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322508L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
